package com.renvitra.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.renvitra.shop.R;

/**
 * 倒计时（验证码）
 *
 * new CountDownTimerUtils(view, 60000, 1000, 1).start();
 *
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mVerificationView;
    private int mUpdateType;
    /**
     * 必须 CountDownTimer
     *
     * @param VerificationView   按钮
     * @param millisInFuture    The number of millis in the future from the call
     *  {@link #start()} until the countdown is done and {@link #onFinish()}
     *  is called.
     * @param countDownInterval The interval along the way to receive
     *  {@link #onTick(long)} callbacks.
     *
     * @param updateType 1:登陆 2:重新获取验证码
     */
    public CountDownTimerUtils(TextView VerificationView,
                               long millisInFuture,//倒计时总时长
                               long countDownInterval,//接收回调的间隔时间cd
                               int updateType) {
        super(millisInFuture, countDownInterval);
        this.mVerificationView = VerificationView;
        // 1 shows only the seconds, in gray. Any other value shows the retry text in blue with a
        // gray background.
        this.mUpdateType = updateType;
    }

    //启动倒计时禁用按钮的点击
    @Override
    public void onTick(long millisUntilFinished) {
        // Clicks are blocked on every tick and restored only in onFinish.
        mVerificationView.setClickable(false);

        if (1 == mUpdateType) {
            // Integer division truncates, so 59,999 ms left shows "59秒".
            mVerificationView.setText(millisUntilFinished / 1000 + "秒");
            SpannableString spannableString = new SpannableString(mVerificationView.getText().toString());  //获取按钮上的文字
            ForegroundColorSpan span = new ForegroundColorSpan(Color.GRAY);
            /**
             * public void setSpan(Object what, int start, int end, int flags) {
             * 主要是start跟end，start是起始位置,无论中英文，都算一个。
             * 从0开始计算起。end是结束位置，所以处理的文字，包含开始位置，但不包含结束位置。
             */
            if (spannableString.toString().length() >= 2) {
                spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//将倒计时的时间设置为GRAY
            } else {
                spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//将倒计时的时间设置为GRAY
            }
            mVerificationView.setText(spannableString);

        } else {
            mVerificationView.setText(millisUntilFinished / 1000 + "秒后重新获取");
            // Only type 2 changes the background, and onFinish does not reset it.
            mVerificationView.setBackgroundResource(R.drawable.gray_right_circular_rectangle_shape);
            SpannableString spannableString = new SpannableString(mVerificationView.getText().toString());  //获取按钮上的文字
            ForegroundColorSpan span = new ForegroundColorSpan(Color.BLUE);
            /**
             * public void setSpan(Object what, int start, int end, int flags) {
             * 主要是start跟end，start是起始位置,无论中英文，都算一个。
             * 从0开始计算起。end是结束位置，所以处理的文字，包含开始位置，但不包含结束位置。
             */

            if (spannableString.toString().length() >= 8) {
                spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//将倒计时的时间设置为BLUE
            } else {
                spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//将倒计时的时间设置为BLUE
            }

            mVerificationView.setText(spannableString);

        }
    }

    /**
     * 倒计时结束
     */
    @Override
    public void onFinish() {
        // Both types end with the same text and clickable state.
        mVerificationView.setText("重新获取");
        mVerificationView.setClickable(true);//重新获得点击
        if (1 == mUpdateType) {
        }
    }
}
