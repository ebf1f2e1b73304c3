/*
 * GridView adapter over a store category's tags. Each tag's is_tags flag, where 1 means selected,
 * is both its display state and its selection state. Tapping a tag runs checkNumber, which toggles
 * the flag, never lets more than three be selected, and redraws the grid. getSelectedSrc rebuilds
 * a comma-terminated string of the selected names from those flags.
 */
package com.renvitra.newshop.me.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.renvitra.newshop.me.model.bean.TagBean;
import com.renvitra.shop.R;

import java.util.List;

public class TagListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<TagBean.DataBean.ClassifyTagsBean> mDataList;

    /**
     * Reads the list's size right away, so the bean must carry non-null data and a non-null tag
     * list.
     */
    public TagListAdapter(Context context, TagBean tagBean) {
        mContext = context;
        mDataList = tagBean.getData().getClassify_tags();
        Log.i("520it","mDataList:"+mDataList.size());
        mStringBuffer = new StringBuffer();
    }

    @Override
    public int getCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @TargetApi(21)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated for every call and convertView is not reused. With a null parent,
        // the item layout's root layout parameters are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_tag_item, null);
        final TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
        TagBean.DataBean.ClassifyTagsBean t = mDataList.get(position);
        tv_tag.setText(t.getTag_name());
        //如果返回为1，则高亮显示
        if(mDataList.get(position).getIs_tags() == 1){
            tv_tag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_lan_back));
            tv_tag.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tv_tag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_deft_back));
            tv_tag.setTextColor(Color.parseColor("#333333"));
        }
        // The listener captures this call's position, which matches the item because a new view is
        // built on each call.
        tv_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkNumber(position);
            }
        });
        return view;
    }
/**
 * 最多选择3个
 */
    private void checkNumber(int position) {
        // Counts the tags selected before this tap.
        int number = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            if(mDataList.get(i).getIs_tags() == 1){
                number += 1;
            }
        }
        // Deselecting is always allowed; selecting is allowed only below three. For example, with
        // three selected, tapping an unselected tag shows the toast and changes nothing, while
        // tapping a selected one leaves two.
        if(mDataList.get(position).getIs_tags() == 1){
            mDataList.get(position).setIs_tags(0);
        } else if(number >= 3){
            Toast.makeText(mContext,"最多可以选3个",Toast.LENGTH_SHORT).show();
        } else {
            mDataList.get(position).setIs_tags(1);
        }
        // Redraws every cell so the highlight follows the changed flag.
        notifyDataSetChanged();
    }

    /**
     * One buffer is reused for every call to getSelectedSrc.
     */
    private StringBuffer mStringBuffer;

    public StringBuffer getSelectedSrc() {
        // Clearing the buffer first stops repeated Submit taps from adding the names twice.
        if(!TextUtils.isEmpty(mStringBuffer.toString())){
            mStringBuffer.delete(0,mStringBuffer.toString().length());
        }
        //拼接选中的标签名，每个后面跟一个逗号
        if(mDataList != null){
            for (int i = 0; i < mDataList.size(); i++){
                if(mDataList.get(i).getIs_tags() == 1){
                    // For example, with tags A and C selected the result is "A,C,".
                    mStringBuffer.append(mDataList.get(i).getTag_name() + ",");
                }
            }
        }
        // Returns the shared buffer itself, so the next call overwrites what an earlier caller
        // received.
        return mStringBuffer;
    }

}
