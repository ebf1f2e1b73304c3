/*
 * Lays out the ImageViews that an LQRNineGridImageViewAdapter makes and fills as a grid of equal
 * square cells. setImagesData rebuilds the children and requests layout. onMeasure then picks the
 * columns and rows from the child count and stores the cell size, and onLayout reads those stored
 * values to place each cell, so layout depends on a measure pass having run first. The adapter
 * must be set before data, or the grid stays empty.
 */
package com.hyphenate.easeui.adapter.nineimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows up to nine images in a grid: one fills the view, two to four go in two columns, more in three.
 */
public class LQRNineGridImageView<T> extends ViewGroup {

    /**
     * Items past the ninth are dropped, not shown.
     */
    private static final int MAX_SIZE = 9;

    private LQRNineGridImageViewAdapter<T> mAdapter;
    /**
     * Space between cells, 2 dp in pixels, e.g. 6 px at density 3.
     */
    private int mGap;
    private int mColumns;
    private int mRows;
    /**
     * Column count, row count and cell side from the last onMeasure, reused by onLayout.
     */
    private int mCellSize;

    public LQRNineGridImageView(Context context) {
        this(context, null);
    }

    public LQRNineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) (2 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(LQRNineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    /**
     * Makes one cell per item (at most nine) and has the adapter display each.
     */
    public void setImagesData(List<T> list) {
        // Old cells are removed first, so a call with null or an empty list clears the grid.
        removeAllViews();
        if (list == null || mAdapter == null) {
            requestLayout();
            return;
        }
        int count = Math.min(list.size(), MAX_SIZE);
        for (int i = 0; i < count; i++) {
            ImageView imageView = mAdapter.generateImageView(getContext());
            addView(imageView);
            mAdapter.onDisplayImage(getContext(), imageView, list.get(i), i);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // Example: width 300, no padding, gap 2, five children: 3 columns, 2 rows, space 300 - 4 =
        // 296, cells 98 px, content height 98 * 2 + 2 = 198.
        mColumns = count <= 1 ? 1 : count <= 4 ? 2 : 3;
        mRows = count == 0 ? 0 : (count + mColumns - 1) / mColumns;
        int space = width - getPaddingLeft() - getPaddingRight() - mGap * (mColumns - 1);
        // Kept at zero or more when the padding and gaps are wider than the view.
        mCellSize = Math.max(space / mColumns, 0);
        int cellSpec = MeasureSpec.makeMeasureSpec(mCellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int contentHeight = mRows == 0 ? 0 : mCellSize * mRows + mGap * (mRows - 1);
        setMeasuredDimension(width, resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentHeight = mRows == 0 ? 0 : mCellSize * mRows + mGap * (mRows - 1);
        // The grid sits in the middle of a taller view, e.g. two rows in a square.
        int top = getPaddingTop() + Math.max((b - t - getPaddingTop() - getPaddingBottom() - contentHeight) / 2, 0);
        for (int i = 0; i < getChildCount(); i++) {
            // Cells fill row by row: with 3 columns, child 4 sits in column 1 of row 1.
            int left = getPaddingLeft() + (i % mColumns) * (mCellSize + mGap);
            int cellTop = top + (i / mColumns) * (mCellSize + mGap);
            getChildAt(i).layout(left, cellTop, left + mCellSize, cellTop + mCellSize);
        }
    }
}
