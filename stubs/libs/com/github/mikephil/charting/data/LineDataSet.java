// Stand-in for MPAndroidChart's LineDataSet: a line's entries with its line, circle and fill settings.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Only the line width is used when drawing. The circle size, circle colour and fill settings are
 * stored and never drawn.
 */
public class LineDataSet extends DataSet<Entry> {

    private float lineWidth = 1f;
    private float circleSize = 4f;
    private int circleColor;
    private boolean drawFilled;
    private int fillColor;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
        circleColor = getColor();
        fillColor = getColor();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleSize(float circleSize) {
        this.circleSize = circleSize;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }
}
