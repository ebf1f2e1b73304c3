/*
 * Shows the store's bill list page by page, with pull-to-refresh, load-more, and a details screen
 * on tap. onRefresh and onLoadmore share the page counter mPage and the mIsMoreData flag, and both
 * call listRequest. listRequest posts the store id and page, then replaces the adapter's data for
 * a refresh or appends to it for a load-more. updateEmptyViewState ends whichever gesture is
 * running and, on refresh, swaps in an empty list with a placeholder view. autoRefresh at the end
 * of initializeComponent starts the first load.
 */
package com.renvitra.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.adapter.MeBillAdapter;
import com.renvitra.shop.bean.MeBillListBean;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.EaseCommonUtils;
import com.renvitra.utils.RecyclerViewDivider;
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

/**
 * 账单
 */
public class MeBillActivity extends SuperBaseActivity implements OnRefreshListener, OnLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    private RecyclerView mrecyclerView;
    private MeBillAdapter meBillAdapter;
    private SmartRefreshLayout mRefresh;
    /**
     * Cleared only when a load-more page comes back empty; each successful refresh sets it back to
     * true.
     */
    private boolean mIsMoreData;
    /**
     * Zero-based number of the last requested page; onRefresh resets it to 0.
     */
    private int mPage = 0;
    private EmptyView mEmptyView;
    private ImageView ivBack;
    private TextView tvTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_list_coupon;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        mrecyclerView = (RecyclerView) findView(R.id.list_coupon_rv);
        ivBack = (ImageView) findView(R.id.iv_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        mRefresh = (SmartRefreshLayout) findView(R.id.coupon_refreshLayout);
        tvTitle.setText("账单");

        RecyclerViewUtil.getRecyclerListViewType(MeBillActivity.this, mrecyclerView, 1);
        meBillAdapter = new MeBillAdapter(R.layout.item_mebill);
        mrecyclerView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2
                , ContextCompat.getColor(Utils.getContext(), R.color.prompt_button_color)));
        mrecyclerView.setAdapter(meBillAdapter);
        // Starts the first load through the refresh path, which asks for page 0.
        mRefresh.autoRefresh();

    }

    @Override
    public void setComponentListener() {
        ivBack.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadmoreListener(this);
        meBillAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.black_text).init();
    }

    /**
     * Requests one page for the store id from getUserId_2. isRefresh picks the outcome: a refresh
     * replaces the list and re-enables load-more, and a load-more appends rows or clears
     * mIsMoreData on an empty page. Without network the method returns before any request.
     */
    private void listRequest(final RefreshLayout refreshLayout, final boolean isRefresh, int page) {
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            ToastUtils.showShort(getString(R.string.error_net_work_hint));
            return;
        }
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("store_id", getUserId_2());
        hashMap.put("page", "" + page);
        OkHttpGoUtil.getInstance().postRequest("http://api.shop.example/index.php?r=pd-store/store-pay-list", hashMap, this, MeBillListBean.class, new OkHttpCallBack<MeBillListBean>() {
            @Override
            public void onResponse(MeBillListBean meBillListBean) {
                if (meBillListBean.isStatus()) {
                    if (meBillListBean.getData() != null) {
                        List<MeBillListBean.DataBean> dataBeen = meBillListBean.getData();
                        if (dataBeen != null) {
                            if (isRefresh) {
                                // An empty first page resets the adapter and shows the placeholder
                                // instead of leaving old rows.
                                if (dataBeen.size() <= 0) {
                                    updateEmptyViewState(refreshLayout, isRefresh);
                                } else {
                                    meBillAdapter.setNewData(dataBeen);
                                    refreshLayout.finishRefresh();
                                }
                                mIsMoreData = true;
                            } else {
                                // Example: page 0 gave rows, and the first load-more asks for page
                                // 1 and gets none. mIsMoreData becomes false, and later load-more
                                // gestures stop in onLoadmore without a request.
                                if (dataBeen.size() <= 0) {
                                    mIsMoreData = false;
                                    ToastUtils.showShort(getString(R.string.not_more_data_hint));
                                } else {
                                    meBillAdapter.addData(dataBeen);
                                }
                                refreshLayout.finishLoadmore();
                            }
                        } else {
                            updateEmptyViewState(refreshLayout, isRefresh);
                        }
                    } else {
                        updateEmptyViewState(refreshLayout, isRefresh);
                    }
                } else {
                    ToastUtils.showShort(meBillListBean.getMsg());
                    updateEmptyViewState(refreshLayout, isRefresh);
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                ToastUtils.showShort(msg);
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    // A failed load-more steps mPage back, so the next load-more asks for the same
                    // page again. A refresh needs no rollback because onRefresh resets to 0.
                    // Example: mPage 2 becomes 3, the request fails, mPage returns to 2, and the
                    // retry asks for 3.
                    mPage--;
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onResponseNull(String error) {
                ToastUtils.showShort(error);
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    mPage--;
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    /**
     * Always ends the running refresh or load-more animation. The list is emptied and the
     * placeholder attached only for a refresh; after an empty or rejected load-more the rows
     * already shown stay.
     */
    private void updateEmptyViewState(RefreshLayout refreshLayout, boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
        // The EmptyView is created once and reused on later empty refreshes.
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(MeBillActivity.this);
        }
        mEmptyView.setEmptyText("暂无数据");
        mEmptyView.setEmptyDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.ansroi_logo));
        mEmptyView.setEmptyTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_black));
        mEmptyView.setEmptyTextColor(ContextCompat.getColor(MeBillActivity.this, R.color.text_gray));
        mEmptyView.showEmpty("暂无数据");
        if (meBillAdapter != null && isRefresh) {
            meBillAdapter.setNewData(new ArrayList<MeBillListBean.DataBean>());
            meBillAdapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPage = 0;
        listRequest(refreshlayout, true, mPage);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (mIsMoreData) {
            // Incremented before the request, so load-more pages run 1, 2, … after the refresh's
            // page 0.
            mPage++;
            listRequest(refreshlayout, false, mPage);
        } else {
            refreshlayout.finishLoadmore();
            ToastUtils.showShort(getString(R.string.not_more_data_hint));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Reads the adapter's current data, so the position also matches rows appended by
        // load-more; the order id goes to BillDetailsActivity under "Order_ID".
        List<MeBillListBean.DataBean> data = baseQuickAdapter.getData();
        String order_id = data.get(position).getOrder_id();
        Intent intent = new Intent(this, BillDetailsActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("Order_ID", order_id);
        intent.putExtras(mBundle);
        startActivity(intent);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
