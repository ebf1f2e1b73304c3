/*
 * Adapts a private list to one styled TextView per item, the kind of adapter FlowTagLayout
 * consumes. onlyAddAll replaces the whole list and then calls notifyDataSetChanged. An observer
 * such as FlowTagLayout's responds to that by rebuilding every tag. getView reuses a TextView
 * convertView when given one, restyles it fully on each call, and shows the item's String.valueOf
 * text.
 */
package com.renvitra.newshop.me.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvitra.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowTagLayout的标签适配器：每项一个文字标签
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context mContext;
    /**
     * The adapter's own copy: addAll copies the references, so later changes to the caller's list
     * are not seen here.
     */
    private final List<T> mDataList = new ArrayList<>();

    public TagAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across onlyAddAll.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any convertView that is not a TextView is ignored and a new view is built.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        // 10dp of horizontal padding in pixels, with a third of that (integer division)
        // vertically; for example, at density 3.0 this is 30px and 10px.
        int padH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics());
        int padV = padH / 3;
        textView.setPadding(padH, padV, padH, padV);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.DKGRAY);
        textView.setBackgroundResource(R.drawable.tag_deft_back);
        // String.valueOf shows a null item as the text "null" rather than throwing.
        textView.setText(String.valueOf(mDataList.get(position)));
        return textView;
    }

    /**
     * 用新数据替换全部标签
     */
    public void onlyAddAll(List<T> datas) {
        // Clears before adding, so nothing from the previous list survives; datas must not be
        // null, because addAll would throw after the clear and leave the list empty.
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }
}
