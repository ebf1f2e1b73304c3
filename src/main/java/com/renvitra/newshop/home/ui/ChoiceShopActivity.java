/*
 * Lists the stores from the presenter and lets the user pick one, in one of two modes read from
 * the "type" extra. initializeComponent wires the views, the adapter over mData and the refresh
 * listener, then shows a loading dialog and starts the first request. The presenter answers
 * through getShopListSuccessed or getShopListFailed, and both dismiss the dialog and then fill
 * mData or show a message. A tap in mode 0 saves the store to shared preferences and opens
 * MainActivity; any other mode hands the store id and name back to the caller as the activity
 * result.
 */
package com.renvitra.newshop.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.base.BaseApplication;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.MainActivity;
import com.renvitra.newshop.bean.ChoiceShopBean;
import com.renvitra.newshop.bean.ChoiceShopManagerBean;
import com.renvitra.newshop.home.persenter.ChoicShopPresenter;
import com.renvitra.newshop.home.view.ChoiceShopView;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.PromptDialog;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.GlideCircleTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门店、切换门店
 */
public class ChoiceShopActivity extends RequestBaseActivity<ChoiceShopView, ChoicShopPresenter> implements ChoiceShopView, View.OnClickListener {
    private ImageView mIvBack;
    private TextView mTvTitle;
    private ImageView mIvRight;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecleView;
    /**
     * The adapter is built over the same list object as mData, so mData must be refilled in place
     * with clear and addAll rather than reassigned, or tapped positions would stop matching the
     * rows shown.
     */
    private BaseQuickAdapter<ChoiceShopBean.DataBean, BaseViewHolder> mAdapter;
    private List<ChoiceShopBean.DataBean> mData;
    /**
     * 0, also the default when the extra is missing, switches the current store; any other value
     * picks a store and returns it to the caller.
     */
    private int mType;
    /**
     * Shown before the first request and dismissed by whichever list callback answers it.
     */
    private PromptDialog mPromptDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choice_shop;
    }

    @Override
    protected ChoicShopPresenter createPresenter() {
        return new ChoicShopPresenter();
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.main_blue)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.transparent)
                .init();
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        mType = getIntent().getIntExtra("type", 0);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        RelativeLayout detail_rl_topBar = (RelativeLayout) findView(R.id.detail_rl_topBar);
        mIvBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh);
        mRecleView = (RecyclerView) findView(R.id.recycleview);
        // Only the title differs between the modes; the right-hand icon is made visible in both.
        if (mType == 0) {
            mTvTitle.setText("切换店铺");
            mIvRight.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setText("选择店铺");
            mIvRight.setVisibility(View.VISIBLE);
        }
        // Both gestures re-request the whole list rather than a next page, because the success
        // callback clears mData before adding. The spinner closes on a fixed 1000 ms delay, not
        // when the response arrives.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadmore(1000);
                }
                mPresenter.getChoiceShopList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getChoiceShopList();
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh(1000);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecleView.setLayoutManager(linearLayoutManager);
        mData = new ArrayList<>();
        mRecleView.setAdapter(mAdapter = new BaseQuickAdapter<ChoiceShopBean.DataBean, BaseViewHolder>(R.layout.item_choice_shop, mData) {
            @Override
            protected void convert(BaseViewHolder helper, ChoiceShopBean.DataBean item) {
                helper.setText(R.id.tv_shop_name, TextUtils.isEmpty(item.getStore_name()) ? "" : item.getStore_name());
                ImageView iv_image = helper.getView(R.id.iv_image);
                // The head image has three cases: an empty value uses the bundled store icon, a
                // value starting with "http" loads as is, and anything else, such as "logo.png",
                // is appended to the fixed image host. The same icon covers loading and errors,
                // and the circle transform crops it round.
                Glide.with(mContext)
                        .load(TextUtils.isEmpty(item.getStore_heard()) ? R.mipmap.ic_dianpu : item.getStore_heard().startsWith("http") ? item.getStore_heard() : "http://img.store.example/" + item.getStore_heard())
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.mipmap.ic_dianpu).error(R.mipmap.ic_dianpu)
                        .into(iv_image);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No header is added to the adapter, so the clicked position is also the index
                // into mData.
                if (mType == 0) {
                    Intent intent = new Intent();
                    ChoiceShopBean.DataBean dataBean = mData.get(position);
                    String store_id = dataBean.getStore_id();
                    String store_name = dataBean.getStore_name();
                    String store_heard = dataBean.getStore_heard();
                    // An empty head image clears the saved one, so the previous store's image is
                    // not kept. The id and name are always overwritten.
                    if (!StringUtil.isEmpty(store_heard)) {
                        SharedPreferenceUtil.getInstance(getApplicationContext()).putString("login_user_imager", store_heard);
                    } else {
                        SharedPreferenceUtil.getInstance(getApplicationContext()).putString("login_user_imager", "");
                    }
                    // Id, name and image are all written before MainActivity starts, and finish
                    // removes this screen from the back stack.
                    SharedPreferenceUtil.getInstance(BaseApplication.getContext()).putString("login_user_sid", store_id);
                    SharedPreferenceUtil.getInstance(mActivity).putString("login_usersname", "" + store_name);
                    intent.setClass(ChoiceShopActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Pick mode saves nothing; the caller gets the store through the "storeName"
                    // and "storeId" extras with RESULT_OK.
                    ChoiceShopBean.DataBean dataBean = mData.get(position);
                    String store_id = dataBean.getStore_id();
                    String store_name = dataBean.getStore_name();
                    Intent intent = new Intent();
                    intent.putExtra("storeName", store_name);
                    intent.putExtra("storeId", store_id);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        // The empty view starts hidden so the no-stores text does not show while the first request
        // is in flight.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_item_shop_fragment, null);
        TextView mTvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        mTvEmpty.setText("暂无店铺");
        mAdapter.setEmptyView(emptyView);
        emptyView.setVisibility(View.GONE);
        mPromptDialog = new PromptDialog(this);
        mPromptDialog.showLoading(R.mipmap.icon_load, "正在加载数据");
        mPresenter.getChoiceShopList();
    }

    @Override
    public void getShopListFailed(String msg) {
        // A failure leaves mData untouched, so rows from an earlier load stay visible.
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        mPromptDialog.dismiss();
    }

    @Override
    public void getShopListSuccessed(List<ChoiceShopBean.DataBean> beanList) {
        mPromptDialog.dismiss();
        // A null or empty answer does not clear mData; it only reveals the empty view.
        if (beanList != null && beanList.size() > 0) {
            mData.clear();
            mData.addAll(beanList);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * ChoiceShopView requires this callback; this screen ignores it and uses only the plain store
     * list.
     */
    @Override
    public void getShopListManagerSuccessed(List<ChoiceShopManagerBean.DataBean> beanList) {
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first; the back arrow then closes the screen without setting a
        // result.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
