/*
 * Popup created for an Activity and an EMMessage; it inflates pop_coupon, dims the host window to
 * 0.3 alpha at construction, restores 1.0 on dismiss, and closes when tv_confirm is tapped. Its
 * enter and exit animation comes from AnimBelowSkip instead of the AnimBottom style used by the
 * other popups.
 */
package com.renvitra.shop.chat.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.renvitra.shop.R;

public class CouponPopup extends PopupWindow implements View.OnClickListener {
    private View view;
    private TextView mTvsize;
    private TextView mIvConfirm;

    Activity context;

    private EMMessage message;


    public CouponPopup(Activity context,EMMessage message) {
        super(context);
        this.context = context;
        this.message = message;
        initViewData();
    }
    private void initViewData() {
        view = View.inflate(context, R.layout.pop_coupon, null);
        mTvsize= (TextView) view.findViewById(R.id.tv_size);
        mIvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBelowSkip);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.3f;
        context.getWindow().setAttributes(params);

        setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1.0f;
                context.getWindow().setAttributes(params);
            }
        });
        // tv_confirm is the only view given this click listener, so onClick is only ever reached
        // from it.
        mIvConfirm.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            // dismiss triggers the listener above, which puts the window alpha back to 1.0.
            case R.id.tv_confirm: dismiss();
                break;
        }
    }
}
