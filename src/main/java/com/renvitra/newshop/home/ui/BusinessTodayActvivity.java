/*
 * Shows a store's business summary for one day or for a picked date range. A header pager of three
 * recycled pages shows the summary, and a list below shows paginated payment records. Swiping the
 * pager moves todaystart by one day and reloads page 1. Tapping a page's image opens a range
 * picker, and requests then use todaystartT/todayendE until the next swipe. Every request is built
 * in loadVisitOperation and handed to the presenter; successBusinessr fills the visible page and
 * replaces or appends list rows depending on whether a RefreshLayout came with the call. mPage,
 * mIsMoreData and istiem are shared by the swipe, refresh, load-more and picker paths.
 */
package com.renvitra.newshop.home.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.bean.BusinessBean;
import com.renvitra.newshop.home.persenter.BusinessDetailsPersenterImpl;
import com.renvitra.newshop.home.ui.adpter.BusinessRecordAdapter;
import com.renvitra.newshop.home.ui.adpter.LoopPagerAdapter;
import com.renvitra.newshop.home.view.BusinessDetailsView;
import com.renvitra.newshop.widgets.CanNotScrollViewPager;
import com.renvitra.shop.R;
import com.renvitra.shop.time.DoubleTimeSelectDialog;
import com.renvitra.utils.EaseCommonUtils;
import com.renvitra.utils.RecyclerViewUtil;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.utils.TimeUtil;
import com.renvitra.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own view callback, pager listener, refresh listener and load-more listener, so the
 * requests it sends and the results it receives meet in the shared fields below.
 */
public class BusinessTodayActvivity extends RequestBaseActivity<BusinessDetailsView, BusinessDetailsPersenterImpl> implements BusinessDetailsView, ViewPager.OnPageChangeListener, OnLoadmoreListener, OnRefreshListener {
    private ImageView imageBank;
    private TextView tvMemberName;
    private RecyclerView businessRecyView;
    /**
     * Header pager of day pages; it sits inside specHeaderView, so it scrolls away with the record
     * list.
     */
    private CanNotScrollViewPager businessRecyClerView;
    private BusinessRecordAdapter mBusinessRecordAdapter;
    private View specHeaderView;
    private TextView businessSettlement, businessProfit;
      private LinearLayoutManager hLinearLayoutManager;
    //EmptyView
    private EmptyView mEmptyView;
    private SmartRefreshLayout mrefreshLayout;
    private BusinessDetailsPersenterImpl mBusinessDetailsImpl;
    /**
     * Cleared only when a load-more returns an empty page; set again by any first-page load or
     * refresh, and checked by onLoadmore before asking the server for another page.
     */
    private boolean mIsMoreData;
    /**
     * Page number sent as "page"; reset to 1 for every new date or range, raised by load-more and
     * lowered again when a load-more fails, so a failed page 2 is asked for again as 2.
     */
    private int mPage = 1;
    /**
     * The three inflated page views; pager position i shows view i % 3, and pos and mes index into
     * this list, so they must stay within 0..2.
     */
    private List<View> ivMembers;
    private View view;
    /**
     * Last selected pager position, equal to the starting item, so onPageSelected can tell a
     * forward swipe (larger index) from a backward one (smaller index).
     */
    private int preItem = 1073741823;
    /**
     * Index into ivMembers of the current page. It starts at 0, which matches the start item
     * because 1073741823 is 3 × 357913941, leaving remainder 0.
     */
    private int pos;
    /**
     * todaystart is the day chosen by swiping and sent as both start and end;
     * todaystartT/todayendE hold the picked range; time is that range's label text.
     */
    private String todaystart,todaystartT, todayend,todayendE,finalTodayStr,time;
    private AlertDialog mLocalBuilder;
    private LinearLayout line_payalls, line_alls;
    private TextView mTvEdit, mTvAlls, mTvCode, mTvCodeDan, mTvXiaDan,tv_payedit;
    /**
     * 1 shows the line_alls section in the filter dialog, 2 the line_payalls section; set just
     * before dlog() runs.
     */
    private int tag;
    private TextView tv_all;
    private TextView tv_pyt_zfb,tv_pyt_wx;
    private TextView pay_type;
    /**
     * True while a picked date range is active; refresh and load-more then request
     * todaystartT..todayendE instead of the single day, and any swipe clears it.
     */
    private boolean istiem;
    private DoubleTimeSelectDialog mDoubleTimeSelectDialog;
    public String defaultWeekBegin;
    public String defaultWeekEnd;
    /**
     * Initial, empty backing list for the record adapter; later loads hand the adapter new lists
     * through setNewData, replaceData or addData.
     */
    private List<BusinessBean.DataBean.ListBean> Business = new ArrayList<BusinessBean.DataBean.ListBean>();

