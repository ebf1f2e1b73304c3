/*
 * Shows marketing statistics for the current store on the same layout as the consumption screen,
 * with its own headings: spend, customers brought in, and the two rates, plus a two-line chart.
 * The first lazy load and every swipe-to-refresh call initdate with the start and end fields, both
 * empty strings. initdate sends a GET with store_id from getUserId and fills the summary TextViews
 * and the chart from the reply. Every value comes back as a String and is shown as received. Each
 * callback path stops the spinner.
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
import com.renvitra.shop.activity.DataAnalysisActivity;
import com.renvitra.shop.bean.MarketBean;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.LineChartManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : 营销
 */
public class MarketingFragment extends CancelLoadFragment  implements SwipeRefreshLayout.OnRefreshListener{
    private LineChart mDoubleLineChar;
    private LineData lineData;
    private LinearLayout typeView;
    private TextView type, consumption, consumptiontwo;
    private TextView xiaojing, munsuan;
    /**
     * Swipe layout whose spinner each response callback turns off.
     */
    private SwipeRefreshLayout mswiperereshlayout;
    private int intview = 0;
    private int startyear, startmonth, startday1, stopyear, stopmonth, stopday1;
    private String start = "";
    /**
     * Sent as start_time and end_time; both stay at their initial empty values.
     */
    private String end = "";

    public static MarketingFragment newInstance() {
        return new MarketingFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_consumption_data;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState, ViewGroup container) {
        // The cast requires DataAnalysisActivity as host and sets mActivity before it is used by
        // setLoadContentView and the chart builder.
        mActivity = (DataAnalysisActivity) getActivity();
        setLoadContentView(mActivity, container);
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
        // Headings differ from ConsumptionFragment, which uses the same layout ids.
        onew.setText("营销支出（元）");

        TextView onew2 = (TextView) getViewById(R.id.tv_onew2);
        onew2.setText("带来顾客（位）");


        TextView onew3 = (TextView) getViewById(R.id.tv_onew3);
        onew3.setText("营销支出");

        TextView onew4 = (TextView) getViewById(R.id.tv_onew4);
        onew4.setText("带来顾客");
        TextView onew5 = (TextView) getViewById(R.id.tv_onew5);
        onew5.setText("营销支出率");

        TextView onew6 = (TextView) getViewById(R.id.tv_onew6);
        onew6.setText("顾客增长率");
        mswiperereshlayout = (SwipeRefreshLayout) getViewById(R.id.swiperereshlayout);

        // Calendar.MONTH is zero-based, so in December get returns 11 and the label reads "12月份".
        int mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        type.setText(mMonth + "月份");
    }



    @Override
    public void setComponentListener() {
        typeView.setOnClickListener(this);
        mswiperereshlayout.setOnRefreshListener(this);
    }

    @Override
    protected void onLazyLoadOnce() {
        // Initial fetch; later fetches come only from onRefresh.
        initdate(start, end);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void initdate(String start, String end) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("start_time", start);
        hashMap.put("end_time", end);
        OkHttpGoUtil.getInstance().getRequest(
                "http://pd.shop.example/index.php?r=pd-stats/market&store_id=" + getUserId(),
                hashMap, this, MarketBean.class, new OkHttpCallBack<MarketBean>() {
            @Override
            public void onResponse(MarketBean marketBean) {
                // Stopping the spinner first ensures it ends on every success-path outcome, null
                // reply included.
                mswiperereshlayout.setRefreshing(false);
                if (null != marketBean) {
                    if (marketBean.isStatus()) {
                        List<String> x = marketBean.getData().getX();
                        List<String> ymoney = marketBean.getData().getYmoney();
                        List<String> ynum = marketBean.getData().getYnum();
                        // The fields are Strings, so a rate of "8" shows as "8%", and a null value
                        // would show as "null".
                        String totalnums = marketBean.getData().getThis_data().getTotalnums();
                        String totalmoney = marketBean.getData().getThis_data().getTotalmoney();
                        String rate_money = marketBean.getData().getRate_money();
                        String rate_nums = marketBean.getData().getRate_nums();
                        consumption.setText("" + totalmoney);
                        consumptiontwo.setText("" + totalnums);
                        xiaojing.setText(rate_money + "%");
                        munsuan.setText(rate_nums + "%");

                        // The chart is rebuilt only when all three series exist. The static line
                        // names are set first because LineChartManager keeps them between the two
                        // fragments.
                        if (x != null && ymoney != null && ynum != null) {
                            LineChartManager.setLineName("营销支出率");
                            LineChartManager.setLineName1("顾客增长率");
                            lineData = LineChartManager.initDoubleLineChart(mActivity,
                                    mDoubleLineChar, x, ymoney, ynum);
                            LineChartManager.initDataStyle(mDoubleLineChar, lineData, mActivity);
                        }
                    } else {
                        // A false status shows the server's message and leaves the previous chart
                        // and texts in place.
                        ToastUtils.showShort(marketBean.getMsg());
                    }
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                // Unlike the consumption screen, the error text from the callback is shown as
                // received.
                ToastUtils.showShort(msg);
                mswiperereshlayout.setRefreshing(false);
            }

            @Override
            public void onResponseNull(String error) {
                // A null response only stops the spinner, with no message.
                mswiperereshlayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A refresh repeats the same time range as the first load.
        initdate(start, end);
    }

}
