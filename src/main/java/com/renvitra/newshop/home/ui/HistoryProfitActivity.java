/*
 * Shows a paged list of profit records under a header with totals and an optional date range,
 * loading each page through the presenter. initializeComponent builds the header and adapter, and
 * initializeOperation triggers a refresh that reaches onRefresh. loadVisitOperation sends the
 * request, and the presenter answers through successHistoryProfit or loseHistoryProfit. Refresh,
 * load-more and the date dialog share the page counter, the more-data flag and the chosen start
 * and end times, so a picked range applies to every later request. A second dialog lets the user
 * pick a label for the header text tv_symx.
 */
package com.renvitra.newshop.home.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvitra.base.BaseApplication;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.bean.HistoryProfitBean;
import com.renvitra.newshop.home.ui.adpter.EncouragingRecordAdapter;
import com.renvitra.newshop.login.persenter.HistoryProfitImpl;
import com.renvitra.newshop.login.view.HistoryProfitView;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.MeEncouragingActivity;
import com.renvitra.shop.time.DoubleTimeSelectDialog;
import com.renvitra.utils.EaseCommonUtils;
import com.renvitra.utils.RecyclerViewUtil;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史收益
 */
public class HistoryProfitActivity extends RequestBaseActivity<HistoryProfitView, HistoryProfitImpl> implements HistoryProfitView, OnRefreshListener, OnLoadmoreListener {


    /**
     * Passed as the initial range of the date dialog when it is first created; nothing in this
     * class assigns them.
     */
    public String defaultWeekBegin;
    public String defaultWeekEnd;
    private RecyclerView recyRecord;
    private View specHeaderView;
    private TextView historyMoney;
    private TextView historyRule;
    private ImageView imageBack;
    private TextView historyForward;
    private HistoryProfitImpl mHistoryProfitImpl;
    /**
     * Backing list handed to the adapter; it is created in initview, which runs before the adapter
     * is built, so the adapter never receives null.
     */
    private List<HistoryProfitBean.DataBean.DetailBean.ListBean> mData;
    private EncouragingRecordAdapter mEncouragingRecordAdapter;
    private SmartRefreshLayout refreshLayout;

    /**
     * 分页
     */
    private int mPage = 1;

    @Override
    protected HistoryProfitImpl createPresenter() {

        // Built once and reused by every request in loadVisitOperation; while it is null,
        // loadVisitOperation sends nothing.
        if (mHistoryProfitImpl == null) {
            mHistoryProfitImpl = new HistoryProfitImpl();
        }
        return mHistoryProfitImpl;
    }

