// Stand-in for MPAndroidChart's BarChart: keeps its BarData and draws each entry as a plain bar.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * Fills one rectangle per entry, inset by a tenth of its slot on each side. Unlike the library's
 * BarChart, it draws no value text and no highlight.
 */
public class BarChart extends Chart<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawDataSet(Canvas canvas, DataSet<? extends Entry> set, float step, float scale, float minVal) {
        paint.setStyle(Paint.Style.FILL);
        float margin = step * 0.1f;
        for (Entry e : set.getEntries()) {
            float left = e.getXIndex() * step + margin;
            canvas.drawRect(left, -(e.getVal() - minVal) * scale, left + step - 2 * margin, 0, paint);
        }
    }
}
