/*
 * Shows a store's order list for one day or a picked date range, with a swipeable summary card in
 * the list header. Swiping the header ViewPager (three recycled card views, started at the middle
 * of a very large item range) shifts todaystart through TimeUtil, resets paging and calls
 * loadVisitOperation, which builds the request parameters and hands them to the presenter. The
 * presenter callbacks successBusinessr and loseBusinessr fill the card chosen by pos and either
 * replace or append list rows. onRefresh and onLoadmore reuse the same request with mPage. The
 * shared state is todaystart, mPage, mIsMoreData and istiem, which switches requests to the range
 * held in todaystartT and todayendE.
 */
package com.renvitra.newshop.home.ui;

import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.bean.BusinessBean;
import com.renvitra.newshop.home.persenter.BusinessDetailsPersenterImpl;
import com.renvitra.newshop.home.ui.adpter.BusinessProfitAdapter;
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

public class OrderManageActivity extends RequestBaseActivity<BusinessDetailsView, BusinessDetailsPersenterImpl> implements BusinessDetailsView, ViewPager.OnPageChangeListener, OnLoadmoreListener, OnRefreshListener {
    /**
     * Last selected pager position. It starts equal to the centre item set in initializeComponent,
     * so selecting that item loads nothing and the first swipe is compared against it.
     */
    private int preItem = Integer.MAX_VALUE / 2;
    /**
     * Index 0 to 2 of the header card that the next programmatic load fills. It is set to position
     * % 3, and it is 0 on the first load because the centre position 1073741823 is divisible by 3.
     */
    private int pos;
    private BusinessDetailsPersenterImpl mBusinessDetailsImpl;                                                   //数据请求
    private ImageView imageBank;                                                                               //返回按钮
    private TextView tvMemberName;                                                                          //标题
    private EmptyView mEmptyView;                                                                          //空页面
    private RecyclerView businessRecyView;                                                                        //订单列表
    private CanNotScrollViewPager businessRecyClerView;                                                                        //日期翻页
    /**
     * Cleared only when a load-more returns no rows; onRefresh and every programmatic load set it
     * back to true.
     */
    private boolean mIsMoreData;                                                                          //是否更多
    private LinearLayoutManager hLinearLayoutManager;
    private SmartRefreshLayout mrefreshLayout;
    private BusinessProfitAdapter mMemberListAdapter;                                                  //列表list数据适配器
    private LinearLayout mLltMain;
    private List<View> ivMembers;
    /**
     * Starting data for the adapter; later successful loads hand the adapter the response lists
     * instead.
     */
    private List<BusinessBean.DataBean.ListBean> Business = new ArrayList<>();
    private DoubleTimeSelectDialog mDoubleTimeSelectDialog;
    private String todaystart;
    /**
     * Picked range with start and end joined by 至; the card shows it while istiem is true.
     */
    private String time;
    private String todayend;
    /**
     * Bounds picked in the dialog; onRefresh and onLoadmore send these instead of todaystart while
     * istiem is set.
     */
    private String todaystartT;
    private String todayendE;
    /**
     * True after a range is picked, and false again after any header swipe.
     */
    private boolean istiem;
    /**
     * 1-based page number. It is stepped back by one when a load-more cannot be sent or fails.
     */
    private int mPage = 1;
    private View view;
    public String defaultWeekBegin;
    public String defaultWeekEnd;
    private View specHeaderView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ordermanage;
    }

    @Override
    protected BusinessDetailsPersenterImpl createPresenter() {
        // The instance is cached in mBusinessDetailsImpl, which loadVisitOperation checks before
        // it requests, so the presenter returned here is the one that sends every request.
        if (mBusinessDetailsImpl == null) {
            mBusinessDetailsImpl = new BusinessDetailsPersenterImpl();
        }
        return mBusinessDetailsImpl;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        imageBank = (ImageView) findView(R.id.image_back);
        tvMemberName = (TextView) findView(R.id.tv_member_name);
        businessRecyView = (RecyclerView) findView(R.id.Business_record_Recyiew);
        mrefreshLayout = (SmartRefreshLayout) findView(R.id.coupon_refreshLayout);
        mLltMain = (LinearLayout) findView(R.id.mainll);
        // The header is inflated without a parent and then added to the adapter, so its ViewPager
        // is found through specHeaderView rather than findView.
        specHeaderView = LayoutInflater.from(this).inflate(R.layout.item_ordermanage_header, null);
        businessRecyClerView = (CanNotScrollViewPager) specHeaderView.findViewById(R.id.vp_dordermange);
        tvMemberName.setText("订单管理");
        mrefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Both bounds start at the current date string. onPageSelected later parses todaystart
        // with yyyy-MM-dd, so getCurData has to produce that pattern.
        todaystart = TimeUtil.getCurData();
        todayend = TimeUtil.getCurData();
        ivMembers = new ArrayList<>();
        // Exactly three card views are inflated. pos = position % 3 indexes this list, so the
        // count and the modulus must change together.
        for (int i = 0; i < 3; i++) {
            view = View.inflate(this, R.layout.item_business, null);
            ivMembers.add(view);
        }
        //设置数据
        LoopPagerAdapter loopPagerAdapter = new LoopPagerAdapter(ivMembers, this);
        businessRecyClerView.setAdapter(loopPagerAdapter);
        // The listener is attached before the centre item is set, so that selection can reach
        // onPageSelected, where it equals preItem and is ignored.
        businessRecyClerView.addOnPageChangeListener(this);
        businessRecyClerView.setPageMargin(40);
        //设置为中间的页码
        businessRecyClerView.setCurrentItem(Integer.MAX_VALUE / 2);
        //是否可以滚动
        businessRecyClerView.setIsCanScroolRilth(false);
        //设置布局 列表控件显示样式
        RecyclerViewUtil.getRecyclerListViewType(this, businessRecyView, 1);
        // The adapter starts on the empty Business list, and the first successful load replaces
        // its data.
        if (mMemberListAdapter == null) {
            mMemberListAdapter = new BusinessProfitAdapter(R.layout.item_order_manger, Business);
        }
        //添加空页面
        if (mEmptyView == null) {
            // The empty view is attached to the adapter only when a response reports a failed
            // status.
            mEmptyView = new EmptyView(this);
        }
        //设置文字
        mEmptyView.setEmptyText("暂无相关记录");
        //设置颜色
        mEmptyView.setEmptyTextColor(ContextCompat.getColor(getApplicationContext(), R.color.sbc_list_item));
        //显示
        mEmptyView.showEmpty();
        // The header holding the card pager becomes the list's first row, so it scrolls with the
        // orders.
        mMemberListAdapter.addHeaderView(specHeaderView);
        //设置控件
        businessRecyView.setAdapter(mMemberListAdapter);
        // First load asks for page 1 of today into card 0. refreshLayout is null, so
        // successBusinessr takes the full card-and-list path.
        loadVisitOperation(null, true, mPage, todaystart, todayend, pos);
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //设置状态栏颜色
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.transparent)
                .init();
    }

    @Override
    public void setComponentListener() {
        // Only the back button is routed to onClick; the card's date button gets its listener in
        // successBusinessr.
        imageBank.setOnClickListener(this);
        mrefreshLayout.setOnLoadmoreListener(this);
        mrefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:                                              //返回按钮
                finish();
                break;
        }
    }

    /**
     * 正在滚动中  position当前页     positionOffset滚动的百分比
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * 当前选中哪一页
     */
    @Override
    public void onPageSelected(int position) {
        // Picks which of the three recycled cards is now shown. For example, moving from
        // 1073741823 to 1073741824 gives pos 1.
        pos = position % 3;
        if (position != preItem) {
            if (position > preItem) {                                          //下一页
                try {
                    // The new start is derived from todaystart parsed as yyyy-MM-dd. On
                    // ParseException the dates stay as they were, but preItem, mPage and the
                    // reload below still run.
                    Date date = TimeUtil.stringToDate(todaystart, "yyyy-MM-dd");
                    todaystart = TimeUtil.getNexttodayDay(date);
                    todayend = TimeUtil.getNexttodayDay(date);
                    String curData = TimeUtil.getCurData();
                    // compareTo is lexicographic, so it orders dates only while both strings share
                    // one fixed-width pattern. A start at or after today turns the pager's scroll
                    // flag off, and an earlier start turns it on.
                    int copare = (todaystart).compareTo(curData);
                    if (copare >= 0) {
                        businessRecyClerView.setIsCanScroolRilth(false);
                    } else {
                        businessRecyClerView.setIsCanScroolRilth(true);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //记录当前的position
                preItem = position;
                // Swipes restart at page 1 and send todaystart as both bounds.
                mPage = 1;
                loadVisitOperation(null, true, mPage, todaystart, todaystart, pos);
                // Card labels and later refresh or load-more requests fall back to the single day.
                istiem = false;
            } else if (position < preItem) {                                                  //上一页
                try {
                    Date date = TimeUtil.stringToDate(todaystart, "yyyy-MM-dd");
                    // This branch takes todaystart from getNextDay and todayend from
                    // getNexttodayDay, both computed from the same parsed date.
                    todaystart = TimeUtil.getNextDay(date);
                    todayend = TimeUtil.getNexttodayDay(date);
                    String curData = TimeUtil.getCurData();
                    int copare = todaystart.compareTo(curData);
                    if (copare >= 0) {
                        businessRecyClerView.setIsCanScroolRilth(false);
                    } else {
                        businessRecyClerView.setIsCanScroolRilth(true);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Same bookkeeping as the forward branch, so the next swipe is compared against
                // this position.
                preItem = position;
                mPage = 1;
                loadVisitOperation(null, true, mPage, todaystart, todaystart, pos);
                istiem = false;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 请求订单列表
     */
    private void loadVisitOperation(RefreshLayout refreshLayout, boolean isRefresh, int page, String start_time, String end_time, int i) {
        //判断网络情况
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            // Without a network the running indicator is closed. A refresh just finishes, while a
            // load-more also undoes the mPage++ from onLoadmore, so the same page is asked for
            // next time. The member mrefreshLayout is used here, not the refreshLayout argument.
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
        //判断接口实现类是否获取
        if (mBusinessDetailsImpl != null) {
            //请求路径
            String requestUrl = String.format(getString(R.string.joint_string_and_string), "http://api.store.example/?r=", "pd-store-xin/getpaylist");
            // store_id comes from the saved login_user_sid, and an empty string is sent when none
            // is stored.
            String uid = SharedPreferenceUtil.getInstance(this).getString("login_user_sid", "");
            //创建容器
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("store_id", uid);                                                                  //uid
            // Fixed page size of 10 rows.
            hashMap.put("pagesize", "10");                                                                    //每页数量
            hashMap.put("page", page + "");                                                                    //当前页数
            hashMap.put("start_time", start_time);                                                                    //开始时间
            // With the parameters complete, the request goes to the presenter along with the
            // refresh layout, refresh flag and card index. successBusinessr branches on values of
            // these kinds: a null layout, isRefresh and mes.
            hashMap.put("end_time", end_time);
            //发起请求
            mBusinessDetailsImpl.getBusiness(getApplicationContext(), this, requestUrl, hashMap, R.mipmap.icon_load, getString(R.string.load_login_message), refreshLayout, isRefresh, i);
        }
    }


    /**
     * 返回bean类
     */
    @Override
    public void successBusinessr(Context context, Activity activity, BusinessBean mBannerBean, RefreshLayout refreshLayout, boolean isRefresh, int mes) {
        //判断返回值
        if (mBannerBean.isStatus()) {                                                           //返回正确
            //获取列表数据
            List<BusinessBean.DataBean.ListBean> listBeans = mBannerBean.getData().getList();
            //判断刷新空间是否存在(刷新控件)
            if (refreshLayout == null) {
                //判断list适配器
                if (mMemberListAdapter == null) {
                    // A null refreshLayout means a programmatic load (first load, swipe or picked
                    // range): the card at index mes is refilled and the list replaced. The adapter
                    // already exists from initializeComponent, so this line runs only if it is
                    // missing.
                    mMemberListAdapter = new BusinessProfitAdapter(R.layout.item_order_manger, listBeans);
                }
                //设置条目点击
                mMemberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // Rows without an order id open nothing. Otherwise the id is passed to
                        // TradingDetailsActivity under order_id.
                        BusinessBean.DataBean.ListBean item = (BusinessBean.DataBean.ListBean) baseQuickAdapter.getItem(i);
                        if (item != null && !TextUtils.isEmpty(item.getOrder_id())) {
                            Intent intent = new Intent(OrderManageActivity.this, TradingDetailsActivity.class);
                            intent.putExtra("order_id", item.getOrder_id());
                            startActivity(intent);
                        }
                    }
                });
                //设置控件
                businessRecyView.setAdapter(mMemberListAdapter);
                //获取收益
                mBannerBean.getData().getMoneys();
                //获取订单数量
                String numso = mBannerBean.getData().getNums();
                // mes indexes the three card views, so it must be 0 to 2. Each lookup below
                // targets that card.
                LinearLayout back = (LinearLayout) ivMembers.get(mes).findViewById(R.id.ll_mainview);
                TextView jiaoyi = (TextView) ivMembers.get(mes).findViewById(R.id.tv_jiaoyiji);
                TextView shuij = (TextView) ivMembers.get(mes).findViewById(R.id.tv_shuj);
                TextView danwei = (TextView) ivMembers.get(mes).findViewById(R.id.tv_danwei);
                shuij.setText("同比数据");
                jiaoyi.setText("订单总数(单)");
                danwei.setText("单");
                TextView prfoit = (TextView) ivMembers.get(mes).findViewById(R.id.tv_item_business_Profit);
                TextView busiess = (TextView) ivMembers.get(mes).findViewById(R.id.tv_business_up_Profit);
                // Label precedence on the card: a picked range (time) wins, then 今日新增 when
                // todaystart equals today, and otherwise the date itself. The today check alone
                // picks the card background.
                if (todaystart != null) {
                    prfoit.setText(todaystart);
                }
                if (istiem) {
                    prfoit.setText(time);
                }
                if (todaystart.equals(TimeUtil.getCurData())) {
                    prfoit.setText("今日新增");
                    back.setBackgroundResource(R.mipmap.today_shouyi);
                } else {
                    back.setBackgroundResource(R.mipmap.fei_today);
                }
                if (todaystart.equals(TimeUtil.getCurData()) && istiem) {
                    prfoit.setText(time);
                }
                //判断是否获取数据没有返回空对象
                if (!StringUtil.isEmpty(numso)) {
                    //设置订单数量
                    TextView moneyTextView = (TextView) ivMembers.get(mes).findViewById(R.id.tv_business_money);
                    // The count is written only when it is non-empty, so an empty value leaves the
                    // card's previous text.
                    moneyTextView.setText(numso);
                }
                //获取增加比例
                double numratio = mBannerBean.getData().getNumratio();
                // Zero or negative ratios get the down arrow. For example, 12.5 shows the up arrow
                // and 12.5%, while 0 shows the down arrow and 0.0%.
                if (numratio > 0) {
                    Drawable top = getResources().getDrawable(R.mipmap.ic_jiantou_shang);
                    // setCompoundDrawables draws using the drawable's own bounds, so they are set
                    // to its minimum size first. Without this the arrow would have empty bounds.
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    busiess.setCompoundDrawables(null, null, top, null);
                } else {
                    Drawable top = getResources().getDrawable(R.mipmap.ic_jiantou_xia);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    busiess.setCompoundDrawables(null, null, top, null);
                }
                //设置增加比例
                busiess.setText(numratio + "%");
                //获取成交量
                String num = mBannerBean.getData().getAllpay().getNums();
                // The transaction count from getAllpay is likewise skipped when empty.
                if (!StringUtil.isEmpty(num)) {
                    TextView tvNum = (TextView) ivMembers.get(mes).findViewById(R.id.tv_business_transaction);
                    tvNum.setText(num);
                }

                // The date button's listener is replaced on each programmatic load, but the dialog
                // it opens is built once and reused.
                ivMembers.get(mes).findViewById(R.id.image_backview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fixed earliest selectable date passed to the dialog.
                        String beginDeadTime = "2016-01-01";                                                                         //这里取出开始时间
                        if (mDoubleTimeSelectDialog == null) {

                            mDoubleTimeSelectDialog = new DoubleTimeSelectDialog(OrderManageActivity.this, beginDeadTime, defaultWeekBegin, defaultWeekEnd);
                            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
                                @Override
                                public void onSelectFinished(String startTime, String endTime) {
                                    // Picking a range restarts at page 1, stores the bounds for
                                    // refresh and load-more, switches to range mode and reloads
                                    // into the current card.
                                    mPage = 1;
                                    time = startTime + "至" + endTime;
                                    todaystartT = startTime;
                                    todayendE = endTime;
                                    istiem = true;
                                    loadVisitOperation(null, true, mPage, startTime, endTime, pos);
                                }
                            });
                            //弹窗关闭监听
                            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {

                                }
                            });
                        }
                        // The dialog's buttons are reset and it is shown only when it is not
                        // already visible.
                        if (!mDoubleTimeSelectDialog.isShowing()) {
                            //恢复按钮状态
                            mDoubleTimeSelectDialog.recoverButtonState();
                            mDoubleTimeSelectDialog.show();
                        }
                    }
                });
                // Programmatic loads make paging available again.
                mIsMoreData = true;
                //判断列表
                if (listBeans.size() <= 0) {
                    //判断适配器
                    if (mMemberListAdapter != null) {
                        // Both branches replace the adapter data with the response list, so an
                        // empty response clears the rows.
                        mMemberListAdapter.replaceData(listBeans);
                        //刷新数据
                        mMemberListAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (mMemberListAdapter != null) {
                        mMemberListAdapter.setNewData(listBeans);
                        mMemberListAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Pull-to-refresh or load-more: a refresh replaces the rows and a load-more
                // appends them. The card is not touched, and the indicator is finished only when
                // the adapter exists.
                if (listBeans.size() > 0) {
                    if (isRefresh) {
                        if (mMemberListAdapter != null) {
                            mMemberListAdapter.setNewData(listBeans);
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        if (mMemberListAdapter != null) {
                            mMemberListAdapter.addData(listBeans);
                            refreshLayout.finishLoadmore();
                        }
                    }
                } else {
                    // An empty load-more marks the end of data, so onLoadmore stops requesting
                    // until a refresh or a programmatic load.
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        mIsMoreData = false;
                        refreshLayout.finishLoadmore();
                        ToastUtils.showLong(getString(R.string.not_more_data_hint));
                    }
                }
            }
        } else {                                                                                 //未成功
            //判断适配器
            if (mMemberListAdapter != null) {
                //显示
                mMemberListAdapter.setEmptyView(mEmptyView);
            }
        }

    }

    /**
     * 请求失败
     */
    @Override
    public void loseBusinessr(Context context, Activity activity, String message) {
        // On failure the refresh is finished unconditionally. If a load-more was running, mPage is
        // stepped back so the failed page is asked for again; for example, page 3 failing sets
        // mPage to 2, and the next load-more requests 3.
        mrefreshLayout.finishRefresh();
        if (mrefreshLayout.isLoading()) {
            mPage--;
            mrefreshLayout.finishLoadmore();
        }
        ToastUtils.showLong(message);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        //判断是否存在更多数据
        if (mIsMoreData) {
            //增加访问页数
            mPage++;
            // mPage is already incremented here and is rolled back on failure or when there is no
            // network. Range mode sends the picked bounds, and day mode sends todaystart as both.
            if (istiem) {
                loadVisitOperation(refreshlayout, false, mPage, todaystartT, todayendE, pos);
            } else {
                loadVisitOperation(refreshlayout, false, mPage, todaystart, todaystart, pos);
            }
        } else {
            // While mIsMoreData is false no request is sent; the indicator is closed and a toast
            // shown.
            refreshlayout.finishLoadmore();
            ToastUtils.showLong(getString(R.string.not_more_data_hint));
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        //重置页数到第一页
        mPage = 1;
        //设置is more data
        mIsMoreData = true;
        //加载数据
        if (istiem) {
            // Refresh reloads page 1 of whichever range is active; only the rows are replaced, not
            // the card.
            loadVisitOperation(refreshlayout, true, mPage, todaystartT, todayendE, pos);
        } else {
            loadVisitOperation(refreshlayout, true, mPage, todaystart, todaystart, pos);
        }
    }
}
