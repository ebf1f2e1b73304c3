/*
 * Shows a store's member list for one day or for a picked date range, with a three-page looping
 * header above it that sums up the member total, the count for the period and a ratio with an up
 * or down arrow. Every load goes through loadVisitOperation, which sends the page, a page size of
 * 10 and the start and end dates to the MemberManageImpl presenter. Results come back in
 * successMemberManage or loseMemberManage. Loads started without a RefreshLayout (first open, a
 * header swipe, a picked range) rebind the header page and replace the list, while pull-to-refresh
 * and load-more only update the list. mPage, the day fields, the range fields and istiem are
 * shared by all these paths, so a swipe or a new range resets mPage to 1 and decides which dates
 * later refreshes use.
 */
package com.renvitra.newshop.home.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.bean.MemberManageBean;
import com.renvitra.newshop.home.persenter.MemberManageImpl;
import com.renvitra.newshop.home.ui.adpter.LoopPagerAdapter;
import com.renvitra.newshop.home.ui.adpter.ToDayMemberAdapter;
import com.renvitra.newshop.home.view.MemberManageView;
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
 * Acts as its own view for the presenter and as the listener for clicks, list items, refresh,
 * load-more and header page changes, all wired in setComponentListener.
 */
public class MemberManageActivity extends RequestBaseActivity<MemberManageView, MemberManageImpl> implements BaseQuickAdapter.OnItemClickListener, OnLoadmoreListener, OnRefreshListener, ViewPager.OnPageChangeListener, MemberManageView {

    private ImageView imageBack;
    private TextView membarName;
    private TextView memberManage;
    private RecyclerView businessRecordRecyView;
    private EmptyView mEmptyView;
    private ToDayMemberAdapter mMemberListAdapter;
    private MemberManageImpl mMemberManageImpl;
    private SmartRefreshLayout mrefreshLayout;
    /**
     * Starts false, so load-more only shows the no-more-data toast until a refresh or a
     * header-path load sets it true; an empty load-more page sets it false again.
     */
    private boolean mIsMoreData;
    /**
     * Page to request next; onLoadmore raises it before the request, and a load-more that fails or
     * finds no network lowers it again so the same page is asked for next time.
     */
    private int mPage = 1;
    /**
     * Initial backing list given to the adapter; later loads swap in the response lists with
     * setNewData, replaceData or addData.
     */
    private List<MemberManageBean.DataBeanX.DataBean> Business = new ArrayList<>();
    private DoubleTimeSelectDialog mDoubleTimeSelectDialog;
    /**
     * Header page index (pager position modulo 3) last selected; it is sent with each request so
     * the response is drawn on that header page.
     */
    private int pos;
    /**
     * Label for a picked range, with start and end joined by 至, shown on the header while istiem
     * is set.
     */
    private String time;
    /**
     * Start and end of the single day being shown, always set to the same value; they start at
     * TimeUtil.getCurData() and change on each header swipe.
     */
    private String todaystart;
    private String todayend;
    /**
     * Start and end of the range chosen in the date dialog, used by refresh and load-more instead
     * of the day fields while istiem is true.
     */
    private String todaystartT;
    private String todayendE;
    /**
     * True after a range is picked in the dialog, and false again after any header swipe.
     */
    private boolean istiem;
    private CanNotScrollViewPager businessRecyClerView;
    private View specHeaderView;
    /**
     * The three header page views; pos picks which one successMemberManage fills.
     */
    private List<View> ivMembers;
    private View view;
    /**
     * Last selected pager position, starting at the same middle position the pager is set to
     * (Integer.MAX_VALUE / 2), so comparing a new position with it tells the direction of a swipe.
     */
    private int preItem = 1073741823;
    public String defaultWeekBegin,defaultWeekEnd;

