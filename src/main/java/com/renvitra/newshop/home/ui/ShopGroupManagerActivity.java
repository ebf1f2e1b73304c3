/*
 * Lists stores as groups of an expandable list, each group holding its users, and lets a user be
 * deleted after a confirm dialog. Loading goes through ShopManagerPresenter, which answers through
 * the ShopManagerView callbacks; results refill mData in place and the adapter is notified. A
 * delete tap records the group and child positions in currentDeleteBean, and deleteAndEditSuccess
 * later removes that user locally. The right-hand text opens AddManagerActivity with the current
 * list, and a RESULT_OK return reloads it.
 */
package com.renvitra.newshop.home.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.renvitra.base.BaseApplication;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.bean.ChoiceShopManagerBean;
import com.renvitra.newshop.home.persenter.ShopManagerPresenter;
import com.renvitra.newshop.home.ui.adpter.ShopGropExpanAdater;
import com.renvitra.newshop.home.view.ShopManagerView;
import com.renvitra.shop.R;
import com.renvitra.view.CommomDeleteDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 门店分组管理
 */

public class ShopGroupManagerActivity extends RequestBaseActivity<ShopManagerView, ShopManagerPresenter> implements SwipeRefreshLayout.OnRefreshListener ,ShopManagerView{
    private TextView mTvtitle;
    private TextView mTvRight;
    private SmartRefreshLayout mSartrefresh;
    private SwipeRefreshLayout mSwipeRefresh;
    private ExpandableListView mExListView;
    /**
     * The one list the adapter is built over; getShopListSuccessed and deleteAndEditSuccess change
     * it in place rather than replacing it.
     */
    private List<ChoiceShopManagerBean.DataBean> mData;
    private ShopGropExpanAdater mAdapter;
    private ImageView mIvRight;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shop_manager;
    }

    @Override
    protected ShopManagerPresenter createPresenter() {
        return new ShopManagerPresenter();
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true).
                statusBarColor(R.color.main_blue).
                statusBarDarkFont(true, 0.2f).
                flymeOSStatusBarFontColor(R.color.transparent).init();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initializeComponent(Bundle savedInstanceState) {

        mTvtitle = findView(R.id.tv_title);
        mTvRight = findView(R.id.tv_right);
        mTvtitle.setText("权限管理");
        mTvRight.setText("权限配置");
        mTvRight.setTextColor(getResources().getColor(R.color.main_blue));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(this);

        findView(R.id.iv_back).setOnClickListener(this);
        findView(R.id.iv_back).setOnClickListener(this);
        mSartrefresh = findView(R.id.smart_refresh);
        mExListView = findView(R.id.expendlistview);
        mSwipeRefresh = findView(R.id.swipe_refrsh);
        mData = new ArrayList<>();
        mSartrefresh.setEnableLoadMoreWhenContentNotFull(false);
        mSartrefresh.setEnableRefresh(false);//关闭下拉刷新
        // Load-more stays enabled, but its handler only ends the footer animation after 1500 ms;
        // no further page is requested.
        mSartrefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (mSartrefresh != null) {
                    mSartrefresh.finishLoadmore(1500);
                }
            }
        });
        // Shows the spinner and starts the first load by the same path a swipe uses.
        mSwipeRefresh.setRefreshing(true);
        mSwipeRefresh.setOnRefreshListener(this);
        onRefresh();
        // Created after the first request is sent; getShopListSuccessed needs mAdapter to be set
        // by the time the answer arrives.
        mAdapter = new ShopGropExpanAdater(mData);
        mAdapter.setOnexxplandListener(new ShopGropExpanAdater.OnExplandListener() {
            @Override
            public void onExpland(boolean isCollapse, int groupPosition) {
                if (!isCollapse){
                    mExListView.expandGroup(groupPosition);
                }else {
                    mExListView.collapseGroup(groupPosition);
                }
            }

            @Override
            public void onCliickChidld() {

            }

            @Override
            public void onClickEdit(int groupPosition, int childPosition) {

            }

            @Override
            public void onClickDelete(final int groupPosition, final int childPosition) {
                // Read at tap time from the tapped group and captured for the dialog callback.
                final String store_id = mData.get(groupPosition).getStore_id();
                // Only one pending delete is tracked; a second tap before the reply overwrites
                // these positions.
                currentDeleteBean = new CurrentBean();currentDeleteBean.setGroupPosition(groupPosition);currentDeleteBean.setChildPosition(childPosition);
                new CommomDeleteDialog(ShopGroupManagerActivity.this,R.style.dialog, "确定删除账号?", new CommomDeleteDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            // The user is looked up again only after confirmation; a null entry
                            // sends nothing.
                            ChoiceShopManagerBean.DataBean.UsersBean usersBean = mData.get(groupPosition).getUsers().get(childPosition);
                            if (usersBean != null) {
                                String mobile = usersBean.getId();
                                // The user's id, held in mobile, goes as the second argument with
                                // type del; the three trailing fields are left empty.
                                mPresenter.deleteGroupManager("del",mobile,store_id,"","","");
                            }
                        }
                    }
                }).show();
            }
        });
        mExListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes the click, so tapping a group header never toggles it by
                // the list's default handling.
                return true;
            }
        });
        mExListView.setGroupIndicator(null);
        mExListView.setAdapter(mAdapter);
        mExListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Swipe-to-refresh is enabled only while the list sits at its top, so dragging
                // down inside a scrolled list scrolls it instead of refreshing.
                if (isFirstItemVisible()) {
                    if (ShopGroupManagerActivity.this.mSwipeRefresh != null)
                        mSwipeRefresh.setEnabled(true);
                } else if(ShopGroupManagerActivity.this.mSwipeRefresh != null){
                    mSwipeRefresh.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        mPresenter.getChoiceShopList();
        if (mSartrefresh != null && !mSartrefresh.isLoading()) {
            // The spinner is cleared after 1500 ms whether or not the reply has arrived, and only
            // when the outer layout is not loading more.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ShopGroupManagerActivity.this.mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                        mSwipeRefresh.setRefreshing(false);
                    }
                }
            }, 1500);
        }
    }

    private boolean isFirstItemVisible() {
        // True for a missing or empty adapter, or when position 0 is first and its top is not
        // above the list; with no child views the top counts as 0. A first row at top -12 is
        // partly scrolled off and gives false.
        if (mAdapter == null || mAdapter.isEmpty() || (mExListView.getFirstVisiblePosition() == 0 &&
                (mExListView.getChildCount() > 0 ? mExListView.getChildAt(0).getTop() : 0) >= 0)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then this screen's own ids.
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent();
                intent.setClass(this,AddManagerActivity.class);
                // The list is attached only when non-empty, so AddManagerActivity can receive no
                // beanList extra at all.
                if (mData != null && mData.size() > 0) {
                    intent.putExtra("beanList",(Serializable)mData);
                }
                // Request code 10 is the one onActivityResult checks.
                startActivityForResult(intent, 10);
                break;
        }
    }

    @Override
    public void getShopListFailed(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getShopListSuccessed(List<ChoiceShopManagerBean.DataBean> list) {
        // A null or empty result leaves the previous rows on screen.
        if (list != null && list.size() > 0) {
            mData.clear();
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
            // The guard ensures at least one group, so group 0 exists and is opened after every
            // successful load.
            mExListView.expandGroup(0);
        }
    }

    /**
     * Holds the group and child positions of the user awaiting deletion, between the dialog and
     * the presenter's reply.
     */
    public static class CurrentBean{
        private int groupPosition;
        private int childPosition;

        public int getGroupPosition() {
            return groupPosition;
        }

        public void setGroupPosition(int groupPosition) {
            this.groupPosition = groupPosition;
        }

        public int getChildPosition() {
            return childPosition;
        }

        public void setChildPosition(int childPosition) {
            this.childPosition = childPosition;
        }
    }

    /**
     * Written by each delete tap and read by deleteAndEditSuccess; it is not reset afterwards.
     */
    public CurrentBean currentDeleteBean;

    @Override
    public void deleteAndEditSuccess(String msg, String type) {
        // Runs whatever the type argument is: with group 1 and child 2 stored, users.get(2) of
        // mData.get(1) is removed through the index form of remove, since the position is an int.
        if (currentDeleteBean != null) {
            ChoiceShopManagerBean.DataBean dataBean = mData.get(currentDeleteBean.getGroupPosition());
            List<ChoiceShopManagerBean.DataBean.UsersBean> users = dataBean.getUsers();
            users.remove(currentDeleteBean.getChildPosition());
            mAdapter.notifyDataSetChanged();
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void deleteAndEditFailed(String type, String msg) {
        // The parameter order here is type then msg, the reverse of deleteAndEditSuccess.
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the code 10 request with RESULT_OK reloads; a cancelled AddManagerActivity leaves
        // the list as it is.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                mPresenter.getChoiceShopList();
            }
        }
    }
}
