/*
 * Shows browse statistics for a store over a sliding date window, as either visitor counts or
 * browse counts depending on the "browse" intent extra. The window starts as the six-days-back
 * date from TimeUtil up to the current date, and a looping ViewPager of three recycled page views
 * moves the window backward or forward on each swipe. Each window change calls loadVisitOperation,
 * which sends store id and date range to the presenter along with the page slot. The presenter
 * answers through successBrowseUser, which fills that slot's summary card and redraws the shared
 * line chart.
 */
package com.renvitra.newshop.home.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.bean.BrowseUserBean;
import com.renvitra.newshop.home.persenter.BrowseUserPersenterImpl;
import com.renvitra.newshop.home.ui.adpter.LoopPagerAdapter;
import com.renvitra.newshop.home.view.BrowseUserView;
import com.renvitra.newshop.widgets.CanNotScrollViewPager;
import com.renvitra.shop.R;
import com.renvitra.shop.time.DoubleTimeSelectDialog;
import com.renvitra.utils.EaseCommonUtils;
import com.renvitra.utils.MPChartHelper;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.utils.TimeUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseUserActivity extends RequestBaseActivity<BrowseUserView, BrowseUserPersenterImpl> implements BrowseUserView, ViewPager.OnPageChangeListener {
    private ImageView imageBack;
    private BrowseUserPersenterImpl mBrowseUserPersenterImpl;
    /**
     * oneprise holds the mode text from the intent, and time holds the "start至end" label once a
     * swipe has happened. fetureDate and today are the start and end of the current window, so
     * today moves with swipes and is not always the real current date.
     */
    private String oneprise, time, fetureDate, today;

    private TextView menmberName;
    private CanNotScrollViewPager mViewPager;
    /**
     * This starts at the same middle position the pager is jumped to, so the initial selection is
     * not taken for a swipe in either direction.
     */
    private int preItem = Integer.MAX_VALUE / 2;
    /**
     * These are the only three page views, reused by the looping adapter and addressed by page
     * position modulo 3.
     */
    private List<View> ivMembers;
    private View view;
    private int pos;
    /**
     * This is the window step in days, computed once from the first window and reused for every
     * swipe.
     */
    private int datesais;
    private LineChart mLineChart;
    public String defaultWeekEnd;
    public String defaultWeekBegin;
    private DoubleTimeSelectDialog mDoubleTimeSelectDialog;

    private TextView iteviw;
    /**
     * yAxisValues holds the visitor series and yAxisValue the browse-count series, both rebuilt on
     * each successful response.
     */
    private ArrayList<Float> yAxisValues;
    private ArrayList<Float> yAxisValue;
    private boolean istiem;

    @Override
    protected BrowseUserPersenterImpl createPresenter() {
        // The presenter is created once and kept in a field so loadVisitOperation can call it
        // directly.
        if (mBrowseUserPersenterImpl == null) {
            mBrowseUserPersenterImpl = new BrowseUserPersenterImpl();
        }
        return mBrowseUserPersenterImpl;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_browseuser;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {

        imageBack = findView(R.id.image_back);
        menmberName = findView(R.id.tv_member_name);
        mViewPager = findView(R.id.vp_dordermange);
        mLineChart = findView(R.id.fragment_consumption_chart);
        iteviw = findView(R.id.tv_iteviw);


        oneprise = getIntent().getStringExtra("browse");


        if (!StringUtil.isEmpty(oneprise)) {
            menmberName.setText(oneprise);
        }

        // Only these two mode values change the chart title, and the same two values choose which
        // response fields successBrowseUser shows.
        if (oneprise.equals("浏览用户")) {
            iteviw.setText("浏览用户曲线图");
        } else if (oneprise.equals("浏览次数")) {
            iteviw.setText("浏览次数曲线图");
        }
        today = TimeUtil.getCurData();
        fetureDate = TimeUtil.getPastDate(6);
        Date date, date1;
        try {
            date = TimeUtil.stringToDate(fetureDate, "yyyy-MM-dd");
            date1 = TimeUtil.stringToDate(today, "yyyy-MM-dd");
            // datesais is whatever day count differentDays reports between the two ends of the
            // first window; if it reports 6, each swipe shifts both ends by 6 days.
            datesais = TimeUtil.differentDays(date, date1);

        } catch (ParseException e) {
        }
        ivMembers = new ArrayList<View>();
        // Three views are enough because only the current page and its neighbours are shown at
        // once.
        for (int i = 0; i < 3; i++) {
            view = View.inflate(this, R.layout.item_business, null);
            ivMembers.add(view);
        }
        LoopPagerAdapter loopPagerAdapter = new LoopPagerAdapter(ivMembers, this);
        mViewPager.setAdapter(loopPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setPageMargin(40);
        // Integer.MAX_VALUE / 2 is 1073741823, which is divisible by 3, so the first page maps to
        // slot 0, matching the initial pos used in the first load below. The listener is already
        // attached, but if a selection callback fires here its position equals preItem and nothing
        // reloads.
        mViewPager.setCurrentItem(Integer.MAX_VALUE / 2);
        // The first window ends on the current date, so the forward direction starts off.
        mViewPager.setIsCanScroolRilth(false);

        // This first load passes pos, still 0, so the response fills slot 0.
        loadVisitOperation(fetureDate, today, pos);
    }

    @Override
    public void setComponentListener() {
        imageBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).flymeOSStatusBarFontColor(R.color.transparent).init();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The slot index follows the page position, so a response is drawn into the view that is
        // now on screen.
        int index = position % 3;
        pos = index;
        // Comparing with the previous position gives the swipe direction. A higher position moves
        // the window later and a lower one moves it earlier.
        if (position != preItem) {
            if (position > preItem) {
                try {
                    Date date = TimeUtil.stringToDate(today, "yyyy-MM-dd");
                    Date date1 = TimeUtil.stringToDate(fetureDate, "yyyy-MM-dd");
                    // A step of zero would leave the window where it is, so one day is used
                    // instead.
                    if (datesais == 0) {
                        today = TimeUtil.getFetDate(date, 1);
                        fetureDate = TimeUtil.getFetDate(date1, 1);
                        String curData1 = TimeUtil.getCurData();
                        // Both strings are in yyyy-MM-dd form, so string order matches date order.
                        // Once the window end reaches or passes the current date, forward paging
                        // is switched off again.
                        int copare = today.compareTo(curData1);
                        if (copare >= 0) {
                            mViewPager.setIsCanScroolRilth(false);
                        } else {
                            mViewPager.setIsCanScroolRilth(true);
                        }
                    } else {
                        today = TimeUtil.getFetDate(date, datesais);
                        fetureDate = TimeUtil.getFetDate(date1, datesais);
                        String curData1 = TimeUtil.getCurData();
                        int copare = today.compareTo(curData1);
                        if (copare >= 0) {
                            mViewPager.setIsCanScroolRilth(false);
                        } else {
                            mViewPager.setIsCanScroolRilth(true);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // time is set only after a swipe, so the card label shows the new range instead of
                // the initial one.
                time = fetureDate + "至" + today;
                preItem = position;
                // preItem is updated before the load so that a later swipe is measured against
                // this page.
                loadVisitOperation(fetureDate, today, index);
                istiem = false;
            } else if (position < preItem) {
                // The same steps run in reverse, moving both ends earlier with getPasttoDate.
                // Forward paging is enabled again whenever the end falls before the current date.
                try {
                    Date date = TimeUtil.stringToDate(today, "yyyy-MM-dd");
                    Date date1 = TimeUtil.stringToDate(fetureDate, "yyyy-MM-dd");
                    if (datesais == 0) {
                        today = TimeUtil.getPasttoDate(date, 1);
                        fetureDate = TimeUtil.getPasttoDate(date1, 1);
                        String curData1 = TimeUtil.getCurData();
                        int copare = today.compareTo(curData1);
                        if (copare >= 0) {
                            mViewPager.setIsCanScroolRilth(false);
                        } else {
                            mViewPager.setIsCanScroolRilth(true);
                        }
                    } else {
                        today = TimeUtil.getPasttoDate(date, datesais);
                        fetureDate = TimeUtil.getPasttoDate(date1, datesais);
                        String curData1 = TimeUtil.getCurData();
                        int copare = today.compareTo(curData1);
                        if (copare >= 0) {
                            mViewPager.setIsCanScroolRilth(false);
                        } else {
                            mViewPager.setIsCanScroolRilth(true);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                time = fetureDate + "至" + today;
                preItem = position;
                loadVisitOperation(fetureDate, today, index);
                istiem = false;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void loadVisitOperation(String s, String curTime, int i) {
        // Without a network connection only a toast is shown, so the displayed slot and chart keep
        // their old data.
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            ToastUtils.showLong(getString(R.string.error_net_work_hint));
            return;
        }
        String requesturl = String.format(getString(R.string.joint_string_and_string), "http://api.example/?r=", "pd-store-xin/get-liulan");
        Map<String, String> hashMapurl = new HashMap<>();
        // The store id comes from shared preferences and falls back to an empty string when it is
        // missing.
        String store_id = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_sid", "");
        hashMapurl.put("store_id", store_id);
        hashMapurl.put("start_time", s);
        hashMapurl.put("end_time", curTime);
        if (mBrowseUserPersenterImpl != null) {
            // The slot index i is handed to the presenter, which passes it back as pot in
            // successBrowseUser.
            mBrowseUserPersenterImpl.getBrowseUser(requesturl, hashMapurl, R.mipmap.icon_load, getString(R.string.load_login_message), i);
        }

    }

    @Override
    public void successBrowseUser(BrowseUserBean mBrowseUserBean, int pot) {
        // Every view lookup is made on the slot view for pot, so only that page's card is changed.
        LinearLayout back = (LinearLayout) ivMembers.get(pot).findViewById(R.id.ll_mainview);
        TextView prfoit = (TextView) ivMembers.get(pot).findViewById(R.id.tv_item_business_Profit);
        TextView busiess = (TextView) ivMembers.get(pot).findViewById(R.id.tv_business_up_Profit);
        TextView money = (TextView) ivMembers.get(pot).findViewById(R.id.tv_business_money);
        TextView mus = (TextView) ivMembers.get(pot).findViewById(R.id.tv_business_transaction);
        TextView danwei = (TextView) ivMembers.get(pot).findViewById(R.id.tv_danwei);
        TextView jiayoyi = (TextView) ivMembers.get(pot).findViewById(R.id.tv_jiaoyiji);
        TextView shuj = (TextView) ivMembers.get(pot).findViewById(R.id.tv_shuj);

        BrowseUserBean.DataBean.InfoBean infoBean = mBrowseUserBean.getData().getInfo();
        if (oneprise.equals("浏览次数")) {
            String cishu = infoBean.getCishu();
            String allcishu = infoBean.getAllcishu();
            // Empty values leave the earlier text in place instead of clearing it.
            if (!StringUtil.isEmpty(allcishu)) {
                mus.setText(allcishu);
            }
            if (!StringUtil.isEmpty(cishu)) {
                money.setText(cishu);
            }
            int cishuratio = infoBean.getCishuratio();
            // Only a positive ratio gets the up arrow, while zero and negative ratios get the down
            // arrow. For example, a ratio of 0 shows the down arrow next to "0%".
            if (cishuratio > 0) {
                Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_jiantou_shang);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                busiess.setCompoundDrawables(null, null, drawableLeft, null);
            } else {
                Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_jiantou_xia);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                busiess.setCompoundDrawables(null, null, drawableLeft, null);
            }
            busiess.setText(cishuratio + "%");
            danwei.setText("次");
            jiayoyi.setText("浏览次数(次)");
            shuj.setText("同比数据");
        } else if (oneprise.equals("浏览用户")) {
            String usernum = infoBean.getUsernum();
            if (!StringUtil.isEmpty(usernum)) {
                money.setText(usernum);
            }
            String allusernum = infoBean.getAllusernum();
            if (!StringUtil.isEmpty(allusernum)) {
                mus.setText(allusernum);
            }
            int userratio = infoBean.getUserratio();
            if (userratio > 0) {
                Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_jiantou_shang);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                busiess.setCompoundDrawables(null, null, drawableLeft, null);
            } else {
                Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_jiantou_xia);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                busiess.setCompoundDrawables(null, null, drawableLeft, null);
            }
            busiess.setText(userratio + "%");
            danwei.setText("人");
            jiayoyi.setText("浏览总数(人)");
            shuj.setText("同比数据");
        }


        // The background marks whether the window ends on the current date. Before any swipe, time
        // is empty and the label comes from the line below, while afterwards the time set by
        // onPageSelected replaces it.
        if (today.equals(TimeUtil.getCurData())) {
            prfoit.setText(fetureDate + "至" + today);
            back.setBackgroundResource(R.mipmap.today_shouyi);
        } else {
            back.setBackgroundResource(R.mipmap.fei_today);
        }
        if (!StringUtil.isEmpty(time)) {
            prfoit.setText(time);
        }

        // This view is hidden on every successful fill, whatever the status flag says.
        ivMembers.get(pot).findViewById(R.id.image_backview).setVisibility(View.GONE);
        if (mBrowseUserBean != null) {
            if (mBrowseUserBean.isStatus()) {
                // Both series are rebuilt from scratch, so points from an earlier window never
                // carry over.
                yAxisValues = new ArrayList<Float>();
                yAxisValue = new ArrayList<>();
                List<String> numX = mBrowseUserBean.getData().getX();
                List<String> ycishu = mBrowseUserBean.getData().getYcishu();
                List<String> yuse = mBrowseUserBean.getData().getYuse();
                // The null check sits in the loop condition, so a missing list just gives an empty
                // series.
                for (int i = 0; yuse != null && i < yuse.size(); i++) {
                    float s = Float.parseFloat(yuse.get(i).toString());
                    yAxisValues.add(s);
                }
                for (int i = 0; ycishu != null && i < ycishu.size(); i++) {
                    float s = Float.parseFloat(ycishu.get(i).toString());
                    yAxisValue.add(s);
                }
                // The mode is read again from the intent before the chart series is chosen.
                oneprise = getIntent().getStringExtra("browse");
                if (oneprise.equals("浏览次数")) {
                    // The chart is redrawn only when both the x labels and the matching series
                    // exist, and otherwise it keeps the previous window's curve.
                    if (numX != null && ycishu != null) {
                        MPChartHelper.setLineChart(mLineChart, numX, yAxisValue, true, false);
                    }
                } else if (oneprise.equals("浏览用户")) {
                    if (numX != null && yuse != null) {
                        MPChartHelper.setLineChart(mLineChart, numX, yAxisValues, true, false);
                    }
                }
            }
        }
    }

    @Override
    public void loseBrowseUser(String mes) {

    }
}