    @Override
    protected MemberManageImpl createPresenter() {
        // Creates the presenter once and keeps it in mMemberManageImpl, which loadVisitOperation
        // uses directly and checks for null before any request.
        if (mMemberManageImpl == null) {
            mMemberManageImpl = new MemberManageImpl();
        }
        return mMemberManageImpl;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_ordermanage;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        imageBack = (ImageView) findView(R.id.image_back);
        membarName = (TextView) findView(R.id.tv_member_name);
        memberManage = (TextView) findView(R.id.tv_member_manage);
        businessRecordRecyView = (RecyclerView) findView(R.id.Business_record_Recyiew);
        mrefreshLayout = (SmartRefreshLayout) findView(R.id.coupon_refreshLayout);
        // The header is inflated without a parent because it is added to the list adapter later
        // with addHeaderView; the pager inside it holds the three summary pages.
        specHeaderView = LayoutInflater.from(this).inflate(R.layout.item_ordermanage_header, null);
        businessRecyClerView = (CanNotScrollViewPager) specHeaderView.findViewById(R.id.vp_dordermange);
        membarName.setText("会员管理");
        memberManage.setVisibility(View.VISIBLE);
        mrefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        todaystart = TimeUtil.getCurData();
        todayend = TimeUtil.getCurData();

        // Three page views are created; pager positions are mapped onto them with modulo 3 in
        // onPageSelected.
        ivMembers = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            view = View.inflate(this, R.layout.item_business, null);
            ivMembers.add(view);
        }
        LoopPagerAdapter loopPagerAdapter = new LoopPagerAdapter(ivMembers, this);
        businessRecyClerView.setAdapter(loopPagerAdapter);
        businessRecyClerView.setPageMargin(40);
        // Starting in the middle of the position range leaves room to swipe either way. 1073741823
        // is divisible by 3, so the first page has pos 0, matching the default of the pos field.
        businessRecyClerView.setCurrentItem(1073741823);
        // Swiping is off at first because the shown day is the current day; onPageSelected turns
        // it back on once the day moves before the current day.
        businessRecyClerView.setIsCanScroolRilth(false);

