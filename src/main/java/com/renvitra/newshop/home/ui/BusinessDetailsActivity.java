/*
 * Shows one day's transactions for the logged-in store. A header at the top of the list holds a
 * three-page cover-flow pager whose pages display the day's total amount and transaction count,
 * and the list below shows that day's records. Pull-to-refresh reloads page 1, and load-more asks
 * for the next page of 10. Swiping the pager to either side moves `today` to another date and
 * reloads page 1 for it. loadVisitOperation builds each request and hands it to the presenter.
 * successBusinessr and loseBusinessr then apply the response to the header, the list and the
 * refresh indicator, using the isRefresh flag and mes index passed with the request.
 */
package com.renvitra.newshop.home.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.bean.BusinessBean;
import com.renvitra.newshop.home.persenter.BusinessDetailsPersenterImpl;
import com.renvitra.newshop.home.ui.adpter.BusinessRecordAdapter;
import com.renvitra.newshop.home.view.BusinessDetailsView;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.PromptDialog;
import com.renvitra.utils.EaseCommonUtils;
import com.renvitra.utils.RecyclerViewUtil;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.utils.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

/**
 * Description：流水详情
 */

public class BusinessDetailsActivity extends RequestBaseActivity<BusinessDetailsView, BusinessDetailsPersenterImpl> implements BusinessDetailsView, OnRefreshListener, OnRefreshLoadMoreListener {

    private RecyclerView businessRecyClerView;
    private ImageView imageBack;
    private TextView businessName;

    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Set by a non-empty page and cleared by an empty load-more page; onLoadMore sends a request
     * only while it is true.
     */
    private boolean mIsMoreData;
    private BusinessDetailsPersenterImpl mBusinessDetailsImpl;
    private PromptDialog mPromptDialog;
    private BusinessRecordAdapter mBusinessRecordAdapter;
    private ViewPagerAdapter mViewPagerAdapter;

    /**
     * Unlike the other list fields, this one is bound to the record adapter, so the adapter shows
     * and changes this list.
     */
    private List<BusinessBean> lists;
    private Map<String, String> map;
    private String today;
    private String nextDay;
    private String nexttodayDay;


    private boolean isScrolled = false;
    boolean isRight = false;
    private int fast = 0;
    /**
     * mPage, not page, is the request page number; refresh resets it to 1, load-more adds 1, and a
     * failed or offline load-more takes 1 back.
     */
    private int page = 1;
    private int num = 100;
    private int mPage = 1;
    /**
     * Wrapped into the range 0..count each time the pager is swiped to an edge page.
     */
    private int cPos = 0;
    private int count = 0;

    private View specHeaderView;//头布局
    private ViewPager pager;    //轮播图

    /**
     * The three pager pages are built once and reused; the adapter adds and removes these same
     * instances instead of inflating new ones.
     */
    private View[] baseViews = new View[3];
    private static List<String> data = new ArrayList<>();
    private List<BusinessBean.DataBean.ListBean> Business = new ArrayList<>();

