/*
 * Shows a store's member statistics: two counts, two rates and a two-line chart. The first lazy
 * load and each swipe refresh call initdate, which sends the start and end fields as start_time
 * and end_time in a GET to the member-analyse endpoint. The callback writes the parsed MemberBean
 * into the text views and rebuilds the chart through LineChartManager. Every callback path stops
 * the swipe spinner.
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
import com.renvitra.shop.bean.MemberBean;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.LineChartManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberFragment extends CancelLoadFragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Chart that receives both series: new members and member consumption.
     */
    private LineChart mDoubleLineChar;
    /**
     * Rebuilt by LineChartManager on each successful response, then handed back to initDataStyle
     * for styling.
     */
    private LineData lineData;


    private int startyear, startmonth, startday1;
    private int stopyear, stopmonth, stopday1;
    private int intview = 0;

    /**
     * tvsumconsumption shows rate_use and tvsumReturn shows rate_add, each with a percent sign
     * appended.
     */
    private TextView tvsumconsumption,tvsumReturn,tvnewMember;
    /**
     * Takes no arguments; the fragment reads everything it needs from the server and the base
     * class.
     */
    public static MemberFragment newInstance() {
        return new MemberFragment();
    }


    /**
     * Its spinner is started by the swipe gesture and cleared by whichever initdate callback runs.
     */
    private SwipeRefreshLayout mswiperereshlayout;

    private LinearLayout typeView;
    /**
     * tvconsumption receives the month's memberuse and MtvnewMember receives memberadd.
     */
    private TextView type,memberType,tvconsumption,tvReturn,MtvnewMember;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_member_data;
    }

    /**
     * Sent as start_time and end_time; nothing in this class reassigns them, so every refresh
     * repeats the same query.
     */
    private String start = "", end = "";

    @Override
    public void initializeComponent(Bundle savedInstanceState, ViewGroup container) {
        setLoadContentView(mActivity, container);
        mDoubleLineChar = getViewById(R.id.lc_fragment_member);
        typeView = getViewById(R.id.ll_type_view);
        type = getViewById(R.id.tv_member_type);
        memberType = getViewById(R.id.tv_member_type);
        tvconsumption = getViewById(R.id.tv_consumption);
        tvReturn = getViewById(R.id.tv_Return);
        MtvnewMember = getViewById(R.id.tv_new_Member);
        tvsumconsumption = getViewById(R.id.tv_sum_consumption);
        tvsumReturn = getViewById(R.id.tv_sum_Return);
        tvnewMember = getViewById(R.id.tv_sum_new_Member);
        mswiperereshlayout = getViewById(R.id.swiperereshlayout);
        // Calendar.MONTH is zero-based, so one is added; for example, March gives 2 + 1 = 3 and
        // the label "3月份".
        int mMonth=Calendar.getInstance().get(Calendar.MONTH) + 1;
        type.setText(mMonth+"月份");
    }

    @Override
    public void initializeOperation() {

    }

    @Override
    protected void onLazyLoadOnce() {
        // First visible load; later loads come only from onRefresh.
        initdate(start, end);
    }

    @Override
    public void setComponentListener() {
        // Taps on the type row go to this fragment's onClick.
        typeView.setOnClickListener(this);
        // The swipe gesture calls onRefresh below, which reloads with the same range.
        mswiperereshlayout.setOnRefreshListener(this);
    }

    private void initdate(String start, String end) {
        Map<String, String> map = new HashMap<>();
        map.put("start_time", start);
        map.put("end_time", end);

        // The store id from getUserId is appended to the URL; the date range travels in the
        // parameter map.
        OkHttpGoUtil.getInstance().getRequest("http://api.shop.example/index.php?r=pd-stats/member-analyse&store_id=" + getUserId(), map, this, MemberBean.class, new OkHttpCallBack<MemberBean>() {
            @Override
            public void onResponse(MemberBean memberBean) {
                // Stopped first, so the spinner ends even when the body is null or the status is
                // false.
                mswiperereshlayout.setRefreshing(false);

                // A null body leaves every view showing its previous values.
                if (memberBean != null) {
                    if (memberBean.isStatus()) {
                        MemberBean.DataBean memberBeanData = memberBean.getData();
                        if (memberBeanData != null) {
                            String memberuse = memberBeanData.getMonth().getMemberuse();
                            String memberadd = memberBeanData.getMember_add().getMemberadd();

                            String rate_use = memberBeanData.getRate_use();
                            String rate_add = memberBeanData.getRate_add();

                            tvconsumption.setText("" + memberuse);
                            MtvnewMember.setText("" + memberadd);

                            // Rates arrive as strings; for example, rate_use "12.5" is shown as
                            // "12.5%".
                            tvsumconsumption.setText(rate_use + "%");
                            tvsumReturn.setText(rate_add + "%");

                            List<String> memberBeanDataX = memberBeanData.getX();
                            List<String> memberBeanDataYadd = memberBeanData.getYadd();
                            List<String> memberBeanDataYuse = memberBeanData.getYuse();

                            // The chart is rebuilt only when all three lists are present;
                            // otherwise the previous chart stays on screen.
                            if (memberBeanDataX != null && memberBeanDataYadd != null && memberBeanDataYuse != null) {
                                // Line names are static settings on LineChartManager and are set
                                // before initDoubleLineChart builds the lines.
                                LineChartManager.setLineName("新增会员");
                                LineChartManager.setLineName1("会员消费");
                                // X holds the axis labels; Yadd and Yuse are the two series,
                                // passed in that order.
                                lineData = LineChartManager.initDoubleLineChart(mActivity, mDoubleLineChar, memberBeanDataX, memberBeanDataYadd, memberBeanDataYuse);
                                LineChartManager.initDataStyle(mDoubleLineChar, lineData, mActivity);

                            }
                        }
                    } else {
                        // A false status shows the server's message instead of touching the views.
                        ToastUtils.showShort(memberBean.getMsg());
                    }

                }
            }

            @Override
            public void onErrorResponse(String msg) {
                // A fixed network-error toast; the server message is not shown.
                ToastUtils.showShort("网络错误");
                mswiperereshlayout.setRefreshing(false);
            }

            @Override
            public void onResponseNull(String error) {
                // A null response only stops the spinner.
                mswiperereshlayout.setRefreshing(false);

            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Reloads with the unchanged start and end values.
        initdate(start, end);
    }
}
