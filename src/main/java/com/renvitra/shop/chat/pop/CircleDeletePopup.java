/*
 * Delete-confirmation popup inflated from pop_delete_circle. Like the other popups, it dims the
 * host Activity window to 0.3 alpha as soon as it is constructed and resets alpha to 1.0 when
 * dismissed. Only the confirm button reaches the optional OnConfirmListener; cancel simply closes
 * the popup.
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
 * 删除动态的确认对话框
 */

public class CircleDeletePopup extends PopupWindow implements View.OnClickListener {


    private View view;
    private TextView mTvConfirm;
    private TextView mTvCancle;


    Activity context;
    private OnConfirmListener listener;

    private int type;
    private String title,content;
    private boolean isCanEdite;

    public CircleDeletePopup(Activity context) {
        super(context);
        this.context = context;
        initViewData();
    }
    private void initViewData() {
        view = View.inflate(context, R.layout.pop_delete_circle, null);
        mTvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        mTvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        mTvCancle.setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        // Dimming is applied here at construction; the dismiss listener registered next undoes it,
        // whether the popup closes by button or by an outside touch.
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


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Cancel dismisses without a callback, so a listener learns only about confirmation
            // and sees nothing when the user backs out.
            case R.id.tv_cancle: dismiss();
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
     * Single callback, invoked only from the tv_confirm branch and just before the popup
     * dismisses.
     */
    public interface OnConfirmListener{
        void onConfimr();
    }



}
