/*
 * Wraps its own listener type in a CommomDialog listener, keeping null as null. It relabels the
 * confirm button after the parent constructor has built it.
 */
package com.renvitra.view;

import android.app.Dialog;
import android.content.Context;

/**
 * 删除确认对话框：与CommomDialog相同，确定按钮显示"删除"
 */
public class CommomDeleteDialog extends CommomDialog {

    public CommomDeleteDialog(Context context, int themeResId, String content, final OnCloseListener listener) {
        super(context, themeResId, content, listener == null ? null : new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                listener.onClick(dialog, confirm);
            }
        });
        setPositiveButton("删除");
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
