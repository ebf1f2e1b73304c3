/*
 * Shows a paged list fetched from the server, ten rows per page and filtered by status 0, inside a
 * SmartRefreshLayout that drives both pull-to-refresh and load-more. Becoming visible calls
 * autoRefresh, which leads to onRefresh. onRefresh resets mPage to 1 and onLoadmore advances it,
 * and both go through initdate, which posts the page request and routes the reply. A refresh reply
 * replaces the adapter data and a load-more reply appends to it, while an empty or missing first
 * page swaps in the empty view. mPage and mIsMoreData are shared between the listeners and the
 * response callbacks.
 */
package com.renvitra.shop.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.renvitra.base.CancelLoadFragment;
import com.renvitra.shop.R;
import com.renvitra.shop.adapter.AuditFragmentAdapter;
import com.renvitra.shop.bean.AuditFragmentBean;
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

/**
 * desc   : 审核
 */
public class AuditFragment extends CancelLoadFragment implements OnRefreshListener, OnLoadmoreListener {

    private RecyclerView mRecyAaudit;
    private AuditFragmentAdapter auditFragmentAdapter;
    private EmptyView mEmptyView;
    private SmartRefreshLayout mrefreshLayout;
    /**
     * Number of the page last requested, starting at 1. onRefresh resets it, onLoadmore increments
     * it before requesting, and finishLoading decrements it after a failed load-more.
     */
    private int mPage = 1;
    /**
     * Gates onLoadmore. It starts false, so load-more does nothing until a refresh reply with a
     * list arrives. It is set true on each such refresh and false when a load-more page comes back
     * empty.
     */
    private boolean mIsMoreData;

    public static AuditFragment newInstance() {
        Bundle bundle = new Bundle();
        AuditFragment fragment = new AuditFragment();
        // Arguments are an empty Bundle; nothing reads them.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_audit;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState, ViewGroup container) {
        setLoadContentView(mActivity, container);
        mRecyAaudit = (RecyclerView) getViewById(R.id.recy_audit);
        mrefreshLayout = (SmartRefreshLayout) getViewById(R.id.coupon_refreshLayout);
        RecyclerViewUtil.getRecyclerListViewType(getContext(), mRecyAaudit, 1);
        // Adds a divider between list items, drawn in prompt_button_color.
        mRecyAaudit.addItemDecoration(new RecyclerViewDivider(mActivity,
                LinearLayoutManager.HORIZONTAL, 1,
                ContextCompat.getColor(mActivity, R.color.prompt_button_color)));
        auditFragmentAdapter = new AuditFragmentAdapter(R.layout.item_fragment_aduit);
        mRecyAaudit.setAdapter(auditFragmentAdapter);
    }

    @Override
    protected void onVisibleToUser() {
        // autoRefresh starts the refresh and fires onRefresh, so the list reloads from page 1 each
        // time the fragment becomes visible.
        mrefreshLayout.autoRefresh();
    }

    @Override
    public void setComponentListener() {
        mrefreshLayout.setOnRefreshListener(this);
        mrefreshLayout.setOnLoadmoreListener(this);
    }

    /**
     * The page parameter shadows the field, so the request uses the value passed in. isRefresh
     * decides whether the reply replaces or extends the list, and which finish call stops the
     * spinner.
     */
    private void initdate(final RefreshLayout refreshlayout, final boolean isRefresh, int mPage) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("pagesize", "" + 10);
        hashMap.put("status", "0");
        hashMap.put("page", mPage + "");
        // The token is read from shared preferences on every request and goes in the query string;
        // the paging fields go in the posted map.
        String toke = SharedPreferenceUtil.getInstance(getActivity()).getString("login_user_toke", "");
        OkHttpGoUtil.getInstance().postRequestAndLoadDialog(
                "https://pd.shop.example/?r=business/withdraw-list&token=" + toke, hashMap,
                getActivity(), R.mipmap.icon_load, getString(R.string.load_login_message),
                AuditFragmentBean.class, new OkHttpCallBack<AuditFragmentBean>() {
                    @Override
                    public void onResponse(AuditFragmentBean auditFragmentBean) {

                        // A false status goes to finishLoading, so a failed load-more rolls mPage
                        // back.
                        if (auditFragmentBean.isStatus()) {
                            List<AuditFragmentBean.DataBean.ListBean> dataBeen = auditFragmentBean.getData().getList();
                            if (dataBeen != null) {
                                // On refresh, a non-empty page replaces the data and an empty one
                                // shows the empty view. mIsMoreData becomes true in both cases.
                                if (isRefresh) {
                                    if (dataBeen.size() > 0) {
                                        auditFragmentAdapter.setNewData(dataBeen);
                                        refreshlayout.finishRefresh();
                                    } else {
                                        updateEmptyViewState(refreshlayout, isRefresh);
                                    }
                                    mIsMoreData = true;
                                } else {
                                    // Example: after page 1, load-more raises mPage to 2 and
                                    // requests page 2. If it comes back empty, mIsMoreData turns
                                    // false and a hint is shown, and mPage stays at 2, since later
                                    // load-mores no longer request.
                                    if (dataBeen.size() > 0) {
                                        auditFragmentAdapter.addData(dataBeen);
                                    } else {
                                        mIsMoreData = false;
                                        ToastUtils.showShort(getString(R.string.not_more_data_hint));
                                    }
                                    refreshlayout.finishLoadmore();

                                }
                            } else if (isRefresh) {
                                updateEmptyViewState(refreshlayout, isRefresh);
                            } else {
                                refreshlayout.finishLoadmore();
                            }
                        } else {
                            finishLoading(refreshlayout, isRefresh);
                        }
                    }

                    @Override
                    public void onErrorResponse(String msg) {
                        finishLoading(refreshlayout, isRefresh);
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onResponseNull(String error) {
                        finishLoading(refreshlayout, isRefresh);
                        ToastUtils.showShort(error);
                    }
                });
    }

    /**
     * Stops whichever spinner is active. On load-more it also steps mPage back: if page 3 fails,
     * mPage returns to 2, and the next load-more asks for page 3 again.
     */
    private void finishLoading(RefreshLayout refreshLayout, boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            mPage--;
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * Stops the active spinner and creates the EmptyView once, reusing it after that. It then
     * clears the adapter data and attaches the empty view, so the list shows the placeholder and
     * none of the previous rows.
     */
    private void updateEmptyViewState(RefreshLayout refreshLayout, boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(getActivity());
        }
        mEmptyView.setEmptyText("暂无数据");
        mEmptyView.setEmptyTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.text_black));
        mEmptyView.setEmptyTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.text_gray));
        mEmptyView.showEmpty("暂无数据");

        if (auditFragmentAdapter != null) {
            auditFragmentAdapter.setNewData(new ArrayList());
            auditFragmentAdapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPage = 1;
        initdate(refreshlayout, true, mPage);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Once the end is reached, load-more stops at once with a hint and sends no request.
        if (mIsMoreData) {
            mPage++;
            initdate(refreshlayout, false, mPage);
        } else {
            refreshlayout.finishLoadmore();
            ToastUtils.showShort(getString(R.string.not_more_data_hint));
        }
    }
}
