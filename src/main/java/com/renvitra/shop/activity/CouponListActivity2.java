/*
 * Shows a paged list of the store's coupons and hands the coupon the user taps back to the calling
 * activity as a result. Pull-to-refresh and load-more gestures from the SmartRefreshLayout reach
 * onRefresh and onLoadmore. These set mPage and call listRequest. Its response either replaces the
 * adapter data (refresh) or appends to it (load more). Server errors and empty refresh results go
 * through updateEmptyViewState, which ends the gesture and, on a refresh, shows an empty view.
 * mIsMoreData links the two paths: a refresh sets it, an empty load-more page clears it, and
 * onLoadmore only requests another page while it is set.
 */
package com.renvitra.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.domain.CouponListBean;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.adapter.CouponListAdapter2;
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

public class CouponListActivity2 extends SuperBaseActivity implements View.OnClickListener,
        OnRefreshListener, OnLoadmoreListener {

    private ImageView ivBack;
    private TextView tvTitle, tvRight;
    private RecyclerView rvCouponList;
    private SmartRefreshLayout mRefresh;
    private EmptyView mEmptyView;
    /**
     * Page number sent with each request. onRefresh resets it to 1 and onLoadmore increments it
     * before requesting, so the first load-more after a refresh asks for page 2.
     */
    private int mPage = 1;
    /**
     * Starts false, so a load-more gesture before any refresh response has arrived only finishes
     * the gesture and shows the no-more-data toast.
     */
    private boolean mIsMoreData;
    private CouponListAdapter2 couponListAdapter;
    /**
     * Backing list handed to the adapter at construction; later changes go through setNewData and
     * addData on the adapter.
     */
    private List<CouponListBean.DataBean> CouponList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_list_coupon;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        ivBack = findView(R.id.iv_back);
        tvTitle = findView(R.id.tv_title);
        tvRight = findView(R.id.tv_right);
        tvRight.setVisibility(View.GONE);
        rvCouponList = findView(R.id.list_coupon_rv);
        mRefresh = findView(R.id.coupon_refreshLayout);
    }

    @Override
    public void initializeOperation() {
        tvTitle.setText("优惠券");
        RecyclerViewUtil.getRecyclerListViewType(CouponListActivity2.this, rvCouponList, 1);
        couponListAdapter = new CouponListAdapter2(CouponList);
        rvCouponList.setAdapter(couponListAdapter);
        // autoRefresh starts the refresh animation and fires onRefresh, which loads page 1.
        mRefresh.autoRefresh();
    }

    @Override
    public void setComponentListener() {
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadmoreListener(this);
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.black_text).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground, so the list is reloaded from page
        // 1 and any appended pages are replaced.
        mRefresh.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * isRefresh decides two things: which gesture to finish (finishRefresh or finishLoadmore) and
     * whether results replace the list or are appended to it. Without a network connection, no
     * request is sent; a toast is shown and the gesture is finished.
     */
    private void listRequest(final RefreshLayout refreshLayout, final boolean isRefresh, int page) {
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            ToastUtils.showShort(getString(R.string.error_net_work_hint));
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadmore();
            }
        } else {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("store_id", getUserId_2());
            // The page is sent as a decimal string, for example page 2 becomes "2".
            hashMap.put("page", page + "");
            OkHttpGoUtil.getInstance().getRequest("http://pd.shop.example/index.php?r=pd-store/store-coupon-list", hashMap, this, CouponListBean.class,
                    new OkHttpCallBack<CouponListBean>() {
                        @Override
                        public void onResponse(CouponListBean listBean) {
                            if (listBean != null) {
                                if (listBean.isStatus()) {
                                    List<CouponListBean.DataBean> dataBeen = listBean.getData();
                                    if (dataBeen != null) {
                                        if (isRefresh) {
                                            // An empty first page goes through
                                            // updateEmptyViewState, which ends the refresh, clears
                                            // the adapter and installs the empty view.
                                            if (dataBeen.size() <= 0) {
                                                updateEmptyViewState(refreshLayout, isRefresh);
                                            } else {
                                                couponListAdapter.setNewData(dataBeen);
                                                refreshLayout.finishRefresh();
                                            }

                                            // Any refresh that returns a list, even an empty one,
                                            // re-enables load-more.
                                            mIsMoreData = true;

                                        } else {
                                            // An empty page marks the end of the list. Later
                                            // load-more gestures then stop in onLoadmore without
                                            // sending a request.
                                            if (dataBeen.size() <= 0) {
                                                mIsMoreData = false;
                                                ToastUtils.showShort(getString(R.string.not_more_data_hint));

                                            } else {
                                                couponListAdapter.addData(dataBeen);
                                            }

                                            // The load-more gesture is finished whether or not
                                            // rows were appended.
                                            refreshLayout.finishLoadmore();
                                        }
                                    } else {
                                        // On a refresh, a null data list is handled like an empty
                                        // one: the adapter is cleared and the empty view is shown.
                                        updateEmptyViewState(refreshLayout, isRefresh);
                                    }

                                    // Set again after each successful response. It looks up the
                                    // tapped row in the adapter's current data, so positions stay
                                    // right after appends. A tap on a child view the adapter
                                    // registers returns that coupon as the "bean" extra with
                                    // RESULT_OK and closes the list.
                                    couponListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            List<CouponListBean.DataBean> mList = adapter.getData();
                                            CouponListBean.DataBean bean =mList.get(position);

                                            Intent intent=new Intent();
                                            intent.putExtra("bean",bean);
                                            CouponListActivity2.this.setResult(RESULT_OK,intent);
                                            finish();

                                        }
                                    });
                                } else {
                                    // The server reported failure: its message is shown, and on a
                                    // refresh the list is cleared to the empty view.
                                    ToastUtils.showShort(listBean.getMsg());
                                    updateEmptyViewState(refreshLayout, isRefresh);
                                }
                            }
                        }

                        @Override
                        public void onErrorResponse(String errorMsg) {
                            ToastUtils.showShort(errorMsg);
                            // Request errors show the message and take the same empty-state path
                            // as a failed status.
                            updateEmptyViewState(refreshLayout, isRefresh);
                        }

                        @Override
                        public void onResponseNull(String errorCode) {
                            // A null response ends the gesture and, on a refresh, shows the empty
                            // view.
                            updateEmptyViewState(refreshLayout, isRefresh);
                        }
                    });
        }
    }

    /**
     * Finishes whichever gesture is running, then, on a refresh only, replaces all adapter data
     * with an empty list. A failed load-more keeps the pages that were already shown.
     */
    private void updateEmptyViewState(RefreshLayout refreshLayout, boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
        // Created once and reused on later empty results.
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(this);
        }
        mEmptyView.setEmptyText("暂无优惠券");
        mEmptyView.setEmptyDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.ansroi_logo));
        mEmptyView.setEmptyTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_black));
        mEmptyView.setEmptyTextColor(ContextCompat.getColor(this, R.color.text_gray));

        mEmptyView.showEmpty("暂无优惠券");

        if (isRefresh && couponListAdapter != null) {

            couponListAdapter.setNewData(new ArrayList<CouponListBean.DataBean>());

            // The empty view is attached after the data is cleared, so the adapter displays it
            // while the list has no rows.
            couponListAdapter.setEmptyView(mEmptyView);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // tvRight is hidden in initializeComponent, so this case only runs if the view is
                // made visible again.
                nextActivity(CouponCreateActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always restarts at page 1, so the replaced data lines up with the page
        // counter.
        mPage = 1;
        listRequest(refreshlayout, true, mPage);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // For example, after a refresh and one load-more, mPage is 2. The next gesture sends page
        // 3, and if that page is empty, mIsMoreData becomes false.
        if (mIsMoreData) {
            mPage++;
            listRequest(refreshlayout, false, mPage);
        } else {

            refreshlayout.finishLoadmore();
            ToastUtils.showShort(getString(R.string.not_more_data_hint));
        }
    }
}
