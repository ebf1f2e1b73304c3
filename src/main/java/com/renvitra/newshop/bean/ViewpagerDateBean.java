/*
 * Pairs chart x-axis labels with y-axis values. The constructor and setters store the given list
 * references without copying, so later changes to those lists show here. Nothing checks that both
 * lists have the same length.
 */
package com.renvitra.newshop.bean;

import java.util.List;

public class ViewpagerDateBean {
    private List<String> xAxisValue;

    public ViewpagerDateBean(List<String> xAxisValue, List<Float> yAxisValue) {
        this.xAxisValue = xAxisValue;
        this.yAxisValue = yAxisValue;
    }

    public List<String> getxAxisValue() {
        return xAxisValue;
    }

    public List<Float> getyAxisValue() {
        return yAxisValue;
    }

    public void setxAxisValue(List<String> xAxisValue) {
        this.xAxisValue = xAxisValue;
    }

    public void setyAxisValue(List<Float> yAxisValue) {
        this.yAxisValue = yAxisValue;
    }

    private List<Float> yAxisValue;
}
