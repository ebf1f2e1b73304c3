/*
 * A TextView with a down arrow that shows the formatted first item of its data and, on click,
 * opens a modal list anchored to itself. Items are kept as strings, and the popup's adapter reads
 * that same list, so a tapped position is the index into it. The text is updated and the popup
 * dismissed before the caller's listener runs.
 */
package com.renvitra.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框：显示当前选中项，点击弹出列表，选中后更新文字并回调监听（position为数据源中的下标）
 */
public class NiceSpinner extends TextView {

    private final List<String> mItems = new ArrayList<>();
    private final SpinnerTextFormatter mFormatter = new SimpleSpinnerTextFormatter();
    private ListPopupWindow mPopup;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(context, android.R.drawable.arrow_down_float), null);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });
    }

    /**
     * 设置数据源，显示第一项
     */
    public <T> void attachDataSource(List<T> list) {
        mItems.clear();
        for (T item : list) {
            // String.valueOf turns each element into text, null included; later changes to the
            // passed list do not reach the spinner.
            mItems.add(String.valueOf(item));
        }
        setText(mItems.isEmpty() ? "" : mFormatter.format(mItems.get(0)));
    }

    public void addOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Only one listener is held; a later call replaces the earlier one.
        mOnItemClickListener = listener;
    }

    private void showPopup() {
        if (mItems.isEmpty()) {
            return;
        }
        // A new popup is built on each click and kept in mPopup so the item callback can dismiss
        // it.
        mPopup = new ListPopupWindow(getContext());
        mPopup.setAnchorView(this);
        mPopup.setModal(true);
        mPopup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mItems));
        mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setText(mFormatter.format(mItems.get(position)));
                mPopup.dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        mPopup.show();
    }
}
