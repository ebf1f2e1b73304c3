/*
 * Lists the current user's stores in a paged RecyclerView whose header row holds a search field, a
 * go button and two count labels. A refresh, started by a pull, the editor action or the go
 * button, resets page to 1, while load-more advances it. Both copy the search text into sousuo and
 * call loadData. loadData sends sousuo, the stored token, page and pagesize to the store list
 * endpoint, then hands a non-empty result to setDate or shows a toast through tishi. TAG, set
 * before each request, tells setDate whether to replace or append rows, and tells the failure
 * paths whether to step page back.
 */
package com.renvitra.service.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.service.adapter.ShopDetailsAdapter;
import com.renvitra.service.adapter.ShopDetailsAdapter2;
import com.renvitra.service.bean.ShopDetailsBean;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.utils.SearchView;
import com.renvitra.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ShopDetailsActivity extends SuperBaseActivity {

    private LinearLayout line_back;
    private View mView;
    private TextView tv_ack;
    private TextView tv_go;
    private TextView  tv_allall;
    private TextView  tv_jint;
    private RecyclerView recycler;
    private SearchView et_sousuo;
    private RefreshLayout shuaxin;
    private ShopDetailsAdapter2 mShopDetailsAdapter2;
    private String sousuo = "";
    /**
     * Page number sent with each request. It starts at 1, is reset to 1 on refresh and is raised
     * by one on each load-more.
     */
    private int page = 1;
    /**
     * Rows asked for per page. It is sent as-is and only ever read.
     */
    private int pagesize = 10;
    /**
     * True when the pending request is a refresh, so results replace the list. False for
     * load-more, so results are appended and a failure steps page back.
     */
    private boolean TAG = true;
    private ShopDetailsAdapter detailsAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shop_details;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        line_back = findView(R.id.line_back);
        ImageView img_back = findView(R.id.img_back);
        img_back.setImageResource(R.mipmap.ic_fanhui);
        tv_ack = findView(R.id.tv_ack);
        tv_ack.setText("我的商户");
        tv_ack.setTextColor(Color.parseColor("#FFFFFF"));
        shuaxin = findView(R.id.refreshLayout);
        recycler = findView(R.id.shop_details_rv);
        // Inflated without a parent because it is handed to the adapter as a header view below, so
        // the search box, go button and count labels scroll as the list's first row.
        mView = LayoutInflater.from(this).inflate(R.layout.merchants_head, null);
        et_sousuo = (SearchView) mView.findViewById(R.id.et_sousuo);
        tv_go = (TextView) mView.findViewById(R.id.tv_go);
        tv_allall = (TextView) mView.findViewById(R.id.tv_allall);
        tv_jint = (TextView) mView.findViewById(R.id.tv_jint);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mShopDetailsAdapter2 = new ShopDetailsAdapter2(this, R.layout.adapter_merchants_item);
        mShopDetailsAdapter2.setHeaderView(mView);
        recycler.setAdapter(mShopDetailsAdapter2);
    }

    @Override
    public void setComponentListener() {
        line_back.setOnClickListener(this);
        tv_go.setOnClickListener(this);
        shuaxin.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // When offline, the refresh is closed at once with a toast, and page, TAG and
                // sousuo are left unchanged.
                boolean connected = EaseCommonUtils.isNetWorkConnected(ShopDetailsActivity.this);
                if (!connected) {
                    refreshlayout.finishRefresh(0);
                    Toast.makeText(ShopDetailsActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    // Refresh always restarts from page 1 in replace mode and rereads the search
                    // text, so a query that was typed but not submitted is also applied.
                    TAG = true;
                    page =1;
                    sousuo = et_sousuo.getText().toString();
                    loadData();
                    // loadData only starts an asynchronous request, so the indicator is closed
                    // here without waiting for the response.
                    shuaxin.finishRefresh();
                }
            }
        });
        shuaxin.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                boolean connected = EaseCommonUtils.isNetWorkConnected(ShopDetailsActivity.this);
                if (!connected) {
                    shuaxin.finishLoadmore();
                    Toast.makeText(ShopDetailsActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    // Load-more switches to append mode and requests the next page; if that
                    // request fails, the callbacks in loadData undo this increment.
                    TAG = false;
                    page++;
                    sousuo = et_sousuo.getText().toString();
                    loadData();
                    shuaxin.finishLoadmore();
                }
            }
        });
        et_sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any editor action just triggers a refresh, which reads the search text itself;
                // returning true marks the action as handled.
                shuaxin.autoRefresh();
                return true;
            }
        });
        // Starts the first load as soon as the listeners are in place, so the list fills without a
        // user gesture.
        shuaxin.autoRefresh();
    }

    private void loadData() {
        SharedPreferenceUtil instance = SharedPreferenceUtil.getInstance(this);
        String token = instance.getString("token", "");
        // Without a saved token, only a login prompt is shown and no request is sent.
        if (TextUtils.isEmpty(token)){
            Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
        }else {
            OkGo.<ShopDetailsBean>get("http://api.service.example/?r=manage/store-list")
                    .params("sousuo",sousuo)
                    .params("token",token)
                    .params("page",page)
                    .params("pagesize",pagesize)
                    .execute(new DialogCallback<ShopDetailsBean>(getApplicationContext(), ShopDetailsBean.class) {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<ShopDetailsBean> response) {
                            if (response != null) {
                                ShopDetailsBean data = response.body();
                                if (data != null) {
                                    // setDate is reached only when status is true and the data
                                    // list is non-empty. Every other response shape, including a
                                    // null body, ends in tishi.
                                    if (data.isStatus()) {
                                        if (data.getData() != null) {
                                            if (data.getData().size() > 0) {
                                                setDate(data);
                                            } else {
                                                tishi();
                                            }
                                        } else {
                                            tishi();
                                        }
                                    } else {
                                        // A failed load-more steps page back so the next attempt
                                        // asks for the same page. If page 3 fails, tishi first
                                        // sees 3 and reports there is nothing more, then page
                                        // returns to 2, and the next load-more requests 3 again. A
                                        // failed refresh keeps page at 1.
                                        tishi();
                                        if (!TAG && page > 1) {
                                            page--;
                                        }
                                    }
                                } else {
                                    tishi();
                                }
                            } else {
                                tishi();
                            }
                        }

                        @Override
                        public void onError(com.lzy.okgo.model.Response<ShopDetailsBean> response) {
                            super.onError(response);
                            tishi();
                            // Applies the same rollback as the status-false branch when the
                            // request reports an error.
                            if (!TAG && page > 1) {
                                page--;
                            }
                        }
                    });
        }
    }

    private void tishi() {
        // Picks the message from page: on page 1 there are no results at all, while on later pages
        // there is nothing more to append.
        if (page == 1) {
            Toast.makeText(ShopDetailsActivity.this, "没有相关数据", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(ShopDetailsActivity.this, "没有更多了", Toast.LENGTH_SHORT).show();
        }
    }

    public void setDate(ShopDetailsBean date) {
        // Counts are updated only when the response carries them; otherwise the labels keep their
        // earlier values.
        if (date.getNums() != null) {
            tv_allall.setText(date.getNums().getAllnum());
            tv_jint.setText(date.getNums().getTodaynum());
        }
        // A refresh replaces all rows; a load-more appends this page to the existing ones.
        if (TAG) {
            mShopDetailsAdapter2.setNewData(date.getData());
        } else {
            mShopDetailsAdapter2.addData(date.getData());
        }
        // Set again on each successful load. The listener reads the row from the adapter's current
        // data, so it sees appended rows, and it opens MerchantsDetailsActivity with that row's
        // store_id.
        mShopDetailsAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShopDetailsActivity.this, MerchantsDetailsActivity.class);
                intent.putExtra("store_id", ((ShopDetailsBean.DataBean)adapter.getData().get(position)).getStore_id());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void setCurrentStatusBarColor() {
        ImmersionBar.with(this).statusBarColor("#4E8CE9").fitsSystemWindows(true).init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_go:
                // Copies the typed text before refreshing, though onRefresh rereads it anyway.
                sousuo = et_sousuo.getText().toString();
                shuaxin.autoRefresh();

                break;
        }
    }

}
