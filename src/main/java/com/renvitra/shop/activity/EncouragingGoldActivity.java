/*
 * Shows a paged list of encouraging-gold detail records for the logged-in member, fetched ten at a
 * time from a remote endpoint. The refresh layout drives the flow: onRefresh resets to page 1 and
 * replaces the adapter rows, while onLoadmore moves to the next page and appends rows. Every
 * response path in listRequest, including the empty-view helper, ends the matching refresh or
 * load-more animation. The first load comes from autoRefresh, which reaches onRefresh through the
 * listener registered in setComponentListener. The fields mPage and mIsMoreData are shared between
 * the pull callbacks and the network callbacks, so a failed load-more steps the page back.
 */
package com.renvitra.shop.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.adapter.RecyEncouragingAdapter;
import com.renvitra.shop.bean.EncouragingBean;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.RecyclerViewDivider;
import com.renvitra.utils.RecyclerViewUtil;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EncouragingGoldActivity extends SuperBaseActivity implements OnRefreshListener, OnLoadmoreListener {


    private ImageView mivback;
    private TextView mTitle;
    private SmartRefreshLayout mrefreshLayout;
    private RecyclerView mRecyEncouraging;
    private RecyEncouragingAdapter mRecyEncouragingAdapter;
    /**
     * A 1-based page index, sent as the page parameter. It is raised before each load-more request
     * and lowered again when that request fails, so the next pull retries the same page.
     */
    private int mPage = 1;      //加载页数
    /**
     * Set to false once a load-more returns an empty list, and set back to true by every refresh
     * that returns a list. It starts as false, so a load-more before any refresh only shows the
     * no-more-data hint.
     */
    private boolean mIsMoreData;
    /**
     * 空视图
     **/
    private EmptyView mEmptyView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_encouraging_gold;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        mivback = findView(R.id.iv_back);
        mTitle = findView(R.id.tv_title);
        mTitle.setText("鼓励金明细");
        mrefreshLayout = findView(R.id.coupon_refreshLayout);
        mRecyEncouraging = findView(R.id.recy_encouraging);
        RecyclerViewUtil.getRecyclerListViewType(this, mRecyEncouraging, 1);
        //设置分割线
        mRecyEncouraging.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(mActivity, R.color.prompt_button_color)));
        mRecyEncouragingAdapter = new RecyEncouragingAdapter(R.layout.item_encouragin);
        mRecyEncouraging.setAdapter(mRecyEncouragingAdapter);


    }

    @Override
    public void initializeOperation() {
        mrefreshLayout.autoRefresh();
    }

    /**
     * The parameter mPage shadows the field of the same name, so the callbacks change the field
     * through EncouragingGoldActivity.this. isRefresh chooses between replacing and appending
     * rows, and between finishRefresh and finishLoadmore.
     */
    private void listRequest(RefreshLayout refreshlayout, final boolean isRefresh, int mPage) {

        // If no login uid is stored, member_id is the empty default and the request is still sent.
        String member_id = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_uid", "");
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("page", mPage + "");
        hashMap.put("pagesize", "10");
        hashMap.put("member_id", member_id);
        hashMap.put("type", "2");
        OkHttpGoUtil.getInstance().getRequest("http://api.shop.example/?r=excitation/getamount", hashMap, this, EncouragingBean.class, new OkHttpCallBack<EncouragingBean>() {

            @Override
            public void onResponse(EncouragingBean encouragingBean) {
                if (null != encouragingBean) {
                    if (encouragingBean.isStatus()) {
                        List<EncouragingBean.DataBean.DetailBean.ListBean> dataBeen = encouragingBean.getData().getDetail().getList();
                        if (dataBeen != null) {
                            if (isRefresh) {
                                // An empty first page shows the empty view. updateEmptyViewState
                                // also finishes the refresh animation.
                                if (dataBeen.size() <= 0) {
                                    updateEmptyViewState(refreshlayout, isRefresh);
                                } else {
                                    mRecyEncouragingAdapter.setNewData(dataBeen);
                                    refreshlayout.finishRefresh();
                                }
                                // Any refresh that returns a list enables load-more, even a short
                                // one. The end of the data is only detected when a later page
                                // comes back empty.
                                mIsMoreData = true;
                            } else {
                                // Example: page 3 returns an empty list. mIsMoreData becomes false
                                // and mPage stays at 3, so later pulls stop in onLoadmore without
                                // sending a request.
                                if (dataBeen.size() <= 0) {
                                    mIsMoreData = false;
                                    ToastUtils.showShort(getString(R.string.not_more_data_hint));
                                } else {
                                    mRecyEncouragingAdapter.addData(dataBeen);
                                }
                                refreshlayout.finishLoadmore();
                            }
                        } else if (isRefresh) {
                            updateEmptyViewState(refreshlayout, isRefresh);
                        } else {
                            refreshlayout.finishLoadmore();
                        }
                    } else if (isRefresh) {
                        refreshlayout.finishRefresh();
                    } else {
                        refreshlayout.finishLoadmore();
                    }
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                if (isRefresh) {
                    refreshlayout.finishRefresh();
                } else {
                    // Undoes the increment made in onLoadmore, so a retry asks for the same page.
                    EncouragingGoldActivity.this.mPage--;
                    refreshlayout.finishLoadmore();
                }
                ToastUtils.showShort(msg);
            }

            @Override
            public void onResponseNull(String error) {
                if (isRefresh) {
                    refreshlayout.finishRefresh();
                } else {
                    EncouragingGoldActivity.this.mPage--;
                    refreshlayout.finishLoadmore();
                }
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * Finishes whichever animation is running, then clears the adapter and attaches the shared
     * empty view, so the list shows that view instead of stale rows.
     */
    private void updateEmptyViewState(RefreshLayout refreshLayout, boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(this);
        }
        mEmptyView.setEmptyText("暂数据");
        mEmptyView.setEmptyTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_black));
        mEmptyView.setEmptyTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_gray));
        mEmptyView.showEmpty("暂数据");
        if (mRecyEncouragingAdapter != null) {
            // The rows must be cleared, or the adapter keeps the old items and the empty view is
            // never shown.
            mRecyEncouragingAdapter.setNewData(new ArrayList<>());
            mRecyEncouragingAdapter.setEmptyView(mEmptyView);
        }

    }

    @Override
    public void setComponentListener() {
        mivback.setOnClickListener(this);
        mrefreshLayout.setOnRefreshListener(this);
        mrefreshLayout.setOnLoadmoreListener(this);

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
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always restarts from the first page, whatever page load-more had reached.
        mPage = 1;
        listRequest(refreshlayout, true, mPage);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Once mIsMoreData is false, no request is sent, but the load-more animation still has to
        // be finished here.
        if (mIsMoreData) {
            mPage++;
            listRequest(refreshlayout, false, mPage);
        } else {
            refreshlayout.finishLoadmore();
            ToastUtils.showShort(getString(R.string.not_more_data_hint));
        }
    }
}
