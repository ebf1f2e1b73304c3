/*
 * Turns lists of numeric strings into MPAndroidChart line data and styles a LineChart to show it.
 * initSingleLineChart or initDoubleLineChart parse each string into a point and build one or two
 * colored data sets, labeled from the static names set through setLineName and setLineName1. Their
 * LineData result is then passed with the chart to initDataStyle, which attaches it, sets the
 * legend, axes and touch behavior, and starts the animations. The labels are read when a data set
 * is built, so the setters must run before the init method that uses them.
 */
package com.renvitra.utils;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * LineChart的管理类
 *
 */

public class LineChartManager {
    /**
     * Static, so one label is shared by every caller; it stays null until setLineName runs, and a
     * later change affects only data sets built after it.
     */
    private static String lineName = null;//曲线名称，标签
    /**
     * Label for the second series of initDoubleLineChart, set through setLineName1.
     */
    private static String lineName1 = null;

    /**
     * Builds a one-series LineData from items; every item must parse as a float.
     */
    public static LineData initSingleLineChart(Context context, LineChart mLineChart,
                                               List<String> count, List<String> items) {
        List<String> xValues = new ArrayList<>();//x轴
        for (int i = 0; i < count.size(); i++) {
            String item = count.get(i).toString();
            xValues.add(item);
        }
        ArrayList<Entry> yValues = new ArrayList<>();//Y轴数据集合点

        for (int i = 0; i < items.size(); i++) {
            // Float.parseFloat accepts "12.5" as 12.5f but throws NumberFormatException for text
            // such as "abc", and a null element fails earlier on toString, so one bad item aborts
            // the whole build.
            float item = Float.parseFloat(items.get(i).toString());
            // Each value is paired with its list position, so items ["3", "7"] give the entries
            // (3, 0) and (7, 1) in constructor argument order.
            Entry entry = new Entry(item, i);
            yValues.add(entry);
        }
        //创建一个数据集，并给它一个标签
        LineDataSet w1 = new LineDataSet(yValues, lineName);
        // The same RGB(89, 194, 230) is used for the line, the dots and the value labels, so the
        // series reads as one color, while a tapped point highlights in green.
        w1.setLineWidth(1.75f);//设置线宽
        w1.setCircleSize(2f);//点的大小
        w1.setColor(Color.rgb(89, 194, 230));//折线的颜色
        w1.setCircleColor(Color.rgb(89, 194, 230));
        w1.setHighLightColor(Color.GREEN);
        w1.setHighlightEnabled(true);//点击选中的高亮状态
        w1.setValueTextColor(Color.rgb(89, 194, 230));
        w1.setValueTextSize(8f);//数值文字的大小

        ArrayList<LineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(w1);//加入容器
        // Only w1 goes into the returned data, and nothing is drawn until initDataStyle hands it
        // to the chart through setData.
        LineData lineData = new LineData(w1);
        return lineData;
    }

