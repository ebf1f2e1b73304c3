/*
 * Builds a plain dialog on the first showLoading and reuses it, so later calls only change the
 * icon and text. dismiss hides the dialog but keeps it, so one instance can serve repeated
 * requests.
 */
package com.renvitra.shop.okgo;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Small loading box over an activity: an icon and a line of text.
 */
public class PromptDialog {
    private final Activity activity;
    private Dialog dialog;
    private ImageView iconView;
    private TextView textView;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void showLoading(int iconRes, String text) {
        // Nothing is shown for a missing activity or one that is already finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            // 16dp converted to pixels and truncated. The text view uses half of it as its top
            // padding.
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(pad, pad, pad, pad);
            iconView = new ImageView(activity);
            textView = new TextView(activity);
            textView.setPadding(0, pad / 2, 0, 0);
            box.addView(iconView);
            box.addView(textView);
            dialog = new Dialog(activity);
            // Android requires window features to be requested before setContentView, so this call
            // must come first.
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setContentView(box);
            // A touch outside does not close the dialog. The back key is not blocked here.
            dialog.setCanceledOnTouchOutside(false);
        }
        // Set on every call, so a reused dialog shows the latest icon and text.
        iconView.setImageResource(iconRes);
        textView.setText(text);
        // show is called only when the dialog is not already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        // Does nothing if showLoading never built the dialog or the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
