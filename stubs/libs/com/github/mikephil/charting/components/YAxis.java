// Stand-in for MPAndroidChart's YAxis: a value axis with its settings (kept).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
