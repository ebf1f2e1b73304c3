/*
 * Builds its view in onCreate from the title, message and flags given to the constructor. A tap on
 * OK or Cancel dismisses the dialog and then reports the answer, together with the caller's
 * bundle, to the AlertDialogUser. The constructor stores values only, so nothing is drawn until
 * the dialog is shown.
 */
package com.hyphenate.easeui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.hyphenate.easeui.R;

/**
 * Dialog with an optional title, a message, OK and, when asked for, Cancel; the answer goes to the AlertDialogUser.
 */
public class EaseAlertDialog extends Dialog {

    /**
     * dialog button 事件
     */
    public interface AlertDialogUser {
        /**
         * @param confirmed 是否确定
         */
        void onResult(boolean confirmed, Bundle bundle);
    }

    private String title;
    private String msg;
    /**
     * Returned to the AlertDialogUser unchanged, so the caller can tell which request the answer
     * belongs to.
     */
    private Bundle bundle;
    private AlertDialogUser user;
    private boolean showCancel;

    public EaseAlertDialog(Context context, String title, String msg, Bundle bundle, AlertDialogUser user,
                           boolean showCancel) {
        super(context);
        this.title = title;
        this.msg = msg;
        this.bundle = bundle;
        this.user = user;
        this.showCancel = showCancel;
        // A touch outside closes the dialog without calling onResult, so the AlertDialogUser hears
        // nothing in that case.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; the window feature cannot be requested after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ease_alert_dialog);
        TextView titleView = (TextView) findViewById(R.id.title);
        // A null title hides the title view; an empty title still shows it, blank.
        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        ((TextView) findViewById(R.id.alert_message)).setText(msg);
        // The listener is set even when Cancel is hidden, which is harmless because a hidden view
        // gets no taps.
        View cancel = findViewById(R.id.btn_cancel);
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResult(false);
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResult(true);
            }
        });
    }

    /**
     * The dialog is dismissed before the callback runs, so the callback can open another dialog.
     */
    private void onResult(boolean confirmed) {
        dismiss();
        if (user != null) {
            user.onResult(confirmed, bundle);
        }
    }
}