    /**
     * The pager position handed to requests as mes, which chooses the page in baseViews that
     * receives the totals; it starts at the middle page.
     */
    private int p = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_business;
    }


    @Override
    protected BusinessDetailsPersenterImpl createPresenter() {
        // Created once and cached, so loadVisitOperation sends its requests through the same
        // presenter instance the base class gets here.
        if (mBusinessDetailsImpl == null) {
            mBusinessDetailsImpl = new BusinessDetailsPersenterImpl();
        }
        return mBusinessDetailsImpl;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initializeComponent(Bundle savedInstanceState) {

        // initView must run first: it creates the header and pager that initRecord attaches, and
        // it sets `today`, which the first load below uses.
        initView();
        initRecord();

        lists = new ArrayList<>();

        count = 2;

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                // setCurrentItem(1, false) below selects the middle page again, so this listener
                // runs a second time and p ends at 1.
                p = pos;
                if (pos == 0) {
                    // Snapping back to the middle page without animation leaves a neighbouring
                    // page on each side, so the next swipe either way reaches page 0 or 2 again.
                    pager.setCurrentItem(1, false);
                    cPos = cPos - 1;
                    if (cPos == -1) {
                        // Wraps below zero to the top of the range, e.g. cPos 0 minus 1 gives -1,
                        // which becomes count (2).
                        cPos = count;
                    }


                    try {
                        // `today` is reparsed on each swipe, so repeated swipes keep moving the
                        // date further from the starting day.
                        Date date = TimeUtil.stringToDate(today, "yyyy-MM-dd");
                        today = TimeUtil.getNextDay(date);
                        mPage = 1;

                        // The pager rests on the middle page, so 1 is passed as mes and the totals
                        // are written into baseViews[1].
                        loadVisitOperation(mSmartRefreshLayout, true, mPage, 1, today, today);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                } else if (pos == 2) {
                    pager.setCurrentItem(1, false);
                    cPos = cPos + 1;
                    if (cPos > count) {
                        // Wraps past count back to 0, e.g. cPos 2 plus 1 gives 3, which becomes 0.
                        cPos = 0;
                    }

                    Toast.makeText(BusinessDetailsActivity.this, "到右边、有条数据", Toast.LENGTH_SHORT).show();

                    try {
                        Date date = TimeUtil.stringToDate(today, "yyyy-MM-dd");
                        today = TimeUtil.getNexttodayDay(date);
                        mPage = 1;

                        // The pager rests on the middle page, so 1 is passed as mes and the totals
                        // are written into baseViews[1].
                        loadVisitOperation(mSmartRefreshLayout, true, mPage, 1, today, today);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

//初始化数据
        loadVisitOperation(mSmartRefreshLayout, false, mPage, p, today, today);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {

        businessRecyClerView = findView(R.id.Business_record_Recyiew);
        imageBack = findView(R.id.image_back);
        businessName = findView(R.id.tv_member_name);

        mSmartRefreshLayout = findView(R.id.coupon_refreshLayout);
        // When the records do not fill the screen, the load-more gesture is not offered.
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能


        mPromptDialog = new PromptDialog(this);


        // Inflated with no parent because the record adapter attaches it as a list header in
        // initRecord.
        specHeaderView = LayoutInflater.from(this).inflate(R.layout.item_business_header, null);

        PagerContainer container = (PagerContainer) specHeaderView.findViewById(R.id.pager_container);

        pager = container.getViewPager();

        new CoverFlow.Builder()
                .with(pager)

                .scale(0.3f)
                .pagerMargin(getResources().getDimensionPixelSize(R.dimen.overlap_pager_margin))

                .spaceSize(0f)
                .build();

        pager.setPageMargin(30);
        // Any limit of 2 or more keeps all three pages alive, so the totals already written into
        // them are not dropped when a page leaves the screen.
        pager.setOffscreenPageLimit(40);


        try {
            // `today` is assigned before parsing, so it holds the current date string even if the
            // derived days below fail to parse.
            today = TimeUtil.getCurData();
            Date date = TimeUtil.stringToDate(today, "yyyy-MM-dd");
            nextDay = TimeUtil.getNextDay(date);
            nexttodayDay = TimeUtil.getNexttodayDay(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * 初始化 Rec
     **/
    private void initRecord() {
        RecyclerViewUtil.getRecyclerListViewType(this, businessRecyClerView, 1);
        // The adapter is bound to the Business field list, so setNewData and addData in
        // successBusinessr change what this list shows.
        mBusinessRecordAdapter = new BusinessRecordAdapter(R.layout.item_business_record, Business);

        businessRecyClerView.setAdapter(mBusinessRecordAdapter);


        mBusinessRecordAdapter.addHeaderView(specHeaderView);


        for (int i = 0; i < 3; i++) {
            View igView = createIgView();


            // The page views must exist before the adapter is set below, because instantiateItem
            // reads them by position.
            baseViews[i] = igView;
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter();
        pager.setAdapter(adapter);

        pager.setEnabled(false);

        // Starts on the middle page so the first swipe in either direction lands on page 0 or 2.
        pager.setCurrentItem(1);

    }


    private View createIgView() {


        View inflate = View.inflate(this, R.layout.item_business, null);

        return inflate;
    }

    @Override
    public void initializeOperation() {


    }

    @Override
    public void setComponentListener() {
        // Routed to this activity's onClick, where the back image closes the screen.
        imageBack.setOnClickListener(this);

        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).init();
    }

    @Override
    public void successBusinessr(Context context, Activity activity, BusinessBean mBannerBean, RefreshLayout refreshLayout, boolean isRefresh, int mes) {

        // mes picks which of the three header pages receives the totals. It is the middle page
        // (1) the pager rests on.
        View beforeIgView = baseViews[mes];

        // When the status flag is false, nothing is applied, including finishing the refresh or
        // load-more indicator.
        if (mBannerBean.isStatus()) {
            String moneys = mBannerBean.getData().getMoneys();
            // Empty totals leave whatever text the page already showed.
            if (!StringUtil.isEmpty(moneys)) {
                TextView money = (TextView) beforeIgView.findViewById(R.id.tv_business_money);
                money.setText(moneys);
            }

            String nums = mBannerBean.getData().getNums();
            if (!StringUtil.isEmpty(nums)) {
                TextView mus = (TextView) beforeIgView.findViewById(R.id.tv_business_transaction);
                mus.setText(nums);
            }


            List<BusinessBean.DataBean.ListBean> listBeanList = mBannerBean.getData().getList();


            // A refresh replaces the list and a load-more appends to it. A non-empty result sets
            // mIsMoreData; an empty result on load-more clears it so later load-more gestures
            // send no request.
            if (listBeanList.size() > 0) {
                mIsMoreData = true;

                if (isRefresh) {
                    // With no adapter the indicator is not finished; in practice initRecord always
                    // creates the adapter first.
                    if (mBusinessRecordAdapter != null) {
                        mBusinessRecordAdapter.setNewData(listBeanList);
                        refreshLayout.finishRefresh();
                    }
                } else {
                    if (mBusinessRecordAdapter != null) {

                        mBusinessRecordAdapter.addData(listBeanList);
                        refreshLayout.finishLoadmore();
                    }
                }
            } else {
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    mIsMoreData = false;
                    refreshLayout.finishLoadmore();
                    ToastUtils.showLong(getString(R.string.not_more_data_hint));
                }
            }


        }

    }

    @Override
    public void loseBusinessr(Context context, Activity activity, String message) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            // A failed load-more takes back its page increment, e.g. a request for page 3 fails,
            // mPage returns to 2, and the next load-more asks for page 3 again.
            if (mSmartRefreshLayout.isLoading()) {
                mPage--;
            }
            // Called even when not loading, so whichever indicator is running stops.
            mSmartRefreshLayout.finishLoadmore();
        }
        if (!StringUtil.isEmpty(message)) {
            ToastUtils.showLong(message);
        }
    }

    private void loadVisitOperation(RefreshLayout refreshlayout, boolean isRefresh, int mPage, int mes, String startTime, String EndTiem) {
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            if (mSmartRefreshLayout != null) {
                if (isRefresh) {
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    // The parameter mPage shadows the field, so `this.` is needed to roll back the
                    // field's increment from onLoadMore.
                    this.mPage -= 1;
                    mSmartRefreshLayout.finishLoadmore();
                }
            }
            ToastUtils.showLong(getString(R.string.error_net_work_hint));
        } else {
            if (mBusinessDetailsImpl != null) {
                String getCurData = TimeUtil.getCurData();
                // The resource is a format string that joins the two pieces into the request URL.
                String requestUrl = String.format(getString(R.string.joint_string_and_string), "https://pd.shop.example/?r=", "pd-store-xin/getpaylist");

                // The store id saved in preferences at login; an empty string is sent when none is
                // stored.
                String uid = SharedPreferenceUtil.getInstance(this).getString("login_user_sid", "");
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("store_id", uid);
                hashMap.put("pagesize", "10");
                hashMap.put("page", mPage + "");
                // Start and end receive the same date from every caller here, so each request asks
                // for a single day, e.g. page "2", pagesize "10", start_time and end_time both set
                // to today's date.
                hashMap.put("start_time", startTime);
                hashMap.put("end_time", EndTiem);

                mBusinessDetailsImpl.getBusiness(getApplicationContext(), this, requestUrl, hashMap, R.mipmap.icon_load, getString(R.string.load_login_message), refreshlayout, isRefresh, mes);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPage = 1;
        // Refreshes the same day `today` names, writing the totals into the page at index p.
        loadVisitOperation(refreshlayout, true, mPage, p, today, today);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mIsMoreData) {
            // For example, mPage 1 becomes 2 and the second page of 10 records is requested for
            // `today`.
            mPage = mPage + 1;
            loadVisitOperation(refreshLayout, false, mPage, p, today, today);
        } else {
            // Ends the load-more gesture as not successful, because no request is sent.
            refreshLayout.finishLoadMore(false);
            ToastUtils.showLong(getString(R.string.not_more_data_hint));
        }
    }


    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view itself; destroyItem removes it, so each view is in the
            // container at most once.
            container.addView(baseViews[position]);
            return baseViews[position];
        }

        @Override
        public int getCount() {
            return baseViews.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view as its key, so an identity check matches it.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }

}
