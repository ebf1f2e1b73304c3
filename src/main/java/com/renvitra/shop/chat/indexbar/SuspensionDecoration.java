/*
 * Draws section headers for a grouped RecyclerView. getItemOffsets reserves a title-height gap
 * above each row that starts a section, and onDraw paints that row's tag into the gap beneath the
 * rows. onDrawOver then paints the first visible row's tag at the top, over the content, which
 * gives the pinned header. All of them index mDatas by list position, so the list must be in the
 * adapter's order; setmDatas replaces it, and the next layout and draw use the new list. drawTitle
 * shares one Paint and sets its colour again on each call.
 */
package com.renvitra.shop.chat.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * 列表分组标题：每组第一行上方画出它的tag，最上面一组的标题悬停
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Indexed by the same positions as the adapter's rows. When this is null, no gap is reserved
     * and no title is drawn.
     */
    private List<? extends ISuspensionInterface> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTitleHeight;
    private final int mPaddingLeft;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        // 30dp converted to pixels once. It is both the gap reserved above a section's first row
        // and the height of each drawn header.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        return this;
    }

    /**
     * A row starts a section when its tag differs from the row before it.
     */
    private boolean isSectionStart(int position) {
        // A position outside the list, such as -1 for a detached view or an index past the end of
        // a list that has shrunk, never starts a section.
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return false;
        }
        ISuspensionInterface item = mDatas.get(position);
        if (!item.isShowSuspension() || item.getSuspensionTag() == null) {
            return false;
        }
        // Example: tags A, A, B make positions 0 and 2 section starts, but not position 1. A null
        // tag on the previous row compares unequal, so the current row starts a section.
        return position == 0 || !item.getSuspensionTag().equals(mDatas.get(position - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Uses the layout position, so the offset follows the row's place in the current layout
        // pass.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (isSectionStart(position)) {
            // The top inset pushes the row down by mTitleHeight and leaves the gap that onDraw
            // fills.
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (isSectionStart(position)) {
                // The header's bottom edge sits at the child's top minus its top margin, so the
                // title exactly fills the gap that getItemOffsets reserved.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, mDatas.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0 || mDatas == null) {
            return;
        }
        // Only the first attached child is read. Its tag is drawn at the parent's top padding
        // whether or not that row starts a section, and it is drawn after the rows, so it covers
        // them.
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (position < 0 || position >= mDatas.size() || !mDatas.get(position).isShowSuspension()
                || mDatas.get(position).getSuspensionTag() == null) {
            return;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), parent.getPaddingTop(),
                mDatas.get(position).getSuspensionTag());
    }

    private void drawTitle(Canvas c, int left, int right, int top, String tag) {
        mPaint.setColor(Color.parseColor("#FFEEEEEE"));
        c.drawRect(left, top, right, top + mTitleHeight, mPaint);
        mPaint.setColor(Color.DKGRAY);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Centres the text vertically, since fm.top is negative. Example: height 90, top -40,
        // bottom 10 gives a baseline of (90-10+40)/2 = 60. The glyphs then span 20 to 70, whose
        // middle is 45.
        c.drawText(tag, left + mPaddingLeft, top + (mTitleHeight - fm.bottom - fm.top) / 2, mPaint);
    }
}
