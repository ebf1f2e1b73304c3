package com.renvitra.service.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时按钮: disables the button and shows the seconds left, then restores it.
 */
public class CountDownButtonHelper {

    private final TextView mButton;
    private final String mDefaultString;
    private final CountDownTimer mCountDownTimer;
    private OnFinishListener mListener;

    /**
     * @param max      seconds to count
     * @param interval seconds between updates
     */
    public CountDownButtonHelper(TextView button, String defaultString, int max, int interval) {
        mButton = button;
        mDefaultString = defaultString;
        mCountDownTimer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick shows max.
                mButton.setText(mDefaultString + "(" + (millisUntilFinished + 999) / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                mButton.setEnabled(true);
                mButton.setText(mDefaultString);
                if (mListener != null) {
                    mListener.finish();
                }
            }
        };
    }

    public void start() {
        mButton.setEnabled(false);
        mCountDownTimer.start();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mListener = listener;
    }

    public interface OnFinishListener {
        void finish();
    }
}
