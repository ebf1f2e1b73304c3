/*
 * Builds its whole view in code in the constructor, so the title and button fields are set before
 * any setter runs. It widens the window to 80% of the screen. Both buttons use this dialog as
 * their click listener, and onClick tells them apart by identity.
 */
package com.renvitra.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用确认对话框：标题、内容、取消和确定两个按钮。取消时先回调再自行关闭，确定时只回调，由调用方关闭。
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private TextView mTitleView;
    private TextView mCancelView;
    private TextView mSubmitView;
    private OnCloseListener mListener;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        mListener = listener;
        setContentView(createView(context, content));
        Window window = getWindow();
        if (window != null) {
            // On a screen 1080 px wide the dialog is 864 px, with the height following the
            // content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    /**
     * A String argument resolves to this overload, which sets the built title view and returns the
     * dialog for chaining, leaving Dialog.setTitle(CharSequence) untouched.
     */
    public CommomDialog setTitle(String title) {
        mTitleView.setText(title);
        return this;
    }

    /**
     * 确定按钮的文字
     */
    protected void setPositiveButton(String name) {
        mSubmitView.setText(name);
    }

    @Override
    public void onClick(View v) {
        if (v == mCancelView) {
            if (mListener != null) {
                mListener.onClick(this, false);
            }
            // dismiss runs after the callback, so the listener still sees the dialog shown.
            dismiss();
        } else if (v == mSubmitView) {
            if (mListener != null) {
                mListener.onClick(this, true);
            }
        }
    }

    private View createView(Context context, String content) {
        int pad = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 8));
        root.setBackground(background);

        mTitleView = new TextView(context);
        mTitleView.setText("提示");
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleView.setGravity(Gravity.CENTER);
        // With pad at 16 dp, the title has 24 dp above it and 8 dp below.
        mTitleView.setPadding(pad, pad + pad / 2, pad, pad / 2);
        root.addView(mTitleView);

        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(pad, 0, pad, pad / 2);
        // TextUtils.isEmpty hides only null or zero-length content; blank text keeps an empty row.
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        root.addView(contentView);

        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        // A 1 px rule, in raw pixels rather than dp, separates the text from the buttons.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineParams.topMargin = pad;
        root.addView(line, lineParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mCancelView = createButton(context, "取消", Color.GRAY);
        mSubmitView = createButton(context, "确定", Color.parseColor("#1E88E5"));
        // Zero width with weight 1 on both buttons splits the row evenly around the 1 px divider.
        buttons.addView(mCancelView, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        View divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(mSubmitView, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        root.addView(buttons);
        return root;
    }

    private TextView createButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(this);
        return button;
    }

    private static int dp(Context context, int value) {
        // applyDimension scales by density and the cast truncates: 16 dp at density 2.75 is 44 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