        RecyclerViewUtil.getRecyclerListViewType(MemberManageActivity.this, businessRecordRecyView, 1);
        if (mMemberListAdapter == null) {
            mMemberListAdapter = new ToDayMemberAdapter(R.layout.item_membaerlist,Business);
        }
        if(mEmptyView == null){
            mEmptyView = new EmptyView(this);
        }
        // The empty view is only attached to the adapter when a response has a false status.
        mEmptyView.setEmptyText("暂无相关记录");
        mEmptyView.setEmptyTextColor(ContextCompat.getColor(getApplicationContext(),R.color.sbc_list_item));
        mEmptyView.showEmpty();
        mMemberListAdapter.addHeaderView(specHeaderView);
        businessRecordRecyView.setAdapter(mMemberListAdapter);
        // The first load passes no RefreshLayout, so successMemberManage takes the header path and
        // fills page 0 for the current day.
        loadVisitOperation(null, true, mPage, todaystart, todayend,pos);
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).
                statusBarDarkFont(true, 0.2f).
                flymeOSStatusBarFontColor(R.color.transparent).init();
    }

    @Override
    public void setComponentListener() {
        memberManage.setOnClickListener(this);
        imageBack.setOnClickListener(this);
        mMemberListAdapter.setOnItemClickListener(this);
        mrefreshLayout.setOnLoadmoreListener(this);
        mrefreshLayout.setOnRefreshListener(this);
        businessRecyClerView.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_member_manage:
                Intent putforward = new Intent(MemberManageActivity.this, MemberCoreActivity.class);
                startActivity(putforward);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
        // Reads the tapped row from the adapter's data list and passes its member id, sex and pay
        // type to MemberDetailsActivity under the keys shown.
        List<MemberManageBean.DataBeanX.DataBean> data = adapter.getData();
        String id = data.get(position).getMember_id();
        String member_sex = data.get(position).getMember_sex();
        String phonenum = data.get(position).getMember_mobile();
        String nickName = data.get(position).getMember_name();
        String pay_type = data.get(position).getPay_type();
        Intent memberdetails = new Intent(MemberManageActivity.this, MemberDetailsActivity.class);
        memberdetails.putExtra("member_details", id);
        memberdetails.putExtra("member_sex", member_sex);
        memberdetails.putExtra("pay_type", pay_type);
        startActivity(memberdetails);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load-more continues the picked range when istiem is set, otherwise the current day; when
        // there is no more data it only stops the spinner and shows a toast.
        if (mIsMoreData) {
            mPage++;
            if (istiem) {
                loadVisitOperation(refreshlayout, false, mPage, todaystartT, todayendE,pos);
            } else {
                loadVisitOperation(refreshlayout, false, mPage, todaystart, todayend,pos);
            }
        } else {
            refreshlayout.finishLoadmore();
            ToastUtils.showLong(getString(R.string.not_more_data_hint));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh restarts at page 1 and turns load-more back on before fetching.
        mPage = 1;
        mIsMoreData = true;
        if (istiem) {
            loadVisitOperation(refreshlayout, true, mPage, todaystartT, todayendE,pos);
        } else {
            loadVisitOperation(refreshlayout, true, mPage, todaystart, todayend,pos);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {

        // Maps the large pager position onto one of the three header views; the local pos shadows
        // the field and is copied into it. Example: moving from 1073741823 to 1073741824 gives pos
        // 1.
        int pos = i % 3;
        mPage = 1;
        this.pos = pos;

        // A position equal to preItem is ignored. A higher position sets both day fields from
        // TimeUtil.getNexttodayDay, and a lower one from TimeUtil.getNextDay, each applied to the
        // current start day.
        if (i != preItem) {
            if (i > preItem) {

                try {
                    Date date = TimeUtil.stringToDate(todaystart, "yyyy-MM-dd");
                    todaystart = TimeUtil.getNexttodayDay(date);
                    todayend = TimeUtil.getNexttodayDay(date);
                    String curData = TimeUtil.getCurData();
                    // Dates are compared as strings, which follows calendar order when both are
                    // zero-padded yyyy-MM-dd text; setIsCanScroolRilth(false) is called once the
                    // shown day is the current day or later, and true while it is earlier.
                    int copare = todaystart.compareTo(curData);
                    if (copare >= 0) {
                        businessRecyClerView.setIsCanScroolRilth(false);
                    } else {
                        businessRecyClerView.setIsCanScroolRilth(true);
                    }
                } catch (ParseException e) {
                    // If the day cannot be parsed, the day fields stay unchanged and the same day
                    // is requested again below.
                    e.printStackTrace();
                }

                preItem = i;
                // A swipe always reloads from page 1 with the day fields and drops any picked
                // range, so later refreshes use the day again.
                loadVisitOperation(null, true, mPage, todaystart, todayend,pos);
                istiem = false;
            } else if (i < preItem) {

                try {
                    Date date = TimeUtil.stringToDate(todaystart, "yyyy-MM-dd");
                    todaystart = TimeUtil.getNextDay(date);
                    todayend = TimeUtil.getNextDay(date);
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
                preItem = i;
                loadVisitOperation(null, true, mPage, todaystart, todayend,pos);
                istiem = false;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void loadVisitOperation(RefreshLayout refreshLayout, boolean isfresh, int page, String todaystart, String todayend,int i) {
        // Without a network the spinner is stopped, and for a load-more the page raised by
        // onLoadmore is lowered back; this uses the activity's mrefreshLayout, not the
        // refreshLayout argument.
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            if (mrefreshLayout != null) {
                if (isfresh) {
                    mrefreshLayout.finishRefresh();
                } else {
                    mPage -= 1;
                    mrefreshLayout.finishLoadmore();
                }
            }
            ToastUtils.showLong(getString(R.string.error_net_work_hint));
        } else {
            if (mMemberManageImpl != null) {
                // The URL is built by formatting a string resource with the base address and the
                // endpoint path.
                String requestUrl = String.format(getString(R.string.joint_string_and_string), "http://shop.example/?r=", "pd-store-xin/get-fans-list");
                // The store id is read from shared preferences under login_user_sid, falling back
                // to an empty string.
                String uid = SharedPreferenceUtil.getInstance(this).getString("login_user_sid", "");
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("store_id", uid);
                hashMap.put("pagesize", "10");
                hashMap.put("page", page + "");
                hashMap.put("start_time", todaystart);
                hashMap.put("end_time", todayend);
                // i is the header page index; successMemberManage uses its pot argument to choose
                // which page in ivMembers to fill.
                mMemberManageImpl.getMemberManage(requestUrl, hashMap, R.mipmap.icon_load,
                        getString(R.string.load_login_message), refreshLayout, isfresh,i);
            }
        }
    }

    @Override
    public void successMemberManage(MemberManageBean memberManageBean, RefreshLayout refreshLayout, boolean isRefresh, int pot) {
        Log.i("520it","111");
        if (memberManageBean.isStatus()) {
            mrefreshLayout.finishRefresh();
            List<MemberManageBean.DataBeanX.DataBean> dataBeanList = memberManageBean.getData().getData();
           // Header path: rebinds the adapter, fills header page pot from the response info and
           // replaces the list.
           if (refreshLayout == null){
               Log.i("520it","000");
               if (mMemberListAdapter == null) {
                   mMemberListAdapter = new ToDayMemberAdapter(R.layout.item_membaerlist,dataBeanList);
                }
               businessRecordRecyView.setAdapter(mMemberListAdapter);
               String moneys = memberManageBean.getData().getInfo().getAllnums();
               double ratio = memberManageBean.getData().getInfo().getRatio();
               String nums = memberManageBean.getData().getInfo().getNums();
               // Views are looked up inside the page chosen by pot on every load, since the three
               // pages share one layout.
               LinearLayout back = (LinearLayout) ivMembers.get(pot).findViewById(R.id.ll_mainview);
               TextView prfoit = (TextView) ivMembers.get(pot).findViewById(R.id.tv_item_business_Profit);
               TextView busiess = (TextView) ivMembers.get(pot).findViewById(R.id.tv_business_up_Profit);
               TextView money = (TextView) ivMembers.get(pot).findViewById(R.id.tv_business_money);
               TextView mus = (TextView) ivMembers.get(pot).findViewById(R.id.tv_business_transaction);

               TextView danwei = (TextView) ivMembers.get(pot).findViewById(R.id.tv_danwei);
               TextView jiayoyi = (TextView) ivMembers.get(pot).findViewById(R.id.tv_jiaoyiji);
               TextView shuj = (TextView) ivMembers.get(pot).findViewById(R.id.tv_shuj);
               // setOnClickListener replaces any earlier listener, so repeating this on every load
               // does not stack listeners.
               mus.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       Intent putforward = new Intent(MemberManageActivity.this, MemberCoreActivity.class);
                       startActivity(putforward);
                   }
               });
               danwei.setText("人");
               jiayoyi.setText("会员总数(人)");
               shuj.setText("同比数据");
               // The member total (allnums) is only shown when nums is not empty, and nums fills
               // the other count field.
               if (!StringUtil.isEmpty(nums)) {
                   mus.setText(moneys);
               }
               // Label order: the start day, then the range text if istiem, then 今日新增 with the
               // today background when the start day is the current day, and finally the range
               // text again when both hold. A picked range leaves the day fields unchanged, so
               // this test still uses the last swiped day.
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
               if (!StringUtil.isEmpty(nums)) {
                   money.setText(nums);
               }
               // A ratio above zero shows the up arrow, and zero or below shows the down arrow.
               // setBounds is needed because setCompoundDrawables draws nothing for a drawable
               // without bounds.
               if (ratio > 0) {
                   Drawable rightDrawable = getResources().getDrawable(R.mipmap.ic_jiantou_shang);
                   rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                   busiess.setCompoundDrawables(null, null, rightDrawable, null);
               } else {
                   Drawable rightDrawable = getResources().getDrawable(R.mipmap.ic_jiantou_xia);
                   rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                   busiess.setCompoundDrawables(null, null, rightDrawable, null);
               }
               busiess.setText(ratio + "%");
               // The dialog is built once and keeps its selection callback; later taps only reset
               // its buttons and show it if it is hidden.
               ivMembers.get(pot).findViewById(R.id.image_backview).setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {

                               String beginDeadTime = "2016-01-01";
                               if (mDoubleTimeSelectDialog == null) {
                                   mDoubleTimeSelectDialog = new DoubleTimeSelectDialog(MemberManageActivity.this, beginDeadTime, defaultWeekBegin,defaultWeekEnd);
                                   // reload the list for the selected date range
                                   mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {

                                       @Override
                                       public void onSelectFinished(String startTime, String endTime) {
                                           // A picked range restarts at page 1, remembers the
                                           // range for refresh and load-more, and reloads through
                                           // the header path on the current header page.
                                           mPage = 1;
                                           time = startTime + "至" + endTime;
                                           todaystartT = startTime;
                                           todayendE = endTime;
                                           istiem = true;
                                           loadVisitOperation(null, true, mPage, startTime, endTime,pos);
                                       }
                                   });
                                   mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                       @Override
                                       public void onDismiss(DialogInterface dialog) {

                                       }
                                   });
                               }
                               if (!mDoubleTimeSelectDialog.isShowing()) {
                                   mDoubleTimeSelectDialog.recoverButtonState();
                                   mDoubleTimeSelectDialog.show();
                               }

                           }
                       }
               );

               // The header path turns load-more back on and replaces the list whether or not the
               // page is empty.
               mIsMoreData = true;
               if (dataBeanList.size() <= 0) {
                   Log.i("520it","11");
                  if (mMemberListAdapter != null){
                      Log.i("520it","22");
                      mMemberListAdapter.replaceData(dataBeanList);
                      mMemberListAdapter.notifyDataSetChanged();
                  }

               } else {
                   Log.i("520it","33");
                  if (mMemberListAdapter != null){
                      Log.i("520it","44");
                      mMemberListAdapter.setNewData(dataBeanList);
                      mMemberListAdapter.notifyDataSetChanged();
                  }
                   }
           }else {
               Log.i("520it","555");
               // List path: a refresh, or a load-more while mPage is 1, replaces the data, and any
               // later page is appended. An empty refresh only stops the spinner, while an empty
               // load-more turns load-more off and shows the no-more-data toast.
               if (dataBeanList.size() > 0) {
                   Log.i("520it","666");
                   if (isRefresh) {
                       Log.i("520it","777");
                       if (mMemberListAdapter != null) {
                           Log.i("520it","888");
                           mMemberListAdapter.setNewData(dataBeanList);
                           refreshLayout.finishRefresh();
                       }
                   } else {
                       Log.i("520it","999");
                       if (mMemberListAdapter != null) {
                           Log.i("520it","1010");
                           if (mPage == 1) {
                               Log.i("520it","1111");
                               mMemberListAdapter.setNewData(dataBeanList);
                           } else {
                               Log.i("520it","1212");
                               mMemberListAdapter.addData(dataBeanList);
                           }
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


        } else {
            // A false status only attaches the empty view to the adapter.
            if (mMemberListAdapter != null) {
                mMemberListAdapter.setEmptyView(mEmptyView);
            }
        }

    }

    @Override
    public void loseMemberManage(String mes) {
        // Stops the refresh spinner. If a load-more was running, the page number it raised is
        // lowered again so the next attempt asks for the same page, and then the message is shown.
        mrefreshLayout.finishRefresh();
        if (mrefreshLayout.isLoading()) {
            mPage--;
            mrefreshLayout.finishLoadmore();
        }
        ToastUtils.showLong(mes);
    }
}
