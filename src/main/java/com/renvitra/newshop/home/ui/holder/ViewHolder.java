/*
 * Contract for pager pages: createView builds a page's view for an index, and onBind fills it with
 * data.
 */
package com.renvitra.newshop.home.ui.holder;

import android.content.Context;
import android.view.View;

/**
 * 定义轮播框架的标准
 */
public interface ViewHolder<T> {

    View createView(Context context, int i);

    void onBind(Context context, T data, int position, int size);
}
