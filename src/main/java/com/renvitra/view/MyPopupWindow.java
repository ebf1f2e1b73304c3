/*
 * All settings are made once in the constructor; callers only supply the content view and show the
 * window.
 */
package com.renvitra.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renvitra.shop.R;

/**
 * 底部弹出窗口：满屏宽，高度随内容，点击外部关闭
 */
public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key events, the back key included, instead of the window
        // beneath it.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBottom);
        // Outside touches dismiss the window only when it has a background.
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
