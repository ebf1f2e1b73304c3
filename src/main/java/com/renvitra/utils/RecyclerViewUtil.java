/*
 * Gives a RecyclerView a linear layout manager in the given direction, not reversed, so the first
 * item sits at the top or left.
 */
package com.renvitra.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 设置RecyclerView的布局
 */
public class RecyclerViewUtil {

    /**
     * type is the list orientation: RecyclerView.VERTICAL (1) or RecyclerView.HORIZONTAL (0).
     */
    public static void getRecyclerListViewType(Context context, RecyclerView recyclerView, int type) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, type, false));
    }
}
