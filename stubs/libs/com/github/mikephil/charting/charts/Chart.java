// Stand-in for MPAndroidChart's chart base: a View that keeps its data, axes, legend and settings and draws
// its data plainly (no labels, no animation, no gestures).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * onDraw scans all entries for the largest x index and the value range, which always includes 0.
 * It puts the origin at the bottom left of the padded area and has the subclass draw each set in
 * its colour. For example, indices 0 to 3 on 400 px give a step of 100, and values from -10 to 30
 * on 200 px give a scale of 5. If every value is 0, the scale is 0 and everything lies on the
 * bottom.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private boolean drawBorders;
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private float visibleXRangeMinimum;
    private float visibleXRangeMaximum;
    private int animationMillis;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDrawBorders(boolean drawBorders) {
        this.drawBorders = drawBorders;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public void setGridBackgroundColor(int gridBackgroundColor) {
        this.gridBackgroundColor = gridBackgroundColor;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    /**
     * Both values are only stored, so every x index stays on screen; the library's chart shows
     * just this many and scrolls through the rest.
     */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXRangeMinimum = minXRange;
        visibleXRangeMaximum = maxXRange;
    }

    /** Animations are not played: the data shows at once. */
    public void animateX(int durationMillis) {
        animationMillis = durationMillis;
        invalidate();
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        animateX(durationMillis);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animateX(durationMillis);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h, paint);
        }
        if (data == null || w <= 0 || h <= 0) {
            return;
        }
        int maxIndex = 0;
        float minVal = 0;
        float maxVal = 0;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                maxIndex = Math.max(maxIndex, e.getXIndex());
                minVal = Math.min(minVal, e.getVal());
                maxVal = Math.max(maxVal, e.getVal());
            }
        }
        float step = w / (maxIndex + 1);
        float scale = maxVal > minVal ? h / (maxVal - minVal) : 0;
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + h);
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            paint.setColor(set.getColor());
            drawDataSet(canvas, set, step, scale, minVal);
        }
        canvas.restore();
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawRect(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h, paint);
        }
    }

    /**
     * Draws one data set with the origin at the bottom left: entry i's slot is [i * step, (i + 1) * step),
     * a value v sits (v - minVal) * scale above the bottom.
     */
    protected abstract void drawDataSet(Canvas canvas, DataSet<? extends Entry> set, float step, float scale,
            float minVal);
}
