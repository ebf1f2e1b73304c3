/*
 * Shows consumption statistics for the current store: summary totals, two percentage rates, and a
 * two-line chart of amount and count. The first lazy load and every swipe-to-refresh call initdate
 * with the start and end fields, both initialised to empty strings. initdate sends a GET with
 * store_id from getUserId. On success it fills the summary TextViews and redraws the chart through
 * LineChartManager. Each callback path stops the SwipeRefreshLayout spinner, and all of them rely
 * on the views bound in initializeOperation.
 */
package com.renvitra.shop.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.renvitra.base.CancelLoadFragment;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.ConsumptionBean;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.LineChartManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des 消费统计
 */
public class ConsumptionFragment extends CancelLoadFragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Chart that holds both series, amount and count, over the x labels from the server.
     */
    private LineChart mDoubleLineChar;
    /**
     * Chart data built from the latest successful reply that had all three series.
     */
    private LineData lineData;
    private LinearLayout typeView;
    private TextView type,consumption,consumptiontwo;
    private TextView xiaojing,munsuan;
    private SwipeRefreshLayout mSwiperereshlayout;
    private int intview = 0;
    private int startyear,startmonth,startday1,stopyear,stopmonth,stopday1;
    /**
     * Sent as start_time and end_time on every request. Both stay at their initial empty values.
     */
    private String start = "";
    private String end = "";

    public static ConsumptionFragment newInstance() {
        Bundle bundle = new Bundle();
        ConsumptionFragment fragment = new ConsumptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_consumption_data;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState, ViewGroup container) {

        setLoadContentView(mActivity, container);
    }


    @Override
    protected void onLazyLoadOnce() {
        // Initial fetch of the statistics; later fetches come from onRefresh.
        initdate(start, end);
    }

    @Override
    public void initializeOperation() {

        mDoubleLineChar = (LineChart) getViewById(R.id.fragment_consumption_chart);
        typeView = (LinearLayout) getViewById(R.id.ll_type_view);
        type = (TextView) getViewById(R.id.tv_type);
        consumptiontwo = (TextView) getViewById(R.id.tv_consumption_two);
        consumption = (TextView) getViewById(R.id.tv_consumption);
        xiaojing = (TextView) getViewById(R.id.tv_xiaojing);
        munsuan = (TextView) getViewById(R.id.tv_munsuan);

        TextView onew = (TextView) getViewById(R.id.tv_onew);
        // The layout is shared with MarketingFragment, so the headings are set in code to give
        // this screen its own labels.
        onew.setText("消费金额（元）");

        TextView onew2 = (TextView) getViewById(R.id.tv_onew2);
        onew2.setText("消费笔数（笔）");

        TextView onew3 = (TextView) getViewById(R.id.tv_onew3);
        onew3.setText("消费金额");

        TextView onew4 = (TextView) getViewById(R.id.tv_onew4);
        onew4.setText("消费笔数");

        TextView onew5 = (TextView) getViewById(R.id.tv_onew5);
        onew5.setText("销售金额");

        TextView onew6 = (TextView) getViewById(R.id.tv_onew6);
        onew6.setText("消费笔数");

        // Calendar.MONTH counts from 0, hence the +1: in March get returns 2 and the label reads
        // "3月份".
        int mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        type.setText(mMonth + "月份");

        mSwiperereshlayout = (SwipeRefreshLayout) getViewById(R.id.swiperereshlayout);



    }

    /**
     * 加载消费统计数据并绘制折线图
     */
    private void initdate(String start, String end) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("start_time", start);
        hashMap.put("end_time", end);

        // The store id goes in the query string and the time range in the parameter map.
        OkHttpGoUtil.getInstance().getRequest(
                "http://pd.shop.example/index.php?r=pd-stats/consume&store_id=" + getUserId(),
                hashMap, this, ConsumptionBean.class,
                new OkHttpCallBack<ConsumptionBean>() {
                    @Override
                    public void onResponse(ConsumptionBean consumptionBean) {
                        // The spinner is stopped first, so it ends even when the reply is null or
                        // reports failure.
                        mSwiperereshlayout.setRefreshing(false);
                        if (null != consumptionBean) {
                            if (consumptionBean.isStatus()) {
                                List<String> x = consumptionBean.getData().getX();
                                List<String> ymoney = consumptionBean.getData().getYmoney();
                                List<String> ynum = consumptionBean.getData().getYnum();

                                // Values are shown through string concatenation: a totalmoney of
                                // 12.5f shows as "12.5", and a rate_money of 3.0 shows as "3.0%".
                                int totalnums = consumptionBean.getData().getThis_data().getTotalnums();
                                float totalmoney = consumptionBean.getData().getThis_data().getTotalmoney();
                                double rate_money = consumptionBean.getData().getRate_money();
                                String rate_nums = consumptionBean.getData().getRate_nums();
                                consumption.setText("" + totalmoney);
                                consumptiontwo.setText("" + totalnums);
                                xiaojing.setText(rate_money + "%");
                                munsuan.setText(rate_nums + "%");



                                // The chart is rebuilt only when all three series are present;
                                // otherwise only the summary texts change. The line names are
                                // static state of LineChartManager, which MarketingFragment also
                                // sets, so they are reassigned before each build.
                                if (x != null && ymoney != null && ynum != null) {
                                    LineChartManager.setLineName("销售金额");
                                    LineChartManager.setLineName1("消费笔数");
                                    lineData = LineChartManager.initDoubleLineChart(mActivity,
                                            mDoubleLineChar, x, ymoney, ynum);
                                    LineChartManager.initDataStyle(mDoubleLineChar, lineData, mActivity);
                                }
                            } else {
                                // A false status shows the server's message; the chart and texts
                                // are left as they were.
                                ToastUtils.showShort(consumptionBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(String msg) {

                        mSwiperereshlayout.setRefreshing(false);
                        // Shows a fixed network-error text and ignores msg.
                        ToastUtils.showShort("网络错误!");
                    }

                    @Override
                    public void onResponseNull(String error) {
                        // A null response only stops the spinner, with no message.
                        mSwiperereshlayout.setRefreshing(false);
                    }
                });
    }



    @Override
    public void setComponentListener() {
        // Clicks on the month selector go to this fragment's onClick.
        typeView.setOnClickListener(this);
        mSwiperereshlayout.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
    }
    @Override
    public void onRefresh() {
        // A refresh requests the same time range as the first load.
        initdate(start, end);
    }

}
