/*
 * Two-button confirmation popup with a message line. The constructor inflates pop_add_goods and at
 * once dims the host Activity window to 0.3 alpha; the dismiss listener sets it back to 1.0.
 * Callers fill the texts with setMessageData after construction, and either button first notifies
 * the optional OnConfirmListener and then dismisses.
 */
package com.renvitra.shop.chat.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvitra.shop.R;

/**
 * 添加好友的对话框
 */

public class AddGoodsPopup extends PopupWindow implements View.OnClickListener {


    private View view;
    private TextView mTvConfirm;
    private TextView mTvCancle;
    private TextView mTvMessage;

    Activity context;
    private OnConfirmListener listener;

    public AddGoodsPopup(Activity context) {
        super(context);
        this.context = context;
        initViewData();
    }
    private void initViewData() {
        view = View.inflate(context, R.layout.pop_add_goods, null);
        mTvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        mTvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        mTvCancle.setOnClickListener(this);
        mTvMessage = (TextView) view.findViewById(R.id.tv_title);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBottom);
        // Fully transparent background, so only the inflated layout is visible around the content.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        // The host window is dimmed here, during construction rather than when the popup is shown;
        // onDismiss below is what restores it.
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

        mTvConfirm.setOnClickListener(this);

    }


    /**
     * Sets left button, right button and message text in that order; each view is skipped if its
     * layout lookup returned null.
     */
    public void setMessageData(String leftBtn, String rightBtn, String message){
        if (mTvCancle!=null){
            mTvCancle.setText(leftBtn);
        }
        if (mTvConfirm!=null){
            mTvConfirm.setText(rightBtn);
        }
        if (mTvMessage!=null){
            mTvMessage.setText(message);
        }
    }

    @Override
    public void onClick(View v) {
        // Both branches call the listener before dismiss, so the callback runs while the window is
        // still dimmed and onDismiss restores alpha afterwards.
        switch (v.getId()){
            case R.id.tv_cancle:
                if (listener!=null){
                    listener.cancle();
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null){
                    listener.onConfimr();
                }
                dismiss();
                break;
        }

    }

    public void setOnConfirmListener(OnConfirmListener listener){
        this.listener = listener;
    }
    /**
     * onConfimr is called for tv_confirm and cancle for tv_cancle; a popup without a listener
     * still dismisses on either tap.
     */
    public interface OnConfirmListener{
        void onConfimr();
        void cancle();
    }



}