    @Override
    protected BusinessDetailsPersenterImpl createPresenter() {
        // Created once and cached, so the instance returned to the base class is the same one
        // loadVisitOperation later calls.
        if (mBusinessDetailsImpl == null) {
            mBusinessDetailsImpl = new BusinessDetailsPersenterImpl();
        }
        return mBusinessDetailsImpl;
    }

    @Override
    protected void setCurrentStatusBarColor() {
        // White status bar with dark icons; fitsSystemWindows keeps the layout below it.
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.transparent)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ordermanage;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        //标题
        imageBank = (ImageView) findView(R.id.image_back);
        tvMemberName = (TextView) findView(R.id.tv_member_name);
        businessRecyView = (RecyclerView) findView(R.id.Business_record_Recyiew);
        mrefreshLayout = (SmartRefreshLayout) findView(R.id.coupon_refreshLayout);
        //HeaderView
        specHeaderView = LayoutInflater.from(this).inflate(R.layout.item_business_header, null);
        businessRecyClerView = (CanNotScrollViewPager) specHeaderView.findViewById(R.id.vp_dordermange);
        businessSettlement = (TextView) specHeaderView.findViewById(R.id.tv_business_Settlement);
        businessProfit = (TextView) specHeaderView.findViewById(R.id.tv_business_Profit);
        tv_all = (TextView) specHeaderView.findViewById(R.id.tv_all);
        pay_type = (TextView) specHeaderView.findViewById(R.id.pay_type);


        //初始化数据
        tvMemberName.setText("营业详情");
        mrefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Both ends start at the current day; later code parses todaystart with "yyyy-MM-dd", so
        // TimeUtil.getCurData must yield that format.
        todaystart = TimeUtil.getCurData();
        todayend=TimeUtil.getCurData();
        // The first page is the current day, so the flag starts as false, the same value
        // onPageSelected passes when todaystart is not before today.
        businessRecyClerView.setIsCanScroolRilth(false);
        ivMembers = new ArrayList<>();
        // Only three page views exist however far the user swipes; LoopPagerAdapter reuses them by
        // position.
        for (int i = 0; i < 3; i++) {
            view = View.inflate(this, R.layout.item_business, null);
            ivMembers.add(view);
        }
        LoopPagerAdapter loopPagerAdapter = new LoopPagerAdapter(ivMembers, this);
        businessRecyClerView.setAdapter(loopPagerAdapter);
        // 40 pixels of gap between neighbouring pages.
        businessRecyClerView.setPageMargin(40);
        // start in the middle of the looping pager so it can scroll both ways
        businessRecyClerView.setCurrentItem(1073741823);
        RecyclerViewUtil.getRecyclerListViewType(this, businessRecyView, 1);
        if (mBusinessRecordAdapter == null) {
            mBusinessRecordAdapter = new BusinessRecordAdapter(R.layout.item_business_record, Business);
        }

        if (mEmptyView == null) {
            mEmptyView = new EmptyView(this);
        }

