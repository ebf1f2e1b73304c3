/*
 * Shows a popup with two 24-hour TimePickers and passes the start and end times to
 * OnConfirmListener as "HH:mm" strings. Dimming is applied in the overridden show methods, so the
 * window darkens only when the popup is displayed, and the dismiss listener restores full alpha.
 * Confirm reads the four picker values, zero-pads each one, and reports both times; either button
 * then closes the popup.
 */
package com.renvitra.newshop.shops.ui.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.renvitra.shop.R;

public class SelectedTimePop extends PopupWindow implements View.OnClickListener{
    Activity context;
    private View view;
    private TextView mTvCancle;
    private TextView mTvMessage;
    private TextView mTvConfirm;
    private OnConfirmListener listener;
    private TimePicker mStartTimePick;
    private TimePicker mEndTimePick;
    /**
     * These four fields only carry the zero-padded parts built in onClick; each confirm overwrites
     * all four before they are joined.
     */
    private String startHourx;
    private String startMinutex;
    private String endCurrentHourx;
    private String endCurrentMinutex;

    public interface OnConfirmListener {
        void onConfimr(String startTime, String endTime);
        void cancle();
    }

    public SelectedTimePop(Activity context) {
        super(context);
        this.context = context;
        initViewData();
    }

    private void initViewData() {
        view = View.inflate(context, R.layout.pop_selecet_time, null);
        mTvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        mTvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        mTvCancle.setOnClickListener(this);
        mStartTimePick = (TimePicker) view.findViewById(R.id.start_time_pick);
        mEndTimePick = (TimePicker) view.findViewById(R.id.end_time_pick);
        // 24-hour mode keeps hours in 0–23, which matches the two-digit hour output below.
        mStartTimePick.setIs24HourView(true);
        mEndTimePick.setIs24HourView(true);
        // 设置View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        this.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0x0000);
        this.setBackgroundDrawable(dw);
        // Blocking descendant focus stops the pickers' inner text fields from taking focus, so
        // values change by scrolling rather than through the keyboard.
        mStartTimePick.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        mEndTimePick.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        // Runs on every way the popup closes, undoing the 0.3 alpha set by dimBackground.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
            }
        });
        mTvConfirm.setOnClickListener(this);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Called by both show overrides before super, so the window darkens only once the popup is
     * actually displayed.
     */
    private void dimBackground() {
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.3f;
        context.getWindow().setAttributes(params);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        dimBackground();
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        dimBackground();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    public void setMessageData(String leftBtn, String rightBtn, String tittle) {
        if (mTvCancle != null) {
            mTvCancle.setText(leftBtn);
        }
        if (mTvConfirm != null) {
            mTvConfirm.setText(rightBtn);
        }
        if (mTvMessage != null) {
            mTvMessage.setText(tittle);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                if (listener != null) {
                    listener.cancle();
                }
                this.dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    // Hours range 0–23 and minutes 0–59, so each value has at most two digits
                    // after padding.
                    int startHour = mStartTimePick.getCurrentHour();
                    int  startMinute = mStartTimePick.getCurrentMinute();
                    int endCurrentHour = mEndTimePick.getCurrentHour();
                    int endCurrentMinute = mEndTimePick.getCurrentMinute();
                    // Values below 10 get a leading zero: start 9:05 gives "09" and "05", so the
                    // result is "09:05"; 18:30 stays "18:30".
                    if(startHour<10){
                        startHourx = "0"+startHour;
                    }else{
                        startHourx = ""+startHour;
                    }
                    if(startMinute<10){
                        startMinutex = "0"+startMinute;
                    }else{
                        startMinutex = ""+startMinute;
                    }
                    if(endCurrentHour<10){
                        endCurrentHourx = "0"+endCurrentHour;
                    }else{
                        endCurrentHourx = ""+endCurrentHour;
                    }

                    if(endCurrentMinute<10){
                        endCurrentMinutex = "0"+endCurrentMinute;
                    }else{
                        endCurrentMinutex = ""+endCurrentMinute;
                    }
                    // Start and end are reported as they were picked; an end earlier than the
                    // start is passed through unchanged.
                    listener.onConfimr(startHourx+":"+startMinutex,endCurrentHourx+":"+endCurrentMinutex);
                }
                // Closes even when no listener is set, in which case the picked times are
                // discarded.
                this.dismiss();
                break;
        }
    }

}
