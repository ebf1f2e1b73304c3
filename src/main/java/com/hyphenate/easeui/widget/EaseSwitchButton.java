package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Switch;

/**
 * On/off switch that only its owner turns: taps go to the row around it, which calls openSwitch/closeSwitch.
 */
public class EaseSwitchButton extends Switch {

    public EaseSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public void openSwitch() {
        setChecked(true);
    }

    public void closeSwitch() {
        setChecked(false);
    }

    public boolean isSwitchOpen() {
        return isChecked();
    }
}
