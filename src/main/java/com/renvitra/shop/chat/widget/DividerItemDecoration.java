/*
 * Adds a thin line after each item of a RecyclerView. getItemOffsets reserves mSize pixels after
 * every item, and onDraw fills exactly that space with a rectangle. Both follow the orientation
 * given at construction, which should match the layout manager's; any value other than VERTICAL is
 * drawn as horizontal.
 */
package com.renvitra.shop.chat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：VERTICAL 时画在每行下方，HORIZONTAL 时画在每项右侧
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mOrientation;
    private final int mSize;

    public DividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // Half the display density, rounded, with a minimum of 1px. Density 1.0 gives round(0.5) =
        // 1, 3.0 gives 2, and 0.75 gives 0, which the minimum raises to 1.
        mSize = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density / 2));
        mPaint.setColor(Color.parseColor("#FFE0E0E0"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the gap, including the last, so a line also follows the final row.
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The line starts just past the child's bottom margin, inside the gap that
                // getItemOffsets reserved.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin;
                // A vertical line spans the parent's height between its top and bottom padding.
                c.drawRect(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
