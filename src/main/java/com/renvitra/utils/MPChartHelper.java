/*
 * Fills a line chart or a bar chart from parallel lists of labels and values, and styles both the
 * same way. Each public method builds one data set and styles the chart, with the axis setup
 * shared through setAxes. It then attaches the data, sets the visible range, starts a 1.5 s
 * animation and redraws. The value list is read once, but the axis formatter keeps the label list,
 * so later changes to that list change the labels shown.
 */
package com.renvitra.utils;

import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表设置: one series over x labels, in the style of LineChartManager.
 * Point i pairs yAxisValue[i] with xAxisValue[i]; values beyond the labels are left out.
 */
public class MPChartHelper {

    private static final int LINE_COLOR = Color.rgb(89, 194, 230);
    private static final int GRID_COLOR = Color.rgb(219, 219, 219);

    /**
     * @param showSetValues draw each value above its point
     * @param drawFilled    fill the area under the line
     */
    public static void setLineChart(LineChart lineChart, List<String> xAxisValue, List<Float> yAxisValue,
                                    boolean showSetValues, boolean drawFilled) {
        List<Entry> entries = new ArrayList<>();
        // The shorter list sets the count: five labels with three values give three entries, and
        // an empty list gives a chart with no entries.
        for (int i = 0; i < Math.min(xAxisValue.size(), yAxisValue.size()); i++) {
            entries.add(new Entry(yAxisValue.get(i), i));
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setLineWidth(1.75f);
        dataSet.setCircleSize(2f);
        dataSet.setColor(LINE_COLOR);
        dataSet.setCircleColor(LINE_COLOR);
        // Highlighting is off, so a tap marks no point even though touch and drag stay on.
        dataSet.setHighlightEnabled(false);
        dataSet.setDrawValues(showSetValues);
        dataSet.setValueTextColor(LINE_COLOR);
        dataSet.setValueTextSize(8f);
        dataSet.setDrawFilled(drawFilled);
        dataSet.setFillColor(LINE_COLOR);

        lineChart.setDrawBorders(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        // Dragging is allowed but scaling and pinch zoom are off, so the chart keeps its fitted
        // scale.
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.getLegend().setEnabled(false);
        // Line charts always use 10 for the x label size; only the bar chart lets the caller
        // choose it.
        setAxes(lineChart.getXAxis(), lineChart.getAxisLeft(), lineChart.getAxisRight(), xAxisValue, 10f);
        lineChart.setData(new LineData(dataSet));
        // A maximum equal to the entry count lets all entries fit in view at once.
        lineChart.setVisibleXRange(0, entries.size());
        lineChart.animateX(1500, Easing.EasingOption.Linear);
        lineChart.invalidate();
    }

    /**
     * @param title          name of the bar set shown in the legend; none when empty
     * @param xAxisTextSize  size of the x labels
     * @param barColor       bar colour, the line colour when null
     */
    public static void setBarChart(BarChart barChart, List<String> xAxisValue, List<Float> yAxisValue,
                                   String title, float xAxisTextSize, Integer barColor) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < Math.min(xAxisValue.size(), yAxisValue.size()); i++) {
            entries.add(new BarEntry(yAxisValue.get(i), i));
        }
        BarDataSet dataSet = new BarDataSet(entries, title);
        // A non-null colour is unboxed as is; null falls back to the line colour, so bars and
        // lines match by default.
        dataSet.setColor(barColor == null ? LINE_COLOR : barColor);
        dataSet.setHighlightEnabled(false);
        dataSet.setValueTextColor(Color.GRAY);
        dataSet.setValueTextSize(8f);

        barChart.setDrawBorders(false);
        barChart.setDrawGridBackground(false);
        barChart.setBackgroundColor(Color.WHITE);
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);
        Legend legend = barChart.getLegend();
        // StringUtil.isEmpty counts blank text as empty, so a title of only spaces also hides the
        // legend.
        legend.setEnabled(!StringUtil.isEmpty(title));
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextColor(Color.GRAY);
        setAxes(barChart.getXAxis(), barChart.getAxisLeft(), barChart.getAxisRight(), xAxisValue, xAxisTextSize);
        barChart.setData(new BarData(dataSet));
        barChart.setVisibleXRange(0, entries.size());
        // Bars grow upward over 1.5 s, while the line chart animates along x.
        barChart.animateY(1500, Easing.EasingOption.Linear);
        barChart.invalidate();
    }

    /**
     * x labels at the bottom from xAxisValue, values on the left axis only.
     */
    private static void setAxes(XAxis xAxis, YAxis axisLeft, YAxis axisRight, final List<String> xAxisValue,
                                float xAxisTextSize) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.GRAY);
        xAxis.setTextSize(xAxisTextSize);
        // Maps each axis position to a label by index at draw time, reading the captured list each
        // time.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates toward zero: 2.7 gives index 2, the third label. A value past
                // the end, such as 5 with three labels, gives an empty string.
                int index = (int) value;
                return index >= 0 && index < xAxisValue.size() ? xAxisValue.get(index) : "";
            }
        });
        axisLeft.setTextColor(Color.GRAY);
        axisLeft.setTextSize(10f);
        axisLeft.setGridColor(GRID_COLOR);
        axisLeft.setDrawGridLines(true);
        // Line, grid and labels are each turned off, while the right axis itself stays enabled.
        axisRight.setDrawAxisLine(false);
        axisRight.setDrawGridLines(false);
        axisRight.setDrawLabels(false);
    }
}
