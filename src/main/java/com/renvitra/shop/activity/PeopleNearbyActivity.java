/*
 * Shows a paged list of nearby people for the current store and opens a chat when a row is tapped.
 * SmartRefreshLayout drives the paging: a pull-down, or the autoRefresh at start, calls onRefresh,
 * which goes back to page 1. A pull-up calls onLoadmore, which asks for the next page only while
 * mIsMoreData is true. listRequest sends the request and closes the refresh or load-more indicator
 * that started it. When a refresh yields nothing usable, updateEmptyViewState clears the list and
 * shows a placeholder.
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
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.adapter.PeopleNearbyAdapter;
import com.renvitra.shop.bean.PeopleNearbyBean;
import com.renvitra.shop.chat.ChatActivity;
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

public class PeopleNearbyActivity extends SuperBaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadmoreListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private RecyclerView rvPeopleNearby;
    private SmartRefreshLayout mRefresh;
    private PeopleNearbyAdapter peopleNearbyAdapter;
    private EmptyView mEmptyView;
    /**
     * Holds the page last requested; onRefresh resets it to 1, and it is increased before each
     * load-more request.
     */
    private int mPage = 1;
    /**
     * Starts false and becomes true after any refresh that returns a non-null list, even an empty
     * one; it turns false when a load-more page comes back empty. For example, page 1 gives 10
     * rows and a pull-up gets page 2 with none, so later pull-ups only show a toast until the next
     * refresh.
     */
    private boolean mIsMoreData;
    /**
     * Starts empty and is handed to the adapter once; later rows arrive through setNewData and
     * addData.
     */
    private List<PeopleNearbyBean.DataBean> CouponList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_people_nearby;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    public void setComponentListener() {
        ivBack.setOnClickListener(this);
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadmoreListener(this);
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.black_text)
                .init();
    }

    public void initViews() {
        ivBack = findView(R.id.iv_back);
        tvTitle = findView(R.id.tv_title);
        rvPeopleNearby = findView(R.id.people_nearby_rv);
        mRefresh = findView(R.id.coupon_refreshLayout);
    }

    @Override
    public void initializeOperation() {
        tvTitle.setText("附近的人");

        RecyclerViewUtil.getRecyclerListViewType(this, rvPeopleNearby, RecyclerView.VERTICAL);
        peopleNearbyAdapter = new PeopleNearbyAdapter(CouponList);
        rvPeopleNearby.setAdapter(peopleNearbyAdapter);

        // autoRefresh fires onRefresh through the listener set in setComponentListener, so that
        // listener must already be registered for the first page to load.
        mRefresh.autoRefresh();

    }

    /**
     * 附近的人请求数据
     */
    private void listRequest(final RefreshLayout refreshLayout, final boolean isRefresh, int page) {
        // Offline, the indicator that started this call is still closed, so the list does not keep
        // showing a refresh in progress.
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            ToastUtils.showShort(getString(R.string.error_net_work_hint));
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadmore();
            }
            return;
        }

        String url = "http://api.shop.example/index.php?r=pd-store/near-fans";

        Map<String, String> map = new HashMap<>();
        // store_id is filled from getUserId_2(), and the page number is sent as a decimal string.
        map.put("store_id", getUserId_2());
        map.put("page", page + "");

        OkHttpGoUtil.getInstance().getRequest(url, map, this, PeopleNearbyBean.class, new OkHttpCallBack<PeopleNearbyBean>() {
            @Override
            public void onResponse(PeopleNearbyBean rewardListBean) {
                if (rewardListBean != null) {
                    if (rewardListBean.isStatus()) {

                        List<PeopleNearbyBean.DataBean> dataBeen = rewardListBean.getData();
                        if (dataBeen != null) {
                            // A refresh with rows replaces the whole list, while a refresh with no
                            // rows goes to the empty state.
                            if (isRefresh) {
                                if (dataBeen.size() <= 0) {
                                    updateEmptyViewState(refreshLayout, isRefresh);
                                } else {
                                    peopleNearbyAdapter.setNewData(dataBeen);
                                    refreshLayout.finishRefresh();
                                }
                                mIsMoreData = true;
                            } else {
                                // On a load-more, an empty page ends paging and a non-empty page
                                // is appended; either way the load-more indicator is closed.
                                if (dataBeen.size() <= 0) {
                                    mIsMoreData = false;
                                    ToastUtils.showShort(getString(R.string.not_more_data_hint));
                                } else {
                                    peopleNearbyAdapter.addData(dataBeen);
                                }
                                refreshLayout.finishLoadmore();
                            }

                            //点击条目跳到聊天
                            peopleNearbyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The listener is set again after every response that carries
                                    // a list, and it reads adapter.getData() at click time, so
                                    // rows appended by later pages open the right chat.
                                    List<PeopleNearbyBean.DataBean> data = adapter.getData();
                                    Intent intent = new Intent(PeopleNearbyActivity.this, ChatActivity.class);
                                    // ChatActivity receives the row's member name as nickName and
                                    // its member id as userId.
                                    intent.putExtra("nickName", data.get(position).getMember_name());
                                    intent.putExtra("userId", data.get(position).getMember_id());
                                    startActivity(intent);

                                }
                            });

                        } else {
                            updateEmptyViewState(refreshLayout, isRefresh);
                        }
                    } else {
                        // A false status, like a null list just above, goes through
                        // updateEmptyViewState: a refresh clears the rows, and a load-more keeps
                        // them.
                        updateEmptyViewState(refreshLayout, isRefresh);
                    }
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                ToastUtils.showShort(msg);
                // An error shows the message and only closes the indicator; the list, mPage and
                // mIsMoreData are left as they were.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onResponseNull(String error) {
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPage = 1;
        listRequest(refreshlayout, true, mPage);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Without more data no request is sent and mPage stays where it is.
        if (mIsMoreData) {
            mPage++;
            listRequest(refreshlayout, false, mPage);
        } else {
            refreshlayout.finishLoadmore();
            ToastUtils.showShort(getString(R.string.not_more_data_hint));
        }
    }

    /**
     * 数据为空处理
     */
    private void updateEmptyViewState(RefreshLayout refreshLayout, boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }

        // The placeholder view is built once and reused for later empty results; its text, image
        // and colour are set again on each call.
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(this);
        }
        mEmptyView.setEmptyText("暂无數据");
        mEmptyView.setEmptyDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.ansroi_logo));
        mEmptyView.setEmptyTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_black));
        mEmptyView.setEmptyTextColor(ContextCompat.getColor(this, R.color.text_gray));
        mEmptyView.showEmpty("暂无數据");

        // A load-more keeps the rows already shown.
        if (isRefresh && peopleNearbyAdapter != null) {
            peopleNearbyAdapter.setNewData(new ArrayList<PeopleNearbyBean.DataBean>());
            peopleNearbyAdapter.setEmptyView(mEmptyView);
        }
    }

}
