/*
 * Shows the store's coupons as a paged list inside a pull-to-refresh layout. A refresh resets
 * mPage to 1 and replaces the rows; it runs on start, on every onResume and after a successful
 * delete. A load-more raises mPage only while mIsMoreData is true, and appends the rows it gets.
 * listRequest serves both cases, chosen by isRefresh. updateEmptyViewState ends whichever spinner
 * is running and steps mPage back after a failed load-more. Tapping an item child opens
 * CouponDetailsActivity with that coupon's id. A long press asks for confirmation and then calls
 * DeleteData.
 */
package com.renvitra.shop.activity;

import android.app.Dialog;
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
import com.renvitra.shop.adapter.CouponListAdapter;
import com.renvitra.shop.bean.CoupondetaBean;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.EaseCommonUtils;
import com.renvitra.utils.RecyclerViewUtil;
import com.renvitra.view.CommomDialog;
import com.renvitra.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券列表
 */
public class CouponListActivity extends SuperBaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadmoreListener {
    private RecyclerView rvCouponList;
    private SmartRefreshLayout mRefresh;
    private EmptyView mEmptyView;
    /**
     * Reset to 1 on every refresh and increased by one for each load-more that is allowed to run,
     * then stepped back by one if that load-more fails.
     */
    private int mPage = 1;
    /**
     * Set to true after any refresh whose data list is non-null, and to false when a load-more
     * returns an empty page. It starts false, so a load-more before the first refresh ends at once
     * with the no-more-data toast.
     */
    private boolean mIsMoreData;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;
    private CouponListAdapter couponListAdapter;
    /**
     * Starting list handed to the adapter. Refreshes replace the adapter data through setNewData,
     * and load-mores append through addData.
     */
    private List<CouponListBean.DataBean> CouponList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_list_coupon;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        ivBack = (ImageView) findView(R.id.iv_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        tvRight = (TextView) findView(R.id.tv_right);
        rvCouponList = (RecyclerView) findView(R.id.list_coupon_rv);
        mRefresh = (SmartRefreshLayout) findView(R.id.coupon_refreshLayout);
    }

