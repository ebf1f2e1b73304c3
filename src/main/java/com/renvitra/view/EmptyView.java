/*
 * Builds, in code, a vertical centred column with an image that stays hidden until a drawable is
 * given and a 14sp line of text below it. Callers set the text, colour and image, then call
 * showEmpty to make the whole view visible; nothing here hides the view again.
 */
package com.renvitra.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 空页面：一张图和一行文字，列表没有数据时显示
 */
public class EmptyView extends LinearLayout {

    private ImageView mImageView;
    private TextView mTextView;

    public EmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // 40dp in pixels, e.g. 80px at a density of 2; it becomes the top and bottom padding, and
        // a quarter of it (20px there) becomes the gap above the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        mImageView = new ImageView(context);
        mImageView.setVisibility(GONE);
        addView(mImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = padding / 4;
        addView(mTextView, textParams);
    }

    public void setEmptyText(String text) {
        mTextView.setText(text);
    }

    public void setEmptyTextColor(int color) {
        mTextView.setTextColor(color);
    }

    public void setEmptyDrawable(Drawable drawable) {
        mImageView.setImageDrawable(drawable);
        // A null drawable hides the image again, so only the text is left in the column.
        mImageView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void showEmpty() {
        setVisibility(VISIBLE);
    }

    public void showEmpty(String text) {
        setEmptyText(text);
        showEmpty();
    }
}