        // The empty view is prepared here but only attached to the adapter when a response has a
        // false status.
        mEmptyView.setEmptyText("暂无相关记录");
        mEmptyView.setEmptyTextColor(ContextCompat.getColor(getApplicationContext(), R.color.sbc_list_item));
        mEmptyView.showEmpty();
        mBusinessRecordAdapter.addHeaderView(specHeaderView);
        businessRecyView.setAdapter(mBusinessRecordAdapter);
        // First load passes no RefreshLayout, so successBusinessr takes its full path that fills
        // the header page and replaces the list.
        loadVisitOperation(null, true, mPage, todaystart, todayend,pos);

    }

    @Override
    public void setComponentListener() {
        //标题
        imageBank.setOnClickListener(this);
        mrefreshLayout.setOnLoadmoreListener(this);
        mrefreshLayout.setOnRefreshListener(this);
        businessRecyClerView.addOnPageChangeListener(this);

        // The two filter labels live in the header; their options are bound each time the dialog
        // is built in initView.
        tv_all.setOnClickListener(this);
        pay_type.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The option and edit ids belong to views inside the dialog from dlog(), so those cases
        // only fire while mLocalBuilder refers to a shown dialog.
        switch (v.getId()) {
            //标题
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_edit:
                mLocalBuilder.dismiss();

                break;
            case R.id.tv_all:
                // tag must be set before dlog(), because initView reads it to choose which section
                // of the dialog is visible.
                tag=1;
               dlog();

                break;
            case R.id.tv_all_s:
                // Option cases only copy the picked label into the header text and close the
                // dialog; they start no new request.
                tv_all.setText (mTvAlls.getText());
                mLocalBuilder.dismiss();
                break;
            case R.id.tv_code:
                tv_all.setText(mTvCode.getText());
                mLocalBuilder.dismiss();
                break;
            case R.id.tv_code_dan:

                tv_all.setText(mTvCodeDan.getText());
                mLocalBuilder.dismiss();

                break;
            case R.id.tv_xia_dan:

                tv_all.setText(mTvXiaDan.getText());
                mLocalBuilder.dismiss();
                break;
            case R.id.tv_pyt_zfb:
                pay_type.setText(tv_pyt_zfb.getText());
                mLocalBuilder.dismiss();
                break;
            case R.id.tv_pyt_wx:
                pay_type.setText(tv_pyt_wx.getText());
                mLocalBuilder.dismiss();
                break;
            case R.id.tv_payedit:
                mLocalBuilder.dismiss();
                break;
            case R.id.pay_type:
                tag=2;
                dlog();

                break;
            default:
                break;
        }
    }

    /**
     * A new dialog and layout are built on each open and stored in mLocalBuilder, replacing the
     * previous one, which the option handlers then dismiss.
     */
    private void dlog() {

        mLocalBuilder = new AlertDialog.Builder(this, R.style.dialogNoBg).create();
        View Views = View.inflate(this, R.layout.all_screening, null);
        initView(Views);
        mLocalBuilder.setView(Views);
        mLocalBuilder.show();
        // 控制dialog宽度
        WindowManager wm = getWindowManager();
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = mLocalBuilder.getWindow().getAttributes(); // 获取对话框当前的参量值
        // The width is taken from the default display, so the dialog spans the whole screen width;
        // it is written to the window after show().
        lp.width = d.getWidth();
        mLocalBuilder.getWindow().setAttributes(lp);
    }

    /**
     * Rebinds every option field to the views of the dialog just inflated, so onClick reads the
     * texts of the current dialog, not an older one.
     */
    private void initView(View view) {

        line_payalls = (LinearLayout) view.findViewById(R.id.line_payalls);
        line_alls = (LinearLayout) view.findViewById(R.id.line_alls);
        // Any tag other than 1 or 2 leaves both sections as the layout declares them.
        if (tag==1) {
            line_alls.setVisibility (View.VISIBLE);
            line_payalls.setVisibility (View.GONE);
        }
        if (tag==2) {
            line_payalls.setVisibility (View.VISIBLE);
            line_alls.setVisibility (View.GONE);
        }
        mTvAlls = (TextView) view.findViewById(R.id.tv_all_s);
        mTvCode = (TextView) view.findViewById(R.id.tv_code);
        mTvCodeDan = (TextView) view.findViewById(R.id.tv_code_dan);
        mTvXiaDan = (TextView) view.findViewById(R.id.tv_xia_dan);
        mTvEdit = (TextView) view.findViewById(R.id.tv_edit);
        tv_pyt_zfb= (TextView) view.findViewById(R.id.tv_pyt_zfb);
        tv_pyt_wx= (TextView) view.findViewById(R.id.tv_pyt_wx);
        tv_payedit= (TextView) view.findViewById(R.id.tv_payedit);
        /**
         * 设置监听
         */
        mTvAlls.setOnClickListener(this);
        mTvCode.setOnClickListener(this);
        mTvCodeDan.setOnClickListener(this);
        mTvXiaDan.setOnClickListener(this);
        mTvEdit.setOnClickListener(this);
        line_payalls.setOnClickListener(this);
        line_alls.setOnClickListener(this);
        tv_pyt_zfb.setOnClickListener(this);
        tv_pyt_wx.setOnClickListener(this);
        tv_payedit.setOnClickListener(this);
    }


    /**
     * Sends one page of payment records for start_time..end_time. refreshLayout is null for
     * first-page loads driven by code (startup, swipe, picked range) and non-null for user refresh
     * or load-more, which decides how successBusinessr treats the rows.
     */
    private void loadVisitOperation(RefreshLayout refreshLayout, boolean isRefresh, int page, String start_time, String end_time,int pos) {
        // Offline, the pending refresh or load-more is closed at once; a load-more also undoes the
        // mPage increment that onLoadmore made before calling here.
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            if (mrefreshLayout != null) {
                if (isRefresh) {
                    mrefreshLayout.finishRefresh();
                } else {
                    mPage -= 1;
                    mrefreshLayout.finishLoadmore();
                }
            }
            ToastUtils.showLong(getString(R.string.error_net_work_hint));
            return;
        }

        if (mBusinessDetailsImpl != null) {
            String requestUrl = String.format(
                    getString(R.string.joint_string_and_string),
                    "https://pd.shop-api.example/?r=",
                    "pd-store-xin/getpaylist");
            // Store id is read from the stored login value under "login_user_sid".
            String uid = SharedPreferenceUtil.getInstance(this).getString("login_user_sid", "");
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("store_id",uid);
            // Ten records per page; the load-more path stops only when a page comes back empty.
            hashMap.put("pagesize", "10");
            hashMap.put("page", "" + page);
            hashMap.put("start_time", start_time);
            hashMap.put("end_time", end_time);
            // refreshLayout, isRefresh and pos go along with the request; successBusinessr
            // receives a RefreshLayout, a refresh flag and a page index (mes) in return.
            mBusinessDetailsImpl.getBusiness(getApplicationContext(), this, requestUrl, hashMap, R.mipmap.icon_load,
                    getString(R.string.load_login_message),refreshLayout, isRefresh,pos);

        }
    }

    @Override
    public void successBusinessr(Context context, Activity activity, BusinessBean mBannerBean, RefreshLayout refreshLayout, boolean isRefresh, int mes) {
        // A false status leaves the list untouched and only attaches the empty view.
        if (mBannerBean.isStatus()) {
            List<BusinessBean.DataBean.ListBean> listBeans = mBannerBean.getData().getList();
            // No RefreshLayout means a new date or range: the header page at mes is filled and the
            // list is replaced rather than appended.
            if (refreshLayout == null) {

                if (mBusinessRecordAdapter == null) {
                    mBusinessRecordAdapter = new BusinessRecordAdapter(R.layout.item_membaerlist, listBeans);
                }
                businessRecyView.setAdapter(mBusinessRecordAdapter);
               String moneys = mBannerBean.getData().getMoneys();
                // mes selects one of the three page views, so the summary lands on the page the
                // request was made for.
                LinearLayout back = ivMembers.get(mes).findViewById(R.id.ll_mainview);
                TextView prfoit = ivMembers.get(mes).findViewById(R.id.tv_item_business_Profit);
                TextView busiess = ivMembers.get(mes).findViewById(R.id.tv_business_up_Profit);
                mBusinessRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // Rows without an order id are not clickable through to
                        // TradingDetailsActivity.
                        if (!TextUtils.isEmpty(mBusinessRecordAdapter.getData().get(i).getOrder_id())){
                            Intent intent = new Intent(BusinessTodayActvivity.this, TradingDetailsActivity.class);
                            intent.putExtra("order_id", mBusinessRecordAdapter.getData().get(i).getOrder_id());
                            startActivity(intent);
                        }

                    }
                });
                // Label priority after these steps: a picked range shows time; otherwise today
                // shows the fixed today label; otherwise the date itself. For example, a swipe
                // back one day with no range shows that date and the non-today background.
                if (todaystart!=null) {
                    prfoit.setText(todaystart);
                }
                if (istiem==true) {
                    prfoit.setText(time);
                }
                // The background depends only on whether todaystart is today, even when a range
                // label is shown.
                if (todaystart.equals(TimeUtil.getCurData())) {
                    prfoit.setText("今日收益");
                    back.setBackgroundResource(R.mipmap.today_shouyi);
                } else {
                    back.setBackgroundResource(R.mipmap.fei_today);
                }
                // Sets the range text again, because the today check above would otherwise
                // overwrite it with the fixed label.
                if (todaystart.equals(TimeUtil.getCurData())&&istiem==true) {
                    prfoit.setText(time);
                }
                    if (!StringUtil.isEmpty(moneys)) {
                        TextView mu = ivMembers.get(mes).findViewById(R.id.tv_business_money);
                        mu.setText(moneys);

                    }
                    double rati = mBannerBean.getData().getRatio();
                    // A ratio above zero gets the up arrow; zero and negative values both get the
                    // down arrow.
                    if (rati > 0) {
                        //通过getResources方法拿到Drawable的实例。
                        Drawable rightDrawable = getResources().getDrawable(R.mipmap.ic_jiantou_shang);
                        //setBounds方法必须调用，不然不会显示。
                        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                        //setCompoundDrawables设置加在哪一个位置。本例中加在右侧。
                        busiess.setCompoundDrawables(null, null, rightDrawable, null);
                    } else {
                        Drawable leftDrawable = getResources().getDrawable(R.mipmap.ic_jiantou_xia);
                        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                        busiess.setCompoundDrawables(null, null, leftDrawable, null);
                    }
                /***
                 * 结算
                 */
                double moneys1 = mBannerBean.getData().getAllpay().getMoneys();
                String nums = mBannerBean.getData().getAllpay().getNums();
                if (!StringUtil.isEmpty(nums)) {
                    businessSettlement.setText(nums);
                }
                // Double concatenation keeps the decimal, so 100 shows as "100.0 ", and a ratio of
                // 5 shows as "5.0%".
                businessProfit.setText(moneys1 + " ");
                busiess.setText(rati + "%");
                String nums1 = mBannerBean.getData().getNums();
                if (!StringUtil.isEmpty(nums1)) {
                    TextView mu = ivMembers.get(mes).findViewById(R.id.tv_business_transaction);
                    mu.setText(nums1);

                }

                // Re-registered on every full load; the new listener replaces the old one on the
                // same view, while the picker dialog itself is created only once.
                ivMembers.get(mes).findViewById(R.id.image_backview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String beginDeadTime = "2016-01-01";
                        if (mDoubleTimeSelectDialog == null) {
                            mDoubleTimeSelectDialog = new DoubleTimeSelectDialog(BusinessTodayActvivity.this, beginDeadTime, defaultWeekBegin, defaultWeekEnd);
                            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
                                @Override
                                public void onSelectFinished(String startTime, String endTime) {
                                    // Picking a range restarts at page 1 and stores the range for
                                    // later refresh and load-more calls, while todaystart keeps
                                    // the swiped day.
                                    mPage=1;
                                    time = startTime +"至"+endTime;
                                    todaystartT    = startTime;
                                    todayendE    = endTime;
                                    istiem=true;
                                    loadVisitOperation(null, true, mPage, startTime, endTime,pos);
                                }
                            });

                            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {

                                }
                            });
                        }

                        // The existing dialog is reused, with its button state reset before it is
                        // shown again.
                        if (!mDoubleTimeSelectDialog.isShowing()) {
                            mDoubleTimeSelectDialog.recoverButtonState();
                            mDoubleTimeSelectDialog.show();
                        }
                    }
                });

                // Any first-page load allows load-more again, even if an earlier date had run out
                // of pages.
                mIsMoreData = true;
                if (listBeans.size() <= 0) {
                    if (mBusinessRecordAdapter != null) {
                        mBusinessRecordAdapter.replaceData(listBeans);
                        mBusinessRecordAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (mBusinessRecordAdapter != null) {
                        mBusinessRecordAdapter.setNewData(listBeans);
                        mBusinessRecordAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // With a RefreshLayout: a refresh replaces the rows and a load-more appends them,
                // and each closes its own indicator.
                if (listBeans.size() > 0) {
                    if (isRefresh) {
                        if (mBusinessRecordAdapter != null) {
                            mBusinessRecordAdapter.setNewData(listBeans);
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        if (mBusinessRecordAdapter != null) {
                            mBusinessRecordAdapter.addData(listBeans);
                            refreshLayout.finishLoadmore();
                        }
                    }
                } else {
                    // An empty refresh keeps the old rows; an empty load-more marks the end so
                    // onLoadmore stops sending requests.
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        mIsMoreData = false;
                        refreshLayout.finishLoadmore();
                        ToastUtils.showLong(getString(R.string.not_more_data_hint));
                    }
                }
            }
        } else {
            if (mBusinessRecordAdapter != null) {
                mBusinessRecordAdapter.setEmptyView(mEmptyView);
            }
        }
    }

    @Override
    public void loseBusinessr(Context context, Activity activity, String message) {
        // The refresh indicator is always closed; only a running load-more also rolls mPage back
        // so the same page is asked for again.
        mrefreshLayout.finishRefresh();
        if (mrefreshLayout.isLoading()) {
            mPage--;
            mrefreshLayout.finishLoadmore();
        }
        ToastUtils.showLong(message);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // Maps the virtual position to a view index, e.g. 1073741824 % 3 = 1 after one swipe
        // forward from the start.
        pos = i % ivMembers.size();
        if (i != preItem) {
            // A larger position moves todaystart with getNexttodayDay and a smaller one with
            // getNextDay, each starting from the parsed current todaystart.
            if (i > preItem) {
                try {
                    Date date = TimeUtil.stringToDate(todaystart, "yyyy-MM-dd");
                    todaystart = TimeUtil.getNexttodayDay(date);
                    todayend = TimeUtil.getNexttodayDay(date);
                    String str =TimeUtil.getCurData();
                    // Both strings are zero-padded yyyy-MM-dd dates, so string order matches date
                    // order; a day at or after today passes false, an earlier day passes true.
                    int ss= todaystart.compareTo(str);
                    if (ss>=0){
                        businessRecyClerView.setIsCanScroolRilth(false);
                    }else {
                        businessRecyClerView.setIsCanScroolRilth(true);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                    // preItem must be updated before the next selection, or the following swipe
                    // would be compared with an old position and go the wrong way.
                    preItem = i;
                    mPage = 1;
                    // Swipes always load a single day, todaystart to todaystart, with no
                    // RefreshLayout, so the header page at pos is refilled and the list is
                    // replaced.
                    loadVisitOperation(null, true, mPage, todaystart, todaystart,pos);
                istiem=false;
            } else if (i < preItem) {
                try {
                    Date date = TimeUtil.stringToDate(todaystart, "yyyy-MM-dd");
                    todaystart = TimeUtil.getNextDay(date);
                    todayend = TimeUtil.getNexttodayDay(date);
                    String str =TimeUtil.getCurData();
                    int ss= todaystart.compareTo(str);
                    if (ss>=0){
                        businessRecyClerView.setIsCanScroolRilth(false);
                    }else {
                        businessRecyClerView.setIsCanScroolRilth(true);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                    preItem = i;
                    mPage = 1;
                    loadVisitOperation(null, true, mPage, todaystart, todaystart,pos);

                istiem=false;
            }

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (mIsMoreData) {
            mPage += 1;
            // The next page follows whatever the list currently shows: the picked range if one is
            // active, otherwise the swiped day.
            if (istiem==true){
                loadVisitOperation(refreshlayout, false, mPage, todaystartT, todayendE,pos);

            }else {
                loadVisitOperation(refreshlayout, false, mPage, todaystart, todaystart,pos);
            }
        } else {
            // No more data: closes the indicator right away without a request.
            refreshlayout.finishLoadmore();
            ToastUtils.showLong(getString(R.string.not_more_data_hint));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull to refresh restarts paging and allows load-more again before reloading page 1 of
        // the current day or range.
        mPage = 1;
        mIsMoreData = true;
        if (istiem==true){
            loadVisitOperation(refreshlayout, true, mPage, todaystartT, todayendE,pos);

        }else {
            loadVisitOperation(refreshlayout, true, mPage, todaystart, todaystart,pos);
        }

    }

}