    /**
     * 判断是否还有更多的数据
     */
    private boolean mIsMoreData;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_history;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {

        // Must run first because the adapter needs mData and recyRecord, and the header view it
        // adds is inflated here.
        initview();

        //设置RecyclerView的样式
        RecyclerViewUtil.getRecyclerListViewType(HistoryProfitActivity.this, recyRecord, 1);
        // The guard keeps the adapter and its single header from being created twice if this
        // method runs again.
        if (mEncouragingRecordAdapter == null) {

            mEncouragingRecordAdapter = new EncouragingRecordAdapter(R.layout.item_historyprofit, mData);
            recyRecord.setAdapter(mEncouragingRecordAdapter);
            //添加RecyclerView的头部
            mEncouragingRecordAdapter.addHeaderView(specHeaderView);

        }
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.blue_color).init();
    }

    private void initview() {

        mData = new ArrayList<>();
        imageBack = findView(R.id.image_back);
        historyForward = findView(R.id.tv_history_forward);
        recyRecord = findView(R.id.recy_history_record);

        // The totals, the date range row and the filter label all live in this header, which
        // scrolls with the list rather than sitting fixed in the layout.
        specHeaderView = LayoutInflater.from(this).inflate(R.layout.item_historyprofit_header, null);
        historyMoney = specHeaderView.findViewById(R.id.tv_history_money);
        historyRule = specHeaderView.findViewById(R.id.tv_tv_history_rule);
        mImageHistory = specHeaderView.findViewById(R.id.image_historyprofit);
        tv_symx = specHeaderView.findViewById(R.id.tv_symx);
        tv_page = specHeaderView.findViewById(R.id.tv_page);
        tv_all = specHeaderView.findViewById(R.id.tv_all);
        refreshLayout = findView(R.id.coupon_refreshLayout);
        //时间的选择
        tv_start = specHeaderView.findViewById(R.id.tv_start);
        tv_end = specHeaderView.findViewById(R.id.tv_end);
        line_time = specHeaderView.findViewById(R.id.line_time);
        // The date row stays hidden until a range is chosen in the dialog, which then shows it and
        // hides the forward text and total money.
        line_time.setVisibility(View.GONE);
        line_gone_time_sai = specHeaderView.findViewById(R.id.line_gone_time_sai);
        tv_forward = specHeaderView.findViewById(R.id.tv_forward);
        tv_forward.setVisibility(View.VISIBLE);
        //禁止内容不满一页上拉加載
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void initializeOperation() {
        // autoRefresh leads to onRefresh, so the first request asks for page 1 with start and end
        // times still null.
        refreshLayout.autoRefresh();
    }

    @Override
    public void setComponentListener() {

        // All these views share the onClick switch below; the filter dialog's items are added to
        // it later by initViewPop.
        imageBack.setOnClickListener(this);
        historyForward.setOnClickListener(this);
        historyRule.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        mImageHistory.setOnClickListener(this);
        tv_symx.setOnClickListener(this);
    }

    private ImageView mImageHistory;
    private String HistorystartTime = null;
    private String HistoryendTime = null;
    private DoubleTimeSelectDialog mDoubleTimeSelectDialog;
    private TextView tv_symx;
    private TextView tv_page;
    private TextView tv_all;
    private TextView tv_start;
    private TextView tv_end;
    private LinearLayout line_time;
    private LinearLayout line_gone_time_sai;
    private AlertDialog mLocalBuilder;
    private TextView mTvPytGli;
    private TextView mTvPytDdbt;
    private TextView mTvPayedit_s;
    private TextView tv_forward;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            //返回
            case R.id.image_back:
                this.finish();
                break;

            //转额到余额
            case R.id.tv_history_forward:

                Intent putforward = new Intent(HistoryProfitActivity.this,MeEncouragingActivity.class);
                startActivity(putforward);

            break;
            //使用时间筛选
            case R.id.image_historyprofit:

                // 可选择的最早日期
                String beginDeadTime = "2016-01-01";

                // The dialog is created only once, so later opens reuse it and its defaults come
                // from the first creation.
                if (null==mDoubleTimeSelectDialog) {
                    mDoubleTimeSelectDialog = new DoubleTimeSelectDialog(this, beginDeadTime, defaultWeekBegin, defaultWeekEnd);
                    mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
                        @Override
                        public void onSelectFinished(String startTime, String endTime) {

                            // Stored range is passed by every later refresh and load-more; nothing
                            // in this class clears it again.
                            HistorystartTime = startTime;
                            HistoryendTime = endTime;
                            tv_start.setText(startTime);
                            tv_end.setText(endTime);
                            // Page resets to 1 and the request is sent in refresh mode, so the
                            // filtered results replace the list instead of being appended.
                            mPage = 1;
                            tv_forward.setVisibility(View.GONE);
                            historyMoney.setVisibility(View.GONE);
                            line_time.setVisibility(View.VISIBLE);

                            line_gone_time_sai.setVisibility(View.VISIBLE);
                            loadVisitOperation(refreshLayout, true,mPage,HistorystartTime,HistoryendTime);

                        }
                    });

                    mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });
                }
                // Button state is restored and the dialog shown only if it is not already on
                // screen, so a double tap does nothing extra.
                if (!mDoubleTimeSelectDialog.isShowing()) {
                    mDoubleTimeSelectDialog.recoverButtonState();
                    //显示
                    mDoubleTimeSelectDialog.show();
                }
                break;
            //规则
            case R.id.tv_tv_history_rule:

                //收益规则
                Intent historyProfit = new Intent(HistoryProfitActivity.this, EncouragingRuleActivity.class);
                startActivity(historyProfit);

                break;
            //弹窗
            case R.id.tv_symx:
                pop();
                break;
            // Copies the chosen option's text into the header label; no request is sent, so the
            // list itself is not reloaded by this choice.
            case R.id.tv_pyt_gli:
                tv_symx.setText(mTvPytGli.getText());
                // These ids exist only inside the dialog built by pop(), so mLocalBuilder is
                // always set when they are clicked.
                mLocalBuilder.dismiss();
                break;
            case R.id.tv_pyt_ddbt:
                tv_symx.setText(mTvPytDdbt.getText());
                mLocalBuilder.dismiss();
                break;
            case R.id.tv_payedit_s:
                mLocalBuilder.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 明细筛选的dialog
     */
    private void pop() {
        // A new dialog is created on each tap and replaces the reference in mLocalBuilder, which
        // the option clicks use to dismiss it.
        mLocalBuilder = new AlertDialog.Builder(HistoryProfitActivity.this, R.style.dialogNoBg).create();
        View Views = View.inflate(HistoryProfitActivity.this, R.layout.all_screening, null);
        initViewPop(Views);
        mLocalBuilder.setView(Views);
        // The width is changed after show() and set to the full display width, so the dialog spans
        // the screen.
        mLocalBuilder.show();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mLocalBuilder.getWindow().getAttributes();
        lp.width = display.getWidth();
        mLocalBuilder.getWindow().setAttributes(lp);
    }

    private void initViewPop(View views) {
        // The shared screening layout hides this section by default; this screen turns it on.
        views.findViewById(R.id.line_encourage).setVisibility(View.VISIBLE);
        mTvPytGli = views.findViewById(R.id.tv_pyt_gli);
        mTvPytDdbt = views.findViewById(R.id.tv_pyt_ddbt);
        mTvPayedit_s = views.findViewById(R.id.tv_payedit_s);
        mTvPytGli.setOnClickListener(this);
        mTvPytDdbt.setOnClickListener(this);
        mTvPayedit_s.setOnClickListener(this);
    }
    @Override
    public void successHistoryProfit(Context context, Activity activity, RefreshLayout refreshLayout, boolean isRefresh, HistoryProfitBean mHistoryProfitBean) {

        Log.i("520it","111");
        // The header amount changes only when the response carries a non-empty value, so an empty
        // one leaves the previous text.
        String cash_amount = mHistoryProfitBean.getData().getAmount().getCash_amount();
        if (!StringUtil.isEmpty(cash_amount)){
            historyMoney.setText(cash_amount);
        }
        // Count and total are overwritten by every response, load-more pages included, so the
        // header shows the latest server figures.
        int listnums = mHistoryProfitBean.getData().getListnums();
        double listamounts = mHistoryProfitBean.getData().getListamounts();
        tv_page.setText(String.valueOf(listnums));
        tv_all.setText(String.valueOf(listamounts));

        List<HistoryProfitBean.DataBean.DetailBean.ListBean> list = mHistoryProfitBean.getData().getDetail().getList();
        // A non-empty page moves mPage forward: a refresh sends page 1 and leaves mPage at 2, so
        // the next load-more asks for page 2 and then 3.
        if (list.size() > 0) {
            Log.i("520it","222");
            mPage += 1;
            // A refresh replaces the contents of mData and hands the same list back to the
            // adapter, while a load-more appends through addData.
            if (isRefresh) {
                Log.i("520it","333");
                if (mEncouragingRecordAdapter != null) {
                    Log.i("520it","444");
                    //获取数据刷新列表
                    mData.clear();
                    mData.addAll(list);
                    mEncouragingRecordAdapter.setNewData(mData);
                    refreshLayout.finishRefresh();
                }
            } else {
                Log.i("520it","555");
                if (mEncouragingRecordAdapter != null) {
                    Log.i("520it","666");
                    mEncouragingRecordAdapter.addData(list);
                    refreshLayout.finishLoadmore();
                }
            }
            // Any non-empty page keeps load-more enabled; only an empty load-more page turns it
            // off.
            mIsMoreData = true;
        } else {
            Log.i("520it","777");
            // An empty refresh empties the list and stops both indicators; mIsMoreData keeps the
            // true value set by onRefresh.
            if (isRefresh) {
                Log.i("520it","888");
                refreshLayout.finishRefresh();
                mData.clear();
                mEncouragingRecordAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadmore();
            } else {
                Log.i("520it","999");
                // Blocks further load-more requests until the next refresh sets the flag again.
                mIsMoreData = false;
                refreshLayout.finishLoadmore();
                ToastUtils.showLong(getString(R.string.not_more_data_hint));
            }

        }


    }

    @Override
    public void loseHistoryProfit(Context context, Activity activity, RefreshLayout refreshLayout, boolean isRefresh, String message) {
        // Shows the server message and stops the indicator for this request mode; mPage is
        // unchanged, so a retry asks for the same page.
        Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
        //判断是否有刷新
        if (refreshLayout!=null){
            if (isRefresh){

                refreshLayout.finishRefresh();
            }else {

                refreshLayout.finishLoadmore();
            }
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The flag and page are reset before the request so a refresh always starts from page 1
        // and re-enables load-more.
        mIsMoreData = true;
        mPage = 1;
        loadVisitOperation(refreshlayout, true,mPage,HistorystartTime,HistoryendTime);

    }

    /**
     * The mPage parameter hides the field, so the page sent is whatever the caller passes; this
     * method does not change the counter.
     */
    private void loadVisitOperation(RefreshLayout refreshlayout, boolean isRefresh, int mPage, String startTime, String endTime) {

        // When offline, the matching indicator is stopped and a toast shown, and no request is
        // made.
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())){

            if (refreshLayout != null) {
                if(isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
            ToastUtils.showLong(getString(R.string.error_net_work_hint));
        }else {

            if (mHistoryProfitImpl!=null){


                // The request URL is built by joining two strings through a format string
                // resource.
                String requestUrl = String.format(getString(R.string.joint_string_and_string), "http://api.example/?r=", "excitation/getamount1");

                // Falls back to an empty member id when no login uid is stored.
                String uid = SharedPreferenceUtil.getInstance(this).getString("login_uid", "");
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("type", "2");
                // Ten records per page; start_time and end_time stay null until a range is picked
                // in the date dialog.
                hashMap.put("pagesize", "10");
                hashMap.put("page",""+mPage);
                hashMap.put("member_id", uid);
                hashMap.put("start_time", startTime);
                hashMap.put("end_time", endTime);

                mHistoryProfitImpl.getHistoryProfit(getApplicationContext(), this, requestUrl, hashMap, R.mipmap.icon_load, getString(R.string.load_login_message),refreshlayout,isRefresh);
            }
        }

        // Runs on every call, online or not, and replaces the previous listener; a tap opens the
        // detail screen with that record's type and id.
        mEncouragingRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HistoryProfitBean.DataBean.DetailBean.ListBean> data = adapter.getData();
                String type = data.get(position).getType();
                String id = data.get(position).getId();
                Intent intent = new Intent().setClass(HistoryProfitActivity.this, EncouragingGoldOneActivity.class);
                intent.putExtra("type", ""+type);
                intent.putExtra("id", ""+id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Requests the next page only while more data is expected; otherwise it ends the load-more
        // at once and tells the user.
        if (mIsMoreData) {
            //判断是否有刷新
            loadVisitOperation(refreshlayout, false,mPage, HistorystartTime, HistoryendTime);
        } else {
            refreshlayout.finishLoadmore();
            ToastUtils.showLong(getString(R.string.not_more_data_hint));
        }

    }
}