    /**
     * Works like initSingleLineChart but for two series.
     */
    public static LineData initDoubleLineChart(Context context, LineChart mLineChart,
                                               List<String> count, List<String> items, List<String> items2) {
        /* 　* 初始化曲线 */
        ArrayList<String> xValues = new ArrayList<>();//x轴
        for (int i = 0; i < count.size(); i++) {
            String item = count.get(i).toString();
            xValues.add(item);
        }
        ArrayList<Entry> yValues = new ArrayList<>();//Y轴数据集合点
        // items and items2 are parsed separately, so they may differ in length, and each series
        // numbers its points from 0.
        for (int i = 0; i < items.size(); i++) {
            float item = Float.parseFloat(items.get(i).toString());
            Entry entry = new Entry(item, i);
            yValues.add(entry);
        }//W1的所有数据

        ArrayList<Entry> yValues2 = new ArrayList<>();//Y轴数据集合点
        for (int i = 0; i < items2.size(); i++) {
            float item = Float.parseFloat(items2.get(i).toString());
            Entry entry = new Entry(item, i);
            yValues2.add(entry);
        }//W2的所有数据

        //创建一个数据集，并给它一个标签
        LineDataSet w1 = new LineDataSet(yValues, lineName);
        w1.setLineWidth(1.75f);//设置线宽
        w1.setCircleSize(2f);//点的大小
        w1.setColor(Color.rgb(230, 42, 209));//折线的颜色
        w1.setCircleColor(Color.rgb(230, 42, 209));
        w1.setHighLightColor(Color.BLACK);
        w1.setHighlightEnabled(true);//点击选中的高亮状态
        w1.setValueTextColor(Color.rgb(230, 42, 209));
        w1.setValueTextSize(8f);//数值文字的大小

        // The second set takes its label from lineName1 and uses RGB(238, 190, 0), so it stands
        // apart from the RGB(230, 42, 209) first set.
        LineDataSet w2 = new LineDataSet(yValues2, lineName1);
        w2.setLineWidth(1.75f);//设置线宽
        w2.setCircleSize(2f);//点的大小
        w2.setColor(Color.rgb(238, 190, 0));//折线的颜色
        w2.setCircleColor(Color.rgb(238, 190, 0));
        w2.setHighLightColor(Color.BLACK);
        w2.setHighlightEnabled(true);//点击选中的高亮状态
        w2.setValueTextColor(Color.rgb(238, 190, 0));
        w2.setValueTextSize(8f);//数值文字的大小

        ArrayList<LineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(w1);//加入容器
        lineDataSets.add(w2);//加入容器

        // w1 is passed first, so it is data set 0 in the result and w2 is data set 1.
        LineData lineData = new LineData(w1, w2);
        return lineData;
    }
    /**
     * 公共的折线控制样式
     */
    public static void initDataStyle(LineChart lineChart, LineData lineData, Context context) {
        //不绘制边框
        lineChart.setDrawBorders(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setGridBackgroundColor(0x70888888);
        //可以触摸
        lineChart.setTouchEnabled(true);
        //是否可以拖拽
        lineChart.setDragEnabled(true);
        //是否可以缩放
        lineChart.setScaleEnabled(true);

        //禁止双指缩放
        lineChart.setPinchZoom(false);
        //设置背景
        lineChart.setBackgroundColor(Color.WHITE);

        //设置数据
        lineChart.setData(lineData);
        //设置比例图标示，就是那个一组y的value的
        Legend mLegend = lineChart.getLegend();
        //样式
        mLegend.setForm(Legend.LegendForm.SQUARE);
        //图例形状大小
        mLegend.setFormSize(6f);
        //颜色
        mLegend.setTextColor(Color.GRAY);
        //显示的范围
        lineChart.setVisibleXRange(0,8);

        //x轴的样式设置
        XAxis xAxis = lineChart.getXAxis();
        //X轴样式显示在底部，默认是显示在上面的
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //字体颜色
        xAxis.setTextColor(Color.GRAY);
        // Tick labels on both axes use 10f text in gray, and grid lines are off on the X axis as
        // well as the left axis.
        xAxis.setTextSize(10f);
        xAxis.setGridColor(Color.rgb(219, 219, 219));
        xAxis.setDrawGridLines(false);

        //y轴的样式设置
        YAxis axisLeft = lineChart.getAxisLeft();


        // The right axis is kept, but its line, grid lines and labels are all turned off, so
        // values are read only from the left axis.
        YAxis axisRight = lineChart.getAxisRight();
        axisLeft.setTextColor(Color.GRAY);
        axisLeft.setTextSize(10f);
        axisLeft.setGridColor(Color.rgb(219, 219, 219));
        axisLeft.setDrawGridLines(false);
        axisRight.setDrawAxisLine(false);
        axisRight.setDrawGridLines(false);
        axisRight.setDrawLabels(false);

        //设置动画
        lineChart.animateY(2000,Easing.EasingOption.Linear);
        // Both the Y and the X animation run for 2000 ms with linear easing.
        lineChart.animateX(2000,Easing.EasingOption.Linear);

        // Asks the chart to redraw, so the data and styling set above appear on screen.
        lineChart.invalidate();

        // After the redraw request, an X animation with a 2500 ms duration is started.
        lineChart.animateX(2500);
    }

    /**
     * Sets the label used by the single series and by the first series of the double chart; call
     * it before the init method that builds them.
     */
    public static void setLineName(String name){
        lineName = name;
    }

    /**
     * Sets the label of the second series; it is read only when initDoubleLineChart runs.
     */
    public static void setLineName1(String name){
        lineName1 = name;
    }

}
