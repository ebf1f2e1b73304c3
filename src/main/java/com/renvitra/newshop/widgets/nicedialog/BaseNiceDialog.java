/*
 * Base DialogFragment whose subclass supplies a layout id and fills the inflated view through a
 * ViewHolder. Options from the chained setters are kept in fields and applied to the dialog window
 * in onStart, so they must be set before the dialog starts. show adds the fragment under a tag
 * made from the current time.
 */
package com.renvitra.newshop.widgets.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 对话框基类（DialogFragment）：布局由子类给出，可设置是否在底部显示、背景变暗程度和高度
 */
public abstract class BaseNiceDialog extends DialogFragment {

    /**
     * When true, the window is pinned to the bottom edge; otherwise its gravity stays at the
     * window default.
     */
    private boolean mShowBottom;
    /**
     * Copied to the window's dimAmount: 0 leaves the background undimmed and 1 makes it fully
     * dark.
     */
    private float mDimAmount = 0.5f;
    /**
     * 高度，dp；0表示随内容
     */
    private int mHeight;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 means there is no layout, so no content view is created and convertView
        // is never called.
        if (intLayoutId() == 0) {
            return null;
        }
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Clearing the decor padding, together with the MATCH_PARENT width, lets the content span
        // the full window width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = mDimAmount;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Converts dp to pixels; for example, mHeight 200 at a density of 3.0 gives 600 pixels.
        lp.height = mHeight > 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mHeight,
                getResources().getDisplayMetrics()) : WindowManager.LayoutParams.WRAP_CONTENT;
        if (mShowBottom) {
            lp.gravity = Gravity.BOTTOM;
        }
        window.setAttributes(lp);
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        mShowBottom = showBottom;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        mHeight = height;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        // commitAllowingStateLoss lets this run even after the host has saved its state, though
        // the added fragment is then not part of that saved state.
        manager.beginTransaction().add(this, String.valueOf(System.currentTimeMillis())).commitAllowingStateLoss();
        return this;
    }
}
