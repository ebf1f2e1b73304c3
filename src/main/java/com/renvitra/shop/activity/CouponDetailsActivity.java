/*
 * Shows the details of one coupon, whose id comes from the launching intent: its value, minimum
 * spend and validity, two totals, a two-line chart and a list of rows by date. When the network is
 * up, initializeOperation loads a 7-day window. After that, tab clicks reach setItemClicked, which
 * calls loginDate again with a 14- or 30-day window or the 7-day one. Each reply that has data
 * overwrites the header text, rebuilds the chart through LineChartManager and replaces the list
 * rows. Failed or null replies go to clearWindowData instead. Every view used by these paths is
 * looked up in initializeComponent, so it must run before any load.
 */
package com.renvitra.shop.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.adapter.CouponDetailsDateAdapter;
import com.renvitra.shop.bean.DetailsCouponBean;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.EaseCommonUtils;
import com.renvitra.utils.LineChartManager;
import com.renvitra.utils.RecyclerViewDivider;
import com.renvitra.utils.RecyclerViewUtil;
import com.renvitra.view.EmptyView;
import com.renvitra.view.IButtitemClickListener;
import com.renvitra.view.SinglechoiceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IButtitemClickListener so that clicks on the tab bar arrive in setItemClicked. The
 * back button is handled separately in onClick.
 */
public class CouponDetailsActivity extends SuperBaseActivity implements IButtitemClickListener {
    private RecyclerView mRecyclerView;
    private EmptyView mEmptyView;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView money;
    private TextView discount;
    private TextView time;
    private TextView totalmoney;
    private TextView couponsize;
    private SinglechoiceView mSinglechoiceView;
    private LineChart mLineChart;
    private LineData lineData;
    private CouponDetailsDateAdapter couponListAdapter;
    /**
     * Starting list passed to the adapter when it is built. Later loads give new lists to
     * setNewData instead of filling this one.
     */
    private List<DetailsCouponBean.DataBean.ListBean> CouponList = new ArrayList<>();
    private TextView hone;
    private TextView fenclass;
    private TextView message;
    /**
     * Coupon id read from the "id" intent extra and sent as coupon_id on every request. It is null
     * if the extra is missing.
     */
    private String id;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_details_coupon;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        Log.i("++++++++", "initializeComponent: " + id);
        ivBack = (ImageView) findView(R.id.iv_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        money = (TextView) findView(R.id.tv_money);
        discount = (TextView) findView(R.id.tv_discount);
        time = (TextView) findView(R.id.tv_time);
        totalmoney = (TextView) findView(R.id.details_tv_total_money);
        couponsize = (TextView) findView(R.id.details_tv_get_coupon_size);
        mSinglechoiceView = (SinglechoiceView) findView(R.id.butt_bars);
        mLineChart = (LineChart) findView(R.id.fragment_consumption_chart);
        mRecyclerView = (RecyclerView) findView(R.id.recycleview);
        RecyclerViewUtil.getRecyclerListViewType(this, mRecyclerView, 1);
        couponListAdapter = new CouponDetailsDateAdapter(CouponList);
        // Draws a 2-unit divider in color_aeaeae between rows.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(Utils.getContext(), R.color.color_aeaeae)));
        mRecyclerView.setAdapter(couponListAdapter);
    }

