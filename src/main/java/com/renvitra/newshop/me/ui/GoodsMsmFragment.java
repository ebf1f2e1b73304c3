/*
 * Lists a store's goods entries in one of two tabs and lets the user tick rows and take them off
 * the shelf as a batch. The view is built on the first lazy load, which reads the tab type and
 * store id from the arguments and asks ManagemenPersenter to load. The presenter answers through
 * the IFragmentanagement callbacks (dataList, success, error, underStoSuccess, underStoError).
 * Tapping edit enters a mode where row taps collect beans in selectDatas, and the confirm button
 * joins their ids, asks for confirmation and sends them to underThe. A static flag lets the host
 * activity ask for one reload on the next resume.
 */
package com.renvitra.newshop.me.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvitra.base.CancelLoadFragment;
import com.renvitra.newshop.me.model.bean.ManagementBean;
import com.renvitra.newshop.me.persenter.ManagemenPersenter;
import com.renvitra.newshop.me.ui.adapter.GoodsMsmAdapter;
import com.renvitra.newshop.me.view.IFragmentanagement;
import com.renvitra.newshop.me.view.OnItemClickLitener;
import com.renvitra.shop.R;
import com.renvitra.view.CommomDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodsMsmFragment extends CancelLoadFragment implements IFragmentanagement {

    /**
     * Page type from the "tag" argument. The host passes the pager position, so 0 is the first tab
     * and 1 the second. It decides whether the bottom bar is shown and is passed to the adapter
     * and to every refresh.
     */
    private int type;//类型
    private RecyclerView mRecycleview;
    private SwipeRefreshLayout mRefreshlayout;
    private GoodsMsmAdapter mGoodsMsmAdapter;
    private TextView mTvEdit;
    /**
     * Latest list delivered by dataList. Adapter row positions index into it, so it must stay the
     * list last handed to setData. It is null until a load has delivered data.
     */
    private List<ManagementBean.DataBean.ListBean> mList;
    private TextView mTv_xia;
    private TextView mTv_determine;
    private String mStore_id;
    private int mPosition = -1;
    private RelativeLayout mRelat_gong;
    private RelativeLayout mLineUnder;
    /**
     * Static, so it is shared by every instance. The host sets it before opening the add screen
     * and onResume clears it, so whichever fragment resumes first does the reload and later ones
     * skip it.
     */
    public static boolean tag=false;
    private ManagemenPersenter mMp;
    private List<ManagementBean.DataBean.ListBean> selectDatas = new ArrayList<>();//上下架选中的数据

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_goods_msm;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState, ViewGroup container) {
        setLoadContentView(mActivity, container);
    }

    @Override
    protected void onLazyLoadOnce() {
        // Views are looked up here rather than in initializeComponent, so these fields stay null
        // until the fragment is first lazily loaded.
        mRecycleview = mContentView.findViewById(R.id.recycleview);
        mRefreshlayout = mContentView.findViewById(R.id.refreshlayout);
        mLineUnder = mContentView.findViewById(R.id.line_under);
        mTvEdit = mContentView.findViewById(R.id.tv_edit);
        mTv_xia = mContentView.findViewById(R.id.tv_xia);
        mTv_determine = mContentView.findViewById(R.id.tv_determine);
        mRelat_gong = mContentView.findViewById(R.id.relat_gong);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecycleview.setLayoutManager(layoutManager);
        type = getArguments().getInt("tag");
        mGoodsMsmAdapter = new GoodsMsmAdapter(getActivity(), type);
        mRecycleview.setAdapter(mGoodsMsmAdapter);
        mStore_id = getArguments().getString("store_id");
        // Type 0 shows the bottom bar holding the edit controls. Type 1 hides it, so the second
        // tab offers no edit mode.
        if (type==0) {
            mLineUnder.setVisibility(View.VISIBLE);
        }else if (type==1){
            mLineUnder.setVisibility(View.GONE);
        }
        mRefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!TextUtils.isEmpty(mStore_id)) {
                    mMp.refresh(type, mStore_id);
                }
                // The spinner is stopped at once, and the presenter callbacks stop it again when
                // the reply arrives. With an empty store id no request is made.
                mRefreshlayout.setRefreshing(false);
            }
        });
        mRefreshlayout.setRefreshing(true);
        setListener();
        // The presenter gets this fragment as its view before the first request, so replies reach
        // the callbacks below.
        mMp = new ManagemenPersenter(this);
        if (!TextUtils.isEmpty(mStore_id)) {
            mMp.refresh(type, mStore_id);
        }
    }

    private void setListener() {
        mTvEdit.setOnClickListener(this);
        mTv_xia.setOnClickListener(this);
        mTv_determine.setOnClickListener(this);
        mGoodsMsmAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows can only be ticked in edit mode, which is when the edit button is hidden.
                // Tick state is kept per position in the adapter's isSelected map.
                if (mTvEdit.getVisibility() == View.INVISIBLE) {
                    // Toggle. An unticked row is ticked and its bean appended to selectDatas, and
                    // a ticked row is unticked and its bean removed. notifyItemChanged redraws
                    // only that row.
                    if (!mGoodsMsmAdapter.isSelected.get(position)) {
                        mGoodsMsmAdapter.isSelected.put(position, true);
                        mGoodsMsmAdapter.notifyItemChanged(position);
                        selectDatas.add(mList.get(position));
                    } else {
                        mGoodsMsmAdapter.isSelected.put(position, false);
                        mGoodsMsmAdapter.notifyItemChanged(position);
                        selectDatas.remove(mList.get(position));
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload only when the host flagged a change. Clearing the flag first keeps the reload
        // from repeating on later resumes. The null check covers a resume before onLazyLoadOnce
        // has looked up the views.
        if (tag) {
            tag=false;
            if (!TextUtils.isEmpty(mStore_id)) {
                mMp.refresh(type, mStore_id);
            }
            if (mRefreshlayout != null) {
                mRefreshlayout.setRefreshing(false);
            }
        }

    }

    @Override
    public void success(String msg) {
        mRefreshlayout.setRefreshing(false);
        mRelat_gong.setVisibility(View.INVISIBLE);
    }

    @Override
    public void error(String msg) {
        mRefreshlayout.setRefreshing(false);
        mRelat_gong.setVisibility(View.VISIBLE);
        // The panel shown just above is hidden again when earlier data is still listed, and the
        // edit button stays so the user can still act on it. With an empty list only the panel
        // shows and all three buttons are hidden.
        if (mList != null) {
            if (mList.size() > 0) {
                viewGone(View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
                mRelat_gong.setVisibility(View.INVISIBLE);
            }else {
                viewGone(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                mRelat_gong.setVisibility(View.VISIBLE);
            }
        }else {
            viewGone(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        }

    }

    @Override
    public void dataList(List<ManagementBean.DataBean.ListBean> list) {
        // Old selections refer to the previous list, so they are dropped before the new one
        // arrives. A non-empty list shows only the edit button, and an empty one hides every
        // button and shows the empty panel.
        selectDatas.clear();
        if (list.size() > 0) {
            viewGone(View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
            mRelat_gong.setVisibility(View.INVISIBLE);
        }else {
            viewGone(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
            mRelat_gong.setVisibility(View.VISIBLE);
        }
        mRefreshlayout.setRefreshing(false);
        mList = list;
        mGoodsMsmAdapter.setData(this, list);
    }

    @Override
    public void onClick(View view) {
        // tv_edit enters edit mode: edit is hidden, cancel and confirm are shown, and the adapter
        // switches to management mode. tv_xia leaves it, clearing selectDatas and resetting the
        // adapter with init. tv_determine starts the batch take-down.
        switch (view.getId()) {
            case R.id.tv_edit:
                mTvEdit.setVisibility(View.INVISIBLE);
                mTv_xia.setVisibility(View.VISIBLE);
                mTv_determine.setVisibility(View.VISIBLE);
                mGoodsMsmAdapter.setManagement(true);
                break;
            case R.id.tv_xia:
                selectDatas.clear();
                mGoodsMsmAdapter.init();
                mGoodsMsmAdapter.setManagement(false);
                mTv_xia.setVisibility(View.INVISIBLE);
                mTv_determine.setVisibility(View.INVISIBLE);
                mTvEdit.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_determine:
                shelves();
                break;
            default:
                break;
        }


    }

    private void shelves() {
        // Joins the selected ids with commas, then drops the trailing comma: ids 5 and 9 give
        // "5,9," and then "5,9". No selection leaves id empty, so only a toast is shown and no
        // request is sent.
        String id = "";
        for (int i = 0; i < selectDatas.size(); i++) {
            id += selectDatas.get(i).getId() + ",";
        }
        if (!TextUtils.isEmpty(id)) {
            id = id.substring(0, id.length() - 1);
            // Copy for the anonymous listener, which can only capture an effectively final
            // variable.
            String finalId = id;
            new CommomDialog(getContext(), R.style.dialog, "", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // Only a confirmed dialog sends the request. Cancelling just closes it.
                    if (confirm) {
                        dialog.dismiss();
                        theShelves(finalId);
                    } else {
                        dialog.dismiss();
                    }
                }
            }).setTitle("你确定要下架吗？").show();
        } else {
            Toast.makeText(getContext(), "请选择要删除的活动", Toast.LENGTH_SHORT).show();
        }


    }

    private void theShelves(String id) {
        mMp.underThe(id, mStore_id, 1);
    }

    @Override
    public void underStoSuccess(String msg) {
        // Removes the taken-down items locally instead of reloading. removeAll drops every mList
        // element equal to a selected bean, and the adapter then gets the shortened list. An
        // emptied list hides all buttons and shows the empty panel.
        mList.removeAll(selectDatas);
        mGoodsMsmAdapter.setData(this, mList);
        if (mList.size()>0) {
            viewGone(View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
        }else {
            viewGone(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
            mRelat_gong.setVisibility(View.VISIBLE);
        }
        selectDatas.clear();
    }

    @Override
    public void underStoError(String msg) {

    }

    /**
     * Parameters are in the order cancel, confirm, edit. Every call passes INVISIBLE for the first
     * two, so each call also hides the edit-mode buttons.
     */
    private void viewGone(int xia, int determine, int edit) {
        mTv_xia.setVisibility(xia);
        mTv_determine.setVisibility(determine);
        mTvEdit.setVisibility(edit);
    }
}
