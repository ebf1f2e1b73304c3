/*
 * Shows a paged, pull-to-refresh list of records from the withdraw-list endpoint, filtered by a
 * "status" int taken from the fragment's arguments. Views and the adapter are built once on the
 * first lazy load, and setListener then wires the refresh and load-more handlers and triggers an
 * automatic refresh. Both handlers set the shared fields tag and page before calling loadDate,
 * which sends a GET with token, status, page size 10 and page, and passes a successful body to
 * setData. noDate reports an empty result, and after a failed append it steps page back so the
 * next load-more asks for the same page again.
 */
package com.renvitra.service.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.renvitra.base.CancelLoadFragment;
import com.renvitra.service.adapter.ServiceRecordAdapter;
import com.renvitra.service.bean.RecyclerRecord;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RecordClassifyFragment extends CancelLoadFragment {
    private RecyclerView recy;
    private RefreshLayout shuaxin;
    private ServiceRecordAdapter mSra;
    /**
     * When true, the next result replaces the adapter's list (refresh); when false, it is appended
     * (load more). noDate also reads this flag to decide whether to roll back page.
     */
    private boolean tag = true;
    /**
     * One-based page number sent with each request. Refresh resets it to 1, and load-more
     * increments it before the request is made.
     */
    private int page = 1;
    /**
     * Re-read from the arguments on every load rather than once.
     */
    private int status;


    /**
     * Sets no arguments, but loadDate reads getArguments().getInt("status"), so the caller must
     * attach a Bundle holding "status" before the fragment loads.
     */
    public static RecordClassifyFragment newInstance() {
        RecordClassifyFragment fragment = new RecordClassifyFragment();
        return fragment;
    }



    @Override
    public int getLayoutResId() {
        return R.layout.fragment_record_classify;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState, ViewGroup container) {
        // View lookup is deferred to onLazyLoadOnce, which reads from mContentView.
        setLoadContentView(mActivity,container);
    }

    @Override
    protected void onLazyLoadOnce() {
        // Runs once, on the first lazy load, so the adapter and listeners are created a single
        // time.
        recy = (RecyclerView) mContentView.findViewById(R.id.classify_rv);
        shuaxin = (RefreshLayout) mContentView.findViewById(R.id.refreshLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recy.setLayoutManager(layoutManager);
        mSra = new ServiceRecordAdapter(R.layout.item_recycler_record);
        recy.setAdapter(mSra);
        // Must run after shuaxin and mSra are assigned, because it ends with autoRefresh, which
        // leads to loadDate and then setData using mSra.
        setListener();
    }

    public void setListener() {
        shuaxin.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // When offline, the refresh animation ends at once with a toast, and page and tag
                // keep their previous values.
                if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
                    refreshlayout.finishRefresh();
                    Toast.makeText(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    // Replace mode with the first page.
                    tag = true;
                    page = 1;
                    loadDate();
                    refreshlayout.finishRefresh();
                }
            }
        });
        shuaxin.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
                    refreshlayout.finishLoadmore();
                    Toast.makeText(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    // Append mode with the next page. If that page comes back empty or fails,
                    // noDate decrements page; for example, page 3 fails, page returns to 2, and
                    // the next load-more requests 3 again.
                    tag = false;
                    page++;
                    loadDate();
                    refreshlayout.finishLoadmore();
                }
            }
        });
        // Fires the refresh listener registered above, so page 1 loads without any user action.
        shuaxin.autoRefresh();

    }

    /**
     * Without a saved token, only a login toast is shown and no request is sent.
     */
    private void loadDate() {
        status = getArguments().getInt("status");
        String token = SharedPreferenceUtil.getInstance(getActivity()).getString("token", "");
        if (TextUtils.isEmpty(token)){
            Toast.makeText(getActivity(),"请先登录！",Toast.LENGTH_SHORT).show();
        }else if (!TextUtils.isEmpty(token)) {
            ((GetRequest<RecyclerRecord>) OkGo.<RecyclerRecord>get("http://api.service.example/?r=manage/withdraw-list"))
                    .params("token", token)
                    .params("status", status)
                    .params("pagesize", 10)
                    .params("page", page)
                    .execute(new DialogCallback<RecyclerRecord>(getContext(), RecyclerRecord.class) {

                        @Override
                        public void onSuccess(Response<RecyclerRecord> response) {
                            // A null response or body goes to noDate. A body with a false status
                            // shows the server message, as does a true status with null data. Only
                            // a true status with non-null data reaches setData.
                            if (response!=null){
                                RecyclerRecord record = response.body();
                                if (record!=null){
                                    if (record.isStatus()){
                                        if (record!=null){
                                            if (record.getData()!=null){
                                                RecordClassifyFragment.this.setData(record);
                                            }else {
                                                Toast.makeText(getContext(), record.getMsg(), Toast.LENGTH_SHORT).show();
                                            }
                                        }else {
                                            Toast.makeText(getContext(), record.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }else {
                                        Toast.makeText(getContext(), record.getMsg(), Toast.LENGTH_SHORT).show();
                                    }

                                }else {
                                    noDate();
                                }
                            }else {
                                noDate();
                            }
                        }

                        @Override
                        public void onError(Response<RecyclerRecord> response) {
                            super.onError(response);
                            // An error is handled like an empty result, so a failed load-more also
                            // rolls page back.
                            noDate();
                        }
                    });
        }
    }

    /**
     * The message depends on page: page 1 means no data at all, and a later page means nothing
     * more. Rollback happens only in append mode and only above page 1, so page never drops below
     * 1.
     */
    private void noDate() {
        if (page==1){
            Toast.makeText(getActivity(), "暂无相关数据", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
        }
        if (!tag && page > 1) {
            page--;
        }
    }

    public void setData(RecyclerRecord data) {
        // Assumes getData().getList() is non-null. An empty list in replace mode still replaces
        // the shown list, so the old rows are removed. In append mode nothing is added, and noDate
        // rolls page back.
        if (data.getData().getList().size()>0){
            if (tag) {
                mSra.setNewData(data.getData().getList());
            }else{
                mSra.addData(data.getData().getList());
            }
        }else {
            if (tag) {
                mSra.setNewData(data.getData().getList());
            }
            noDate();
        }

    }


}