    @Override
    public void initializeOperation() {
        tvTitle.setText("优惠券");
        tvRight.setText("创建");
        RecyclerViewUtil.getRecyclerListViewType(this, rvCouponList, 1);
        couponListAdapter = new CouponListAdapter(CouponList);
        rvCouponList.setAdapter(couponListAdapter);
        // Fires onRefresh through the layout, so the first page loads by the same path as a
        // pull-down.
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
        // Reloads page 1 each time the screen comes back, such as after CouponCreateActivity, so
        // the list shows current server data.
        mRefresh.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * page is sent as a string. isRefresh decides between replacing and appending, and between
     * finishRefresh and finishLoadmore. Every branch ends the spinner that started the request.
     */
    private void listRequest(final RefreshLayout refreshLayout, final boolean isRefresh, int page) {
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            ToastUtils.showShort(getString(R.string.error_net_work_hint));
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadmore();
                // Undoes the mPage++ from onLoadmore so that a retry asks for the same page. For
                // example, going from page 1 to page 2 offline leaves mPage at 1.
                mPage--;
            }
        } else {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("store_id", getUserId_2());
            hashMap.put("page", page + "");
            OkHttpGoUtil.getInstance().getRequest("https://api.coupon-store.example/index.php?r=pd-store/store-coupon-list", hashMap, this, CouponListBean.class, new OkHttpCallBack<CouponListBean>() {
                @Override
                public void onResponse(CouponListBean couponListBean) {
                    if (couponListBean != null) {
                        if (couponListBean.isStatus()) {
                            List<CouponListBean.DataBean> dataBeen = couponListBean.getData();
                            if (dataBeen != null) {
                                if (isRefresh) {
                                    // An empty first page goes to updateEmptyViewState, which also
                                    // ends the refresh and shows the empty view.
                                    if (dataBeen.size() <= 0) {
                                        updateEmptyViewState(refreshLayout, isRefresh);
                                    } else {
                                        couponListAdapter.setNewData(dataBeen);
                                        refreshLayout.finishRefresh();
                                    }
                                    // Re-enables load-more after a previous load-more hit the end.
                                    mIsMoreData = true;
                                } else {
                                    if (dataBeen.size() <= 0) {
                                        // Blocks further load-mores until the next refresh sets
                                        // the flag again.
                                        mIsMoreData = false;
                                        ToastUtils.showShort(getString(R.string.not_more_data_hint));
                                    } else {
                                        couponListAdapter.addData(dataBeen);
                                    }
                                    refreshLayout.finishLoadmore();
                                }
                            } else {
                                // Null data is handled like an empty result. Only a refresh
                                // clears the list.
                                updateEmptyViewState(refreshLayout, isRefresh);
                            }
                            // Both listeners are set again after every status-true reply. Each one
                            // reads the adapter's data at click time, so position indexes the rows
                            // shown at that moment.
                            couponListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    List<CouponListBean.DataBean> data = adapter.getData();
                                    String id = data.get(position).getId();
                                    Intent intent = new Intent();
                                    intent.putExtra("id", id);
                                    intent.setClass(CouponListActivity.this, CouponDetailsActivity.class);
                                    startActivity(intent);
                                }
                            });
                            couponListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                                @Override
                                public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
                                    // Confirmation dialog with an empty message. The question is
                                    // set as the title before show.
                                    new CommomDialog(CouponListActivity.this, R.style.dialog, "", new CommomDialog.OnCloseListener() {
                                        @Override
                                        public void onClick(Dialog dialog, boolean confirm) {
                                            if (confirm) {
                                                List<CouponListBean.DataBean> data = adapter.getData();
                                                String id = data.get(position).getId();
                                                DeleteData(id, position, dialog);
                                                dialog.dismiss();
                                            }
                                        }
                                    }).setTitle("确定删除此优惠券？").show();
                                    // Returning true consumes the long press.
                                    return true;
                                }
                            });
                        } else {
                            // A status-false reply shows the server message. Only a refresh
                            // clears the list.
                            ToastUtils.showShort(couponListBean.getMsg());
                            // A status-false reply on a load-more also steps mPage back through
                            // updateEmptyViewState.
                            updateEmptyViewState(refreshLayout, isRefresh);
                        }
                    }
                }

                @Override
                public void onErrorResponse(String msg) {
                    ToastUtils.showShort(msg);
                    // Network errors end the spinner the same way. A failed load-more keeps its
                    // rows and rolls back the page.
                    updateEmptyViewState(refreshLayout, isRefresh);
                }

                @Override
                public void onResponseNull(String error) {
                    updateEmptyViewState(refreshLayout, isRefresh);
                }
            });
        }
    }

    /**
     * Posts store_id and coupon_id. On status true, autoRefresh reloads from page 1, so the
     * deleted row drops out and paging starts over. A null response does nothing, and the list
     * stays as it was.
     */
    private void DeleteData(String id, int position, Dialog dialog) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("store_id", getUserId_2());
        hashMap.put("coupon_id", id);
        OkHttpGoUtil.getInstance().postRequest("https://api.coupon-store.example/index.php?r=pd-store/store-coupon-del", hashMap, this, CoupondetaBean.class, new OkHttpCallBack<CoupondetaBean>() {
            @Override
            public void onResponse(CoupondetaBean coupondetaBean) {
                if (coupondetaBean != null) {
                    if (coupondetaBean.isStatus()) {
                        ToastUtils.showShort(coupondetaBean.getMsg());
                        mRefresh.autoRefresh();
                    } else ToastUtils.showShort(coupondetaBean.getMsg());
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onResponseNull(String error) {
            }
        });
    }

    /**
     * Also used for load-more failures, which keep the rows already shown.
     */
    private void updateEmptyViewState(RefreshLayout refreshLayout, boolean isRefresh) {
        // Ends the spinner matching the request type. A failed load-more returns mPage to the last
        // page that loaded.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
            mPage--;
        }
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(this);
        }
        mEmptyView.setEmptyText("暂无优惠券");
        mEmptyView.setEmptyDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.ansroi_logo));
        mEmptyView.setEmptyTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_black));
        mEmptyView.setEmptyTextColor(ContextCompat.getColor(this, R.color.text_gray));
        mEmptyView.showEmpty("暂无优惠券");
        // On a load-more the empty view is configured but never attached, so the rows already
        // shown stay visible.
        if (isRefresh && couponListAdapter != null) {
            couponListAdapter.setNewData(new ArrayList<CouponListBean.DataBean>());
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
                nextActivity(CouponCreateActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Every refresh starts again at page 1, whatever load-mores came before.
        mPage = 1;
        listRequest(refreshlayout, true, mPage);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (mIsMoreData) {
            // Raises the page before the request. For example, right after a refresh mPage goes
            // from 1 to 2.
            mPage++;
            listRequest(refreshlayout, false, mPage);
        } else {
            refreshlayout.finishLoadmore();
            ToastUtils.showShort(getString(R.string.not_more_data_hint));
        }
    }
}
