/*
 * Wraps one inflated view and caches lookups by id, so repeated getView calls for the same id run
 * findViewById only once.
 */
package com.renvitra.newshop.widgets.nicedialog;

import android.util.SparseArray;
import android.view.View;

/**
 * 对话框布局的控件查找，按id缓存
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private ViewHolder(View view) {
        mConvertView = view;
    }

    public static ViewHolder create(View view) {
        return new ViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // An id that is not found caches null, so it is looked up again on each call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong type fails with a ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
