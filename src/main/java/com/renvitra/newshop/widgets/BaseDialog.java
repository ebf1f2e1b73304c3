/*
 * Opens with the given theme and sets the layout as its content in the constructor, so
 * findViewById works right after construction.
 */
package com.renvitra.newshop.widgets;

import android.app.Dialog;
import android.content.Context;

/**
 * 以给定布局为内容的对话框
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        // The content is set once, while the dialog is constructed.
        setContentView(layoutResId);
    }
}
