/*
 * Lists a store's members grouped by date, fetched through MemberCorePersenterImpl. initview wires
 * the refresh layout and list, then calls initRecord, which checks connectivity and asks the
 * presenter for the list with the stored store id. The presenter answers through
 * successMemberManage or loseMemberManage. On success, the returned groups are merged into mData
 * according to pageIndex, and the first successful response builds a two-level adapter: each date
 * row holds a nested member list, and tapping a member opens MemberDetailsActivity with the
 * member's id, sex and pay type as string extras.
 */
package com.renvitra.newshop.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.bean.MemberCoreBean;
import com.renvitra.newshop.home.persenter.MemberCorePersenterImpl;
import com.renvitra.newshop.home.view.MemberCoreView;
import com.renvitra.shop.R;
import com.renvitra.utils.EaseCommonUtils;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.view.AllShowRecycleView;
import com.renvitra.view.ClearEditText;
import com.renvitra.view.GlideCircleTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员管理
 */
public class MemberCoreActivity extends RequestBaseActivity<MemberCoreView, MemberCorePersenterImpl> implements MemberCoreView {
    private ImageView imageBack;
    /**
     * Cached by createPresenter; initRecord sends a request only when this is non-null, so it must
     * be set before initview runs.
     */
    private MemberCorePersenterImpl mMemberCorePersenterImpl;
    private int type;
    private SmartRefreshLayout mRefreshlayout;
    private RecyclerView mRecyclerView;
    /**
     * Page state: while it is 1, the next non-empty response replaces mData; each non-empty
     * response then increments it so later ones append. Example: 3 groups arrive, mData holds 3
     * and pageIndex becomes 2; 2 more arrive, mData holds 5 and pageIndex becomes 3.
     */
    private int pageIndex = 1;
    /**
     * Backing list handed to mAdapter when it is built; later responses mutate it in place and
     * only call notifyDataSetChanged, so this instance must never be replaced.
     */
    private List<MemberCoreBean.DataBeanX.DataBean> mData;
    private BaseQuickAdapter<MemberCoreBean.DataBeanX.DataBean, BaseViewHolder> mAdapter;
    /**
     * Reassigned every time an outer row is bound, so it only ever points at the nested adapter of
     * the most recently bound date row.
     */
    private BaseQuickAdapter<MemberCoreBean.DataBeanX.DataBean.InfoBeanX, BaseViewHolder> allAdapter;
    private ClearEditText membaerPhone;
    private TextView memberWrite;
    private RelativeLayout mRelatGong;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_member_core;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        initview();
    }

    @Override
    protected MemberCorePersenterImpl createPresenter() {
        if (mMemberCorePersenterImpl == null) {
            mMemberCorePersenterImpl = new MemberCorePersenterImpl();
        }
        return mMemberCorePersenterImpl;
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.blue_color).init();
    }

    /**
     * 查询流水信息
     */
    private void initRecord(int mhttp) {
        // When offline, the code shows a toast and sends no request, so neither callback fires and
        // the list keeps whatever it showed before.
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            ToastUtils.showLong(getString(R.string.error_net_work_hint));
        } else {
            if (mMemberCorePersenterImpl != null) {
                // The base address and route are joined through a format string resource to form
                // the request URL.
                String urlFormat = getString(R.string.joint_string_and_string);
                String requestUrl = String.format(urlFormat, "https://pd.shop.example/?r=", "pd-store-xin/get-fans-list");
                // The store id saved at login is read here; if it is missing, the empty default is
                // sent as store_id.
                String uid = SharedPreferenceUtil.getInstance(this).getString("login_user_sid", "");
                String tocken = SharedPreferenceUtil.getInstance(this).getString("login_user_toke", "");
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("store_id", uid);
                hashMap.put("notime", "1");
                // The result comes back asynchronously in successMemberManage or loseMemberManage.
                mMemberCorePersenterImpl.getMemberManage(requestUrl, hashMap, R.mipmap.icon_load, getString(R.string.load_login_message));
            }
        }
    }

    private void initview() {
        imageBack = (ImageView) findView(R.id.image_back);
        mRefreshlayout = (SmartRefreshLayout) findView(R.id.member_refreshlayout);
        mRecyclerView = (RecyclerView) findView(R.id.member_recyclerview);
        mData = new ArrayList<>();
        // Load-more is disabled when the rows do not fill the screen, so a short list never
        // triggers a further request.
        mRefreshlayout.setEnableLoadMoreWhenContentNotFull(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The first request runs with pageIndex 1, so its response replaces mData.
        initRecord(pageIndex);
    }

    @Override
    public void setComponentListener() {
        imageBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    @Override
    public void successMemberManage(MemberCoreBean memberManageBean) {
        // Both refresh states are ended before handling the data, so the spinner stops whatever
        // the response contains.
        if (mRefreshlayout != null && mRefreshlayout.isLoading()) {
            mRefreshlayout.finishLoadmore();
        }
        if (mRefreshlayout != null && mRefreshlayout.isRefreshing()) {
            mRefreshlayout.finishRefresh();
        }
        if (memberManageBean != null) {
            // This assumes the response's outer data object is non-null; only the inner list is
            // checked.
            List<MemberCoreBean.DataBeanX.DataBean> list = memberManageBean.getData().getData();
            if (list != null && list.size() > 0) {
                if (pageIndex == 1) {
                    mData.clear();
                    mData.addAll(list);
                } else {
                    mData.addAll(list);
                }
                pageIndex++;
            } else {
                // An empty first page clears mData so the adapter's empty view appears; an empty
                // later page only tells the user there is nothing more.
                if (pageIndex == 1) {
                    mData.clear();
                } else {
                    ToastUtils.showShort("暂无更多数据");
                }
            }
            // The adapter is created once, on the first non-null response; later responses just
            // refresh it over the shared mData.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter = new BaseQuickAdapter<MemberCoreBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_membercore, mData) {
                    @Override
                    protected void convert(BaseViewHolder helper, MemberCoreBean.DataBeanX.DataBean item) {
                        helper.setText(R.id.tv_riqi, item.getTimeymd());
                        AllShowRecycleView mAllShowRecycleView = (AllShowRecycleView) helper.getView(R.id.all_srecyclerview);
                        // A new nested adapter and layout manager are built on every bind, backed
                        // directly by this date row's info list.
                        final List<MemberCoreBean.DataBeanX.DataBean.InfoBeanX> itemData = item.getInfo();
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                        mAllShowRecycleView.setLayoutManager(linearLayoutManager);
                        allAdapter = new BaseQuickAdapter<MemberCoreBean.DataBeanX.DataBean.InfoBeanX, BaseViewHolder>(R.layout.item_membaerlist, itemData) {
                            @Override
                            protected void convert(BaseViewHolder helper, MemberCoreBean.DataBeanX.DataBean.InfoBeanX item) {
                                helper.setText(R.id.tv_membaer_name, item.getMember_name());
                                helper.setText(R.id.tv_integral, item.getPay_points() + "积分");
                                helper.setText(R.id.tv_integral_tiem, item.getTimehis());
                                ImageView mheadview = (ImageView) helper.getView(R.id.image_headviewavatar);
                                ImageView imgxib = (ImageView) helper.getView(R.id.image_xinb);
                                ImageView imageweixin = (ImageView) helper.getView(R.id.image_weixin);
                                String member_avatar = item.getMember_avatar();
                                int member_sex = item.getMember_sex();
                                int pay_type = item.getPay_type();
                                // Pay type 1 and 2 pick the two icons; any other value hides the
                                // icon.
                                if (pay_type==1){
                                    imageweixin.setImageResource(R.mipmap.ic_weixin);
                                }else if (pay_type==2) {
                                    imageweixin.setImageResource(R.mipmap.ic_zhifubao);
                                }else {
                                    imageweixin.setVisibility(View.GONE);
                                }
                                if (member_sex == 1) {
                                    imgxib.setImageResource(R.mipmap.ic_nanxing);
                                } else if (member_sex == 2) {
                                    imgxib.setImageResource(R.mipmap.ic_nvxing);
                                }else {
                                    imgxib.setVisibility(View.GONE);
                                }
                                // An avatar containing "http" is loaded as-is; otherwise it is
                                // treated as a path on the image host, e.g. "a/b.jpg" becomes the
                                // host prefix plus "a/b.jpg". It is cropped to a circle, with a
                                // placeholder shown while loading.
                                Glide.with(mContext).load(member_avatar.contains("http") ? member_avatar : "http://img.shop.example/" + member_avatar)
                                        .transform(new GlideCircleTransform(mContext)).placeholder(R.mipmap.ic_default).transform(new GlideCircleTransform(mContext))
                                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(mheadview);
                            }
                        };
                        allAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The data is read from the clicked adapter itself, so the
                                // position indexes this date row's member list and not mData.
                                List<MemberCoreBean.DataBeanX.DataBean.InfoBeanX> data = adapter.getData();
                                String id = data.get(position).getMember_id();
                                int member_sex = data.get(position).getMember_sex();
                                String mmobile = data.get(position).getMember_mobile();
                                String member_name = data.get(position).getMember_name();
                                int pay_type = data.get(position).getPay_type();
                                Intent memberdetails = new Intent(MemberCoreActivity.this, MemberDetailsActivity.class);
                                memberdetails.putExtra("member_details", id);
                                // Sex and pay type are sent as strings such as "1", because
                                // MemberDetailsActivity reads them with getStringExtra and
                                // compares them to "1" and "2".
                                memberdetails.putExtra("member_sex",""+member_sex);
                                memberdetails.putExtra("pay_type",""+pay_type);
                                startActivity(memberdetails);
                            }
                        });
                        mAllShowRecycleView.setAdapter(allAdapter);
                    }
                };
                mRecyclerView.setAdapter(mAdapter);
                // The empty view is shown by the adapter whenever mData is empty, for example
                // after an empty first page.
                View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_item_shop_fragment, null);
                TextView mTvView = (TextView) emptyView.findViewById(R.id.tv_empty);
                ImageView mImageView = (ImageView) emptyView.findViewById(R.id.image_empty);
                mImageView.setImageResource(R.drawable.ic_huodong_wu);
                mTvView.setText("暂无数据");
                mAdapter.setEmptyView(emptyView);
            }
        }


    }

    @Override
    public void loseMemberManage(String mes) {
        if (mRefreshlayout != null && mRefreshlayout.isLoading()) {
            mRefreshlayout.finishLoadmore();
        }
        if (mRefreshlayout != null && mRefreshlayout.isRefreshing()) {
            // Passing false ends the refresh as failed rather than successful.
            mRefreshlayout.finishRefresh(false);
        }
        // On a later page the user sees two toasts: "no more data" followed by the server message.
        if (pageIndex != 1) {
            ToastUtils.showShort("暂无更多数据");
        }
        ToastUtils.showShort(mes);
    }

    /**
     * 四舍五入保留两位小数
     */
    public static String totalMoney(double money) {
        // BigDecimal.valueOf goes through the double's shortest decimal text, so HALF_UP rounds
        // that text. For example, 2.345 becomes 2.35, formatted as "2.35", and 3 becomes "3.00".
        BigDecimal bg = BigDecimal.valueOf(money);
        double total = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(total);

    }
}
