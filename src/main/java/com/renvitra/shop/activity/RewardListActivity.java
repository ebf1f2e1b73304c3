/*
 * Shows a paged list of red packets the store has sent, fetched from a server with pull-to-refresh
 * and load-more. A refresh resets mPage to 1 and replaces the adapter data. A load-more increments
 * mPage and appends, and a failed request rolls the increment back through finishFailedRequest.
 * mIsMoreData is set by refreshes and cleared when a later page comes back empty, and it gates
 * further load-more requests. An empty first page shows an empty view.
 */
package com.renvitra.shop.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.adapter.RewardListAdapter;
import com.renvitra.shop.bean.RewardListBean;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.EaseCommonUtils;
import com.renvitra.utils.RecyclerViewUtil;
import com.renvitra.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardListActivity extends SuperBaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadmoreListener {
    private ImageView ivBack;
    private TextView tvTitle;
    private RecyclerView rvRewardList;
    private SmartRefreshLayout mRefresh;

    /**
     * Backing list passed to the adapter at construction; later pages go through the adapter's
     * setNewData and addData.
     */
    private List<RewardListBean.DataBean> CouponList = new ArrayList<>();
    private RewardListAdapter rewardListAdapter;
    /**
     * Page last requested, starting at 1; stepped back on a failed load-more so the next attempt
     * asks for the same page again.
     */
    private int mPage = 1;
    /**
     * Starts false, so a load-more before the first successful refresh only ends the gesture. A
     * refresh returning a non-null list sets it true, and an empty later page sets it false.
     */
    private boolean mIsMoreData;
    /**
     * Created on the first empty result and reused afterwards.
     */
    private EmptyView mEmptyView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_list_reward;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        ivBack = (ImageView) findView(R.id.iv_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        rvRewardList = (RecyclerView) findView(R.id.list_reward_rv);
        mRefresh = (SmartRefreshLayout) findView(R.id.coupon_refreshLayout);
    }

    @Override
    public void setComponentListener() {
        ivBack.setOnClickListener(this);
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadmoreListener(this);
    }

    @Override
    public void initializeOperation() {
        tvTitle.setText("已发红包");
        //设置管理器
        RecyclerViewUtil.getRecyclerListViewType(this, rvRewardList, 1);
        //初始化适配器
        rewardListAdapter = new RewardListAdapter(CouponList);
        rvRewardList.setAdapter(rewardListAdapter);
        // Triggers onRefresh, which loads the first page.
        mRefresh.autoRefresh();
    }

    /**
     * 重写设置当前页面的状态栏
     */
    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.black_text)
                .init();
    }

    /**
     * 列表请求
     *
     * @param refreshLayout
     * @param isRefresh
     * @param page
     */
    private void listRequest(final RefreshLayout refreshLayout, final boolean isRefresh, int page) {

        // Without a network no request is sent; finishFailedRequest still stops the spinner and,
        // for load-more, undoes the page increment.
        if (!EaseCommonUtils.isNetWorkConnected(this.getApplicationContext())) {
            ToastUtils.showShort(getString(R.string.error_net_work_hint));
            finishFailedRequest(refreshLayout, isRefresh);
            return;
        }
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("store_id", getUserId_2());
        hashMap.put("page", page + "");
        OkHttpGoUtil.getInstance()
                .getRequest("http://pd.shop.example/index.php?r=pd-store/store-packet-list", hashMap, this, RewardListBean.class, new OkHttpCallBack<RewardListBean>() {
                    @Override
                    public void onResponse(RewardListBean couponListBean) {
                        if (couponListBean != null) {
                            if (couponListBean.isStatus()) {
                                List<RewardListBean.DataBean> dataBeen = couponListBean.getData();
                                if (dataBeen != null) {
                                    if (isRefresh) {
                                        // An empty first page shows the empty view instead of an
                                        // empty list.
                                        if (dataBeen.size() <= 0) {
                                            updateEmptyViewState(refreshLayout, isRefresh);
                                        } else {
                                            rewardListAdapter.setNewData(dataBeen);
                                            refreshLayout.finishRefresh();
                                        }
                                        // A refresh re-enables load-more even when the first page
                                        // was empty.
                                        mIsMoreData = true;
                                    } else {
                                        if (dataBeen.size() <= 0) {
                                            // An empty later page marks the end, so later
                                            // load-more calls only show the no-more-data hint.
                                            mIsMoreData = false;
                                            ToastUtils.showShort(getString(R.string.not_more_data_hint));
                                        } else {
                                            rewardListAdapter.addData(dataBeen);
                                        }
                                        refreshLayout.finishLoadmore();
                                    }
                                } else if (isRefresh) {
                                    // A missing data list on refresh is treated like an empty one.
                                    updateEmptyViewState(refreshLayout, isRefresh);
                                } else {
                                    refreshLayout.finishLoadmore();
                                }
                            } else {
                                // The server reported a failure; its message is shown, and for
                                // load-more the page counter is restored.
                                ToastUtils.showShort(couponListBean.getMsg());
                                finishFailedRequest(refreshLayout, isRefresh);
                            }
                        }

                    }

                    @Override
                    public void onErrorResponse(String msg) {
                        ToastUtils.showShort(msg);
                        finishFailedRequest(refreshLayout, isRefresh);
                    }

                    @Override
                    public void onResponseNull(String error) {

                    }
                });
    }

    /**
     * 更新页面的状态
     */
    private void updateEmptyViewState(RefreshLayout refreshLayout, boolean isRefresh) {

        // Stops whichever spinner is active before showing the empty state.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(this);
        }
        mEmptyView.setEmptyText("暂无红包");
        mEmptyView.setEmptyDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.no_hongbao));
        mEmptyView.setEmptyTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_black));
        mEmptyView.setEmptyTextColor(ContextCompat.getColor(this, R.color.text_gray));
        mEmptyView.showEmpty("暂无红包");
        if (rewardListAdapter != null) {
            // Clears rows left from an earlier refresh so only the empty view shows.
            rewardListAdapter.setNewData(new ArrayList<RewardListBean.DataBean>());
            rewardListAdapter.setEmptyView(mEmptyView);
        }
    }

    /**
     * Ends the active spinner, and for load-more also steps mPage back. For example, a failed
     * request for page 3 returns mPage to 2, so the next load-more asks for page 3 again.
     */
    private void finishFailedRequest(RefreshLayout refreshLayout, boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            mPage -= 1;
            refreshLayout.finishLoadmore();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarts from the first page, and listRequest replaces the data instead of appending it.
        mPage = 1;
        listRequest(refreshlayout, true, mPage);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

        // Requests the next page only while more data is expected; otherwise the load-more gesture
        // ends at once with a hint.
        if (mIsMoreData) {
            mPage += 1;
            listRequest(refreshlayout, false, mPage);
        } else {
            refreshlayout.finishLoadmore();
            ToastUtils.showShort(getString(R.string.not_more_data_hint));
        }
    }
}
