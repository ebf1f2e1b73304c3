// Stand-in for MPAndroidChart's LineChart: keeps its LineData and draws each data set as a plain line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Joins consecutive entries with straight segments at slot centres. The line width is in dp.
 * Unlike the library's LineChart, it draws no circles and no fill.
 */
public class LineChart extends Chart<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawDataSet(Canvas canvas, DataSet<? extends Entry> set, float step, float scale, float minVal) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(((LineDataSet) set).getLineWidth() * getResources().getDisplayMetrics().density);
        Entry previous = null;
        for (Entry e : set.getEntries()) {
            if (previous != null) {
                canvas.drawLine((previous.getXIndex() + 0.5f) * step, -(previous.getVal() - minVal) * scale,
                        (e.getXIndex() + 0.5f) * step, -(e.getVal() - minVal) * scale, paint);
            }
            previous = e;
        }
    }
}
