/*
 * Shows manager stores for the user to pick one and returns the choice to the caller as the
 * activity result. The list comes ready-made from the "beanList" intent extra, or, when that extra
 * is absent, from the presenter. In that case getShopListManagerSuccessed fills mData and
 * refreshes the adapter. Rows use the same layout as the plain store list, and the back arrow
 * closes the screen without a result.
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
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.base.BaseApplication;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.bean.ChoiceShopBean;
import com.renvitra.newshop.bean.ChoiceShopManagerBean;
import com.renvitra.newshop.home.persenter.ChoicShopPresenter;
import com.renvitra.newshop.home.view.ChoiceShopView;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.PromptDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门店
 */
public class ChoiceShopAddActivity extends RequestBaseActivity<ChoiceShopView, ChoicShopPresenter> implements ChoiceShopView, View.OnClickListener {
    private ImageView mIvBack;
    private TextView mTvTitle;
    private ImageView mIvRight;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecleView;
    private BaseQuickAdapter<ChoiceShopManagerBean.DataBean, BaseViewHolder> mAdapter;
    /**
     * The adapter's backing list: either the list passed in the intent or a new one filled in
     * place by getShopListManagerSuccessed.
     */
    private List<ChoiceShopManagerBean.DataBean> mData;
    private int mType;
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
        // The extra must be a serializable list of ChoiceShopManagerBean.DataBean; when it is
        // present it is shown as is and no request is sent.
        mData = (List<ChoiceShopManagerBean.DataBean>) getIntent().getSerializableExtra("beanList");
        if (mData == null) {
            mData = new ArrayList<>();
            // Both presenter requests are issued, but only the manager list reaches the adapter,
            // because getShopListSuccessed ignores the plain list.
            mPresenter.getShopManagerList();
            // The loading dialog is created only on this request path; the callbacks dismiss it.
            mPromptDialog = new PromptDialog(this);
            mPromptDialog.showLoading(R.mipmap.icon_load, "正在加载数据");
            mPresenter.getChoiceShopList();
        }
        mType = getIntent().getIntExtra("type", 0);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh);
        mRecleView = (RecyclerView) findView(R.id.recycleview);
        // 选择门店
        mTvTitle.setText("选择店铺");
        mIvRight.setVisibility(View.VISIBLE);
        // Pull and load-more only end their spinners after 1000 ms and never request data again,
        // so the list changes only through the first load.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadmore(1000);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh(1000);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecleView.setLayoutManager(linearLayoutManager);
        mRecleView.setAdapter(mAdapter = new BaseQuickAdapter<ChoiceShopManagerBean.DataBean, BaseViewHolder>(R.layout.item_choice_shop, mData) {
            @Override
            protected void convert(BaseViewHolder helper, ChoiceShopManagerBean.DataBean item) {
                helper.setText(R.id.tv_shop_name, TextUtils.isEmpty(item.getStore_name()) ? "" : item.getStore_name());
                ImageView iv_image = helper.getView(R.id.iv_image);
                // The head image follows the same three-case rule as the plain store list. Here
                // empty values and load errors fall back to the default user icon, there is no
                // placeholder, and the image is not cropped round.
                Glide.with(mContext)
                        .load(TextUtils.isEmpty(item.getStore_heard()) ? R.mipmap.icon_user_defaut : item.getStore_heard().startsWith("http") ? item.getStore_heard() : "http://img.store.example/" + item.getStore_heard())
                        .error(R.mipmap.icon_user_defaut)
                        .into(iv_image);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No header is added, so the position is used directly as the index into mData.
                ChoiceShopManagerBean.DataBean dataBean = mData.get(position);
                String store_id = dataBean.getStore_id();
                String store_name = dataBean.getStore_name();
                Intent intent = new Intent();
                // The caller reads the choice from the "storeName" and "storeId" extras; nothing
                // is written to preferences here.
                intent.putExtra("storeName", store_name);
                intent.putExtra("storeId", store_id);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_item_shop_fragment, null);
        TextView mTvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        mTvEmpty.setText("暂无店铺");
        mAdapter.setEmptyView(emptyView);
        // Stays hidden until a manager-list answer comes back null or empty.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void getShopListFailed(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        mPromptDialog.dismiss();
    }

    @Override
    public void getShopListSuccessed(List<ChoiceShopBean.DataBean> beanList) {

    }

    @Override
    public void getShopListManagerSuccessed(List<ChoiceShopManagerBean.DataBean> beanList) {
        mPromptDialog.dismiss();
        // A null or empty answer keeps the current rows and only reveals the empty view.
        if (beanList != null && beanList.size() > 0) {
            mData.clear();
            mData.addAll(beanList);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Back closes without calling setResult, so the caller receives the default cancelled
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
