/*
 * Builds one of two chart pages for a pager, chosen by index. Index 0 inflates a bar-chart layout,
 * and any other index inflates a line-chart layout. createView stores the chart it finds in a
 * field. onBind then fills that chart with the bean's x labels and y values, and makes a tap open
 * BrowseUserActivity with a "browse" extra that differs per chart. For each instance, createView
 * must run with the same index before onBind, because onBind reads the field set there.
 */
package com.renvitra.newshop.home.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.renvitra.newshop.bean.ViewpagerDateBean;
import com.renvitra.newshop.home.ui.BrowseUserActivity;
import com.renvitra.utils.MPChartHelper;

import java.util.List;

public class PagerViewHolder implements ViewHolder<ViewpagerDateBean> {

    private LinearLayout homelinechar,homebarchaer;
    /**
     * Only one of the two chart fields is set per instance, depending on the index given to
     * createView; the other stays null.
     */
    private LineChart mLineChart;
    private BarChart mBarChart;

    @Override
    public View createView(Context context, int i) {
        View view;
        // Index 0 selects the bar chart; for example, i = 1 and i = 5 both take the line-chart
        // branch.
        if(i == 0){
            view = LayoutInflater.from(context).inflate(com.renvitra.shop.R.layout.item_broken_line, null);
            mBarChart = view.findViewById(com.renvitra.shop.R.id.barChart1);
            homebarchaer =  view.findViewById(com.renvitra.shop.R.id.ll_fragment_barchart);
        }else{
            view = LayoutInflater.from(context).inflate(com.renvitra.shop.R.layout.item_straight_line, null);
            mLineChart = view.findViewById(com.renvitra.shop.R.id.lineChart);
            homelinechar =  view.findViewById(com.renvitra.shop.R.id.ll_home_linechar);
        }
        return view;
    }

    @Override
    public void onBind(final Context context, ViewpagerDateBean mViewpagerDateBean,int i,int s) {
        List<String> numX =  mViewpagerDateBean.getxAxisValue();
        List<Float> yAxis = mViewpagerDateBean.getyAxisValue();
        // This branch must agree with the index used in createView, since each side reads only the
        // chart field that its own createView branch assigned.
        if(i == 0){
            MPChartHelper.setBarChart(mBarChart, numX, yAxis, "", 10f, null);
            mBarChart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "browse" extra tells BrowseUserActivity which label to use; the bar
                    // chart sends the browsing-users label.
                    Intent people = new Intent(context, BrowseUserActivity.class);
                    people.putExtra("browse","浏览用户");
                    context.startActivity(people);
                }
            });
        }else{
            MPChartHelper.setLineChart(mLineChart, numX, yAxis, false, true);

            mLineChart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The line chart sends the browse-count label instead, but opens the same
                    // activity.
                    Intent browseuser = new Intent(context, BrowseUserActivity.class);
                    browseuser.putExtra("browse","浏览次数");

                    context.startActivity(browseuser);
                }
            });
        }

    }

}
