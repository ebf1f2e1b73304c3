// Stand-in for MPAndroidChart's ComponentBase: text settings shared by axes and legend (kept).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class ComponentBase {

    protected boolean enabled = true;
    protected int textColor = Color.BLACK;
    protected float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