    @Override
    public void initializeOperation() {
        tvTitle.setText("优惠券详情");
        // With no connection only a toast appears and nothing loads until a tab is clicked.
        // setItemClicked then requests without this check.
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            ToastUtils.showShort(getString(R.string.error_net_work_hint));
        } else {
            // Uses the same "7" as the image_hone tab, so the first load matches tapping that tab.
            loginDate("7");
        }
    }

    /**
     * s is the window length in days as a string: "7", "14" or "30" from the callers. It is sent
     * as "time" along with store_id and coupon_id.
     */
    private void loginDate(String s) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("store_id", getUserId_2());
        hashMap.put("coupon_id",id);
        hashMap.put("time", s);
        OkHttpGoUtil.getInstance().getRequest("https://api.coupon-store.example/index.php?r=pd-store/store-coupon-detail", hashMap, this, DetailsCouponBean.class,this ,R.mipmap.icon_load, getString(R.string.load_login_message),new OkHttpCallBack<DetailsCouponBean>() {
            @Override
            public void onResponse(DetailsCouponBean detailsCouponBean) {
                // A null bean, or a status of false, leaves every view as the last load set it.
                // Only the two failure callbacks clear anything.
                if (detailsCouponBean != null && detailsCouponBean.isStatus()) {
                    DetailsCouponBean.DataBean data = detailsCouponBean.getData();
                    if (data != null) {
                        String discounttext = data.getDiscount();
                        String moneytext = data.getMoney();
                        int type1 = data.getType();//type 1两个数填的天  2时间范围
                        String start_time = data.getStart_time();
                        String end_time = data.getEnd_time();
                        String fetchmens = data.getFetchmens();
                        String fetchnums = data.getFetchnums();
                        String day = data.getDay();
                        List<String> numX = data.getX();
                        List<String> ynum = data.getYnum();
                        List<String> yusenum = data.getYusenum();
                        List<DetailsCouponBean.DataBean.ListBean> listBeen = data.getList();
                        // The discount field is shown as the amount with a yuan sign, and the
                        // money field as the minimum spend. For example, discount "10" and money
                        // "100" show "￥10" and "满100元可用".
                        money.setText("￥" + discounttext);
                        discount.setText("满" + moneytext + "元可用");
                        // Type 1 shows a day count and type 2 shows a start--end range. Any other
                        // type leaves the validity text from the previous load.
                        if (type1 == 1) {
                            time.setText("有效期：" + day + "天");
                        } else if (type1 == 2) {
                            time.setText("有效期：" + start_time + "--" + end_time);
                        }
                        totalmoney.setText(fetchmens);
                        couponsize.setText(fetchnums);
                        // The chart is rebuilt only when all three series are present. Otherwise
                        // the previous chart stays. The line names are set through static
                        // LineChartManager calls just before each build.
                        if (numX != null && ynum != null && yusenum != null) {
                            LineChartManager.setLineName("销售金额");
                            LineChartManager.setLineName1("消费笔数");
                            // numX gives the x labels, and yusenum then ynum are passed as the two
                            // series in that order. The LineData that comes back is kept in
                            // lineData and styled by initDataStyle.
                            lineData = LineChartManager.initDoubleLineChart(mActivity, mLineChart, numX, yusenum, ynum);
                            LineChartManager.initDataStyle(mLineChart, lineData, mActivity);
                        }
                        /**
                         * List的数据
                         */
                        if (listBeen != null) {
                            if (listBeen.size() <= 0) {
                                updateEmptyViewState();
                            } else {
                                couponListAdapter.setNewData(listBeen);
                            }
                        }
                    }
                }
            }

            // Errors and null responses clear the window data so nothing from the last load is
            // shown for the new window.
            @Override
            public void onErrorResponse(String msg) {
                clearWindowData(msg);
            }
            @Override
            public void onResponseNull(String error) {
                clearWindowData(error);
            }
        });
    }

    /**
     * Blanks both totals and the chart: setData(null) followed by invalidate redraws the chart
     * empty. The value, minimum-spend and validity texts keep whatever the last successful load
     * set.
     */
    private void clearWindowData(String msg) {
        ToastUtils.showShort(msg);
        totalmoney.setText("");
        couponsize.setText("");
        mLineChart.setData(null);
        mLineChart.invalidate();
        updateEmptyViewState();
    }

    /**
     * Creates the empty view on first use and reuses it after that. Each call resets its text,
     * image and colour, then gives the adapter an empty list and attaches the view so it shows in
     * place of rows.
     */
    private void updateEmptyViewState() {
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(this);
        }
        mEmptyView.setEmptyText("暂无数据");
        mEmptyView.setEmptyDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.ansroi_logo));
        mEmptyView.setEmptyTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_black));
        mEmptyView.setEmptyTextColor(ContextCompat.getColor(this, R.color.text_gray));
        mEmptyView.showEmpty("暂无数据");
        if (couponListAdapter != null) {
            couponListAdapter.setNewData(new ArrayList<DetailsCouponBean.DataBean.ListBean>());
            couponListAdapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void setComponentListener() {
        ivBack.setOnClickListener(this);
        // The bar reports the id of the clicked view, which setItemClicked maps to a window
        // length.
        mSinglechoiceView.setIButtitemClickListener(this);
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.black_text).init();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void setItemClicked(int t) {
        // Tab ids map to windows: image_hone to 7 days, image_fenclass to 14 and image_message to
        // 30. Any other id does nothing.
        switch (t) {
            case R.id.image_hone:
                loginDate("7");
                break;
            case R.id.image_fenclass:
                loginDate("14");
                break;
            case R.id.image_message:
                loginDate("30");
                break;
            default:
                break;
        }
    }
}
