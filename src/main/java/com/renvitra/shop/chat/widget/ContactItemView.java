/*
 * Builds an entry row in code: an avatar, a name that takes the remaining width, and a small red
 * dot at the end. The three child views are created once in the constructor. The setters change
 * only their content or the dot's visibility.
 */
package com.renvitra.shop.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通讯录顶部的固定入口（新的朋友、群聊、标签）：图标、名字和未读红点
 */
public class ContactItemView extends LinearLayout {

    private final ImageView mAvatar;
    private final TextView mName;
    private final View mUnreadMsgView;

    public ContactItemView(Context context) {
        this(context, null);
    }

    public ContactItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The same 10dp serves as the row's side padding and as the gap between avatar and name.
        int pad = dp(10);
        setPadding(pad, 0, pad, 0);
        mAvatar = new ImageView(context);
        addView(mAvatar, new LayoutParams(dp(40), dp(40)));
        mName = new TextView(context);
        // Width 0 with weight 1 lets the name fill whatever space the fixed 40dp avatar and 8dp
        // dot leave free.
        LayoutParams nameParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        nameParams.leftMargin = pad;
        addView(mName, nameParams);
        mUnreadMsgView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        mUnreadMsgView.setBackground(dot);
        // INVISIBLE rather than GONE keeps the dot's 8dp slot, so showing or hiding it does not
        // move the name.
        mUnreadMsgView.setVisibility(INVISIBLE);
        addView(mUnreadMsgView, new LayoutParams(dp(8), dp(8)));
    }

    private int dp(int value) {
        // The cast truncates. Example: 10dp at density 2.75 is 27.5, which becomes 27px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setImage(int resId) {
        mAvatar.setImageResource(resId);
    }

    public void setTextName(String name) {
        mName.setText(name);
    }

    public void showUnreadMsgView() {
        mUnreadMsgView.setVisibility(VISIBLE);
    }

    public void hideUnreadMsgView() {
        mUnreadMsgView.setVisibility(INVISIBLE);
    }
}
