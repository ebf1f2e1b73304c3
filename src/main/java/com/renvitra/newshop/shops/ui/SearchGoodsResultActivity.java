/*
 * Shows a paged, searchable list of the logged-in store's goods and lets the user take goods off
 * sale, put them back on sale, delete them or open them for editing. A keyword from the launching
 * Intent or from the search box drives ShopItemPresenter.searchGoodslist, and replies land in
 * loadSuccessed, which fills mData and builds the adapter on the first reply. pageIndex, keyWord
 * and mData are shared by the refresh listener, the search button and the row buttons, so a new
 * search or a refresh resets pageIndex to 1 and the next reply replaces mData instead of
 * appending. Row actions call editGoods with a type code, and editGoodsSuccessed applies the
 * change to the matching mData entry.
 */
package com.renvitra.newshop.shops.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.shops.model.bean.GoodsListBeans;
import com.renvitra.newshop.shops.persenter.ShopItemPresenter;
import com.renvitra.newshop.shops.view.IShopItemView;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.BaseBean;
import com.renvitra.shop.chat.pop.AddGoodsPopup;
import com.renvitra.shop.okgo.PromptDialog;
import com.renvitra.utils.CommonUtils;
import com.renvitra.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchGoodsResultActivity extends RequestBaseActivity<IShopItemView, ShopItemPresenter> implements IShopItemView, View.OnClickListener {
    private SmartRefreshLayout mRefreshlayout;
    private RecyclerView mRecyclerView;
    /**
     * Next page to request, starting at 1; it only advances in loadSuccessed when a reply holds
     * rows, so load-more asks for the page after the last non-empty one.
     */
    private int pageIndex = 1;
    /**
     * Read from shared preferences under "login_user_sid" with "" as default; when empty, refresh
     * and load-more send no request.
     */
    private String storeId;
    private TextView mTvBack;
    private EditText mEditSearch;
    private TextView mTvSearch;
    /**
     * Backing list handed to the adapter; it is changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    List<GoodsListBeans.DataBean.GoodsListBean> mData;
    private BaseQuickAdapter<GoodsListBeans.DataBean.GoodsListBean, BaseViewHolder> mAdapter;
    private String keyWord;//搜索关键字
    private PromptDialog mPromptDialog;//提示框
    private TextView mTvHint;//搜索提示

    @Override
    public int getLayoutResId() {
        return R.layout.serch_goods_result_activity;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor("#4e8ce9")
                .fitsSystemWindows(true).init();
        storeId = SharedPreferenceUtil.getInstance(this).getString("login_user_sid", "");
        mPromptDialog = new PromptDialog(this);
        mData = new ArrayList<>();
        // Initial keyword, used by refresh and load-more until the search button replaces it.
        keyWord = getIntent().getStringExtra("keyword");
        mRefreshlayout = (SmartRefreshLayout) findView(R.id.refreshlayout);
        mRecyclerView = (RecyclerView) findView(R.id.recyclerview);
        findViewById(R.id.iv_back).setOnClickListener(this);
        mTvSearch = (TextView) findView(R.id.tv_search_add);
        mTvHint = (TextView) findView(R.id.tv_search_hint);
        mTvSearch.setOnClickListener(this);
        mEditSearch = (EditText) findView(R.id.edt_search);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Load-more stays off while the rows do not fill the screen, so a short result list cannot
        // trigger a page request.
        mRefreshlayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshlayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The spinner is stopped after 1000 ms whatever the reply; loadSuccessed may stop
                // it sooner. The request uses the current pageIndex, e.g. 2 after a first page
                // that had rows.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshlayout != null) {
                            refreshlayout.finishLoadmore();// 结束刷新
                        }
                    }
                }, 1000);
                if (!TextUtils.isEmpty(storeId)) {
                    mPresenter.searchGoodslist(storeId,keyWord, pageIndex, 10);
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Reset before the request so that the reply in loadSuccessed clears mData instead
                // of appending to it.
                pageIndex = 1;
                if (!TextUtils.isEmpty(storeId)) {
                    mPresenter.searchGoodslist(storeId,keyWord, pageIndex, 10);
                }
                //一秒后结束刷新动画
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshlayout != null) {
                            refreshlayout.finishRefresh();// 结束刷新
                        }
                    }
                }, 1000);
            }
        });
        //////////////////////////////////////////搜索框//////////////////////////////////////////
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // The hint TextView sits over the empty box; it hides once any character is typed
                // and comes back, with its text set again, when the box is cleared.
                if (!TextUtils.isEmpty(s)) {
                    mTvHint.setVisibility(View.GONE);
                } else {
                    mTvHint.setText("搜索商品");
                    mTvHint.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Overridden with an empty body; the status bar colour comes from the ImmersionBar call in
     * initializeComponent.
     */
    @Override
    protected void setCurrentStatusBarColor() {
    }

    @Override
    protected ShopItemPresenter createPresenter() {
        return new ShopItemPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search_add:
                // The keyboard is hidden and pageIndex reset before the empty check, whether or
                // not a request follows.
                CommonUtils.hideSoftInput(this, mEditSearch);
                pageIndex = 1;
                String trim = mEditSearch.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtils.showShort("请输入要搜索的文字");
                } else {
                    mPromptDialog.showLoading(R.mipmap.icon_load, "正在搜索");
                    // The trimmed text becomes the keyword for later refresh and load-more too;
                    // this path sends the request without checking storeId.
                    keyWord = trim;
                    mPresenter.searchGoodslist(storeId, keyWord, pageIndex, 10);
                }
                break;
        }
    }

    @Override
    public void loadSuccessed(GoodsListBeans.DataBean dataBean) {
        // Dismissed on every reply, including paging replies for which no dialog was shown.
        if (mPromptDialog != null) {
            mPromptDialog.dismiss();
        }
        // The load-more spinner stops as soon as data arrives instead of waiting for the 1000 ms
        // timer.
        if (mRefreshlayout != null && mRefreshlayout.isLoading()) {
            mRefreshlayout.finishLoadmore();
        }
        if (dataBean != null) {
            List<GoodsListBeans.DataBean.GoodsListBean> list = dataBean.getGoodsList();
            // Example: a first search returns 10 rows, so mData is replaced and pageIndex becomes
            // 2; a load-more returning 3 rows appends them and makes it 3; a later empty page
            // leaves mData and pageIndex as they are and shows the no-more-data toast.
            if (list != null && list.size() > 0) {
                if (pageIndex == 1) {
                    mData.clear();
                    mData.addAll(list);
                } else {
                    mData.addAll(list);
                }
                pageIndex++;
            } else {
                // An empty first page clears old results so that the adapter's empty view can
                // show.
                if (pageIndex == 1) {
                    mData.clear();
                }
                ToastUtils.showShort("暂无更多数据");
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            } else {
                // Built once, on the first non-null reply, over mData; the empty view reading
                // "暂无搜索结果" is attached right after, so later empty results show that text.
                mAdapter = new BaseQuickAdapter<GoodsListBeans.DataBean.GoodsListBean, BaseViewHolder>(R.layout.item_shopfragment, mData) {
                    @Override
                    protected void convert(final BaseViewHolder baseViewHolder, final GoodsListBeans.DataBean.GoodsListBean bean) {
                        ImageView mIvimage = baseViewHolder.getView(R.id.iv_big);//头图
                        // The position is captured at bind time for the row actions; each
                        // successful edit calls notifyDataSetChanged, which rebinds the rows and
                        // refreshes these captured positions after a delete shifts them.
                        final int adapterPosition = baseViewHolder.getAdapterPosition();
                        String goods_image = bean.getGoods_image();
                        // Values starting with "http" are loaded as given, other non-empty values
                        // get a fixed image host prefix, and the error picture shows when loading
                        // fails.
                        Glide.with(mContext).load(TextUtils.isEmpty(goods_image) ? "" : (goods_image.startsWith("http") ? goods_image : "http://img.store.example/" + goods_image)).error(R.mipmap.icon_moren_pic).into(mIvimage);
                        final String goods_id = bean.getGoods_id();
                        baseViewHolder.setText(R.id.tv_name, TextUtils.isEmpty(bean.getGoods_title()) ? "" : bean.getGoods_title());//name
                        // For example, price "12.5" and unit "斤" give "12.5元/斤"; quantity "100"
                        // gives "100斤".
                        baseViewHolder.setText(R.id.tv_pricce, bean.getGoods_price() + "元/" + bean.getUnit());//价格
                        baseViewHolder.setText(R.id.tv_size, bean.getGoods_num() + "" + bean.getUnit());//数量
                        final LinearLayout lltLayout = baseViewHolder.getView(R.id.llt_edit);
                        // Rows with an empty goods_verify skip every visibility change below; the
                        // first if stands apart from the else-if chain, so an on-sale row passes
                        // it and then matches none of the chain's branches.
                        if (!TextUtils.isEmpty(bean.getGoods_verify())) {
                            if (bean.getGoods_verify().equals("1") && bean.getIs_on_sale().equals("1")) {
                                //已上架的商品
                                lltLayout.setVisibility(View.VISIBLE);
                                baseViewHolder.getView(R.id.right_view_spcae).setVisibility(View.VISIBLE);
                                baseViewHolder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                                baseViewHolder.getView(R.id.tv_edit).setVisibility(View.VISIBLE);
                                baseViewHolder.getView(R.id.tv_up_down).setVisibility(View.VISIBLE);
                                baseViewHolder.setText(R.id.tv_up_down, "下架");
                            }
                            if (bean.getGoods_verify().equals("0")) {//审核中的商品
                                lltLayout.setVisibility(View.GONE);
                                baseViewHolder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                                baseViewHolder.getView(R.id.tv_edit).setVisibility(View.VISIBLE);
                                baseViewHolder.getView(R.id.tv_up_down).setVisibility(View.VISIBLE);
                            } else if (bean.getGoods_verify().equals("2")) {
                                //审核未通过
                                lltLayout.setVisibility(View.VISIBLE);
                                baseViewHolder.getView(R.id.right_view_spcae).setVisibility(View.GONE);
                                baseViewHolder.getView(R.id.tv_edit).setVisibility(View.VISIBLE);
                                baseViewHolder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                                baseViewHolder.getView(R.id.tv_up_down).setVisibility(View.GONE);
                            } else if (bean.getGoods_verify().equals("1") && bean.getIs_on_sale().equals("0")) {//审核通过下架的
                                lltLayout.setVisibility(View.VISIBLE);
                                baseViewHolder.getView(R.id.left_view_spcae).setVisibility(View.VISIBLE);
                                baseViewHolder.getView(R.id.right_view_spcae).setVisibility(View.VISIBLE);
                                baseViewHolder.getView(R.id.tv_edit).setVisibility(View.VISIBLE);
                                baseViewHolder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                                baseViewHolder.getView(R.id.tv_up_down).setVisibility(View.VISIBLE);
                                baseViewHolder.setText(R.id.tv_up_down, "上架");
                            }
                        }
                        baseViewHolder.getView(R.id.tv_up_down).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // One button serves both directions: the current goods_verify and
                                // is_on_sale choose the action, and in any other state a click
                                // does nothing.
                                if (bean.getGoods_verify().equals("1") && bean.getIs_on_sale().equals("1")) {
                                    //下架操作
                                    final AddGoodsPopup addGoodsPopup = new AddGoodsPopup(mActivity);
                                    addGoodsPopup.setOnConfirmListener(new AddGoodsPopup.OnConfirmListener() {
                                        @Override
                                        public void onConfimr() {
                                            // Type 4 is echoed back to editGoodsSuccessed; only
                                            // is_on_sale is sent, as "2", with every other field
                                            // blank.
                                            mPresenter.editGoods(adapterPosition, 4, goods_id, "", "", "", "", "", "2", "");
                                        }

                                        @Override
                                        public void cancle() {

                                        }
                                    });
                                    addGoodsPopup.setMessageData("放弃", "继续下架", "下架商品,可在已下架的列表中重新上架");
                                    addGoodsPopup.showAtLocation(lltLayout, Gravity.CENTER, 0, 0);
                                }
                                if (bean.getGoods_verify().equals("1") && bean.getIs_on_sale().equals("0")) {
                                    //上架操作
                                    final AddGoodsPopup addGoodsPopup = new AddGoodsPopup(mActivity);
                                    addGoodsPopup.setOnConfirmListener(new AddGoodsPopup.OnConfirmListener() {
                                        @Override
                                        public void onConfimr() {
                                            // Type 3 sends is_on_sale "1"; the popup only calls
                                            // the presenter once the user confirms.
                                            mPresenter.editGoods(adapterPosition, 3, goods_id, "", "", "", "", "", "1", "");
                                        }

                                        @Override
                                        public void cancle() {

                                        }
                                    });
                                    addGoodsPopup.setMessageData("放弃", "确认上架", "上架商品审核通过后可在线查看");
                                    addGoodsPopup.showAtLocation(lltLayout, Gravity.CENTER, 0, 0);
                                }
                            }
                        });
                        baseViewHolder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //删除操作
                                final AddGoodsPopup addGoodsPopup = new AddGoodsPopup(SearchGoodsResultActivity.this);
                                addGoodsPopup.setOnConfirmListener(new AddGoodsPopup.OnConfirmListener() {
                                    @Override
                                    public void onConfimr() {
                                        // Type 1 sends isDelete "1"; on success the row at the
                                        // captured position is removed from mData.
                                        mPresenter.editGoods(adapterPosition, 1, goods_id, "", "", "", "", "", "", "1");
                                    }

                                    @Override
                                    public void cancle() {

                                    }
                                });
                                addGoodsPopup.setMessageData("取消", "确认删除", "商品删除将不可找回");
                                addGoodsPopup.showAtLocation(lltLayout, Gravity.CENTER, 0, 0);
                            }
                        });
                        baseViewHolder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //编辑
                                Intent intent = new Intent();
                                intent.setClass(mActivity, AddGoosActivity.class);
                                intent.putExtra("type", 1);
                                // The bean goes to AddGoosActivity as an extra together with type
                                // 1, which requires GoodsListBean to be Serializable or
                                // Parcelable.
                                intent.putExtra("bean", bean);
                                startActivity(intent);
                            }
                        });
                    }
                };
                mRecyclerView.setAdapter(mAdapter);
                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_item_shop_fragment, null);
                TextView textView = (TextView) emptyView.findViewById(R.id.tv_empty);
                textView.setText("暂无搜索结果");
                mAdapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void loadFaied(String msg) {
        // The toast shows the model's message; the load-more spinner is left for its 1000 ms timer
        // to stop.
        ToastUtils.showShort(msg);
        if (mPromptDialog != null) {
            mPromptDialog.dismiss();
        }
    }

    @Override
    public void editGoodsSuccessed(BaseBean baseBean, int edittype, int positon) {
        //1删除成功，3上架成功，4下架成功
        if (edittype == 1) {
            // The size check skips a position that no longer exists, e.g. after a new search
            // replaced mData while the edit was in flight.
            if (mData.size() > positon) {
                mData.remove(positon);
                mAdapter.notifyDataSetChanged();
            }
        } else if (edittype == 3) {
            if (mData.size() > positon) {
                mData.get(positon).setIs_on_sale("1");
                mAdapter.notifyDataSetChanged();
            }
        } else if (edittype == 4) {
            if (mData.size() > positon) {
                // A successful take-down marks the local row "0", which convert treats as approved
                // but off sale, so the button reads "上架" after the rebind.
                mData.get(positon).setIs_on_sale("0");
                mAdapter.notifyDataSetChanged();
            }
        }
        // Every type ends with the server message from BaseBean.
        ToastUtils.showShort(baseBean.getMsg());
    }

    @Override
    public void editGoodsFailed(String msg, int type) {
        // type is not used; only the message is shown.
        ToastUtils.showShort(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret;
        // Only ACTION_DOWN goes through super.dispatchTouchEvent, after the keyboard may have been
        // closed; other actions go straight to the window and then to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Hides the keyboard when a text field has focus and the press lands outside it, so
            // tapping the list or the toolbar dismisses it.
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                }
            }
            ret = super.dispatchTouchEvent(ev);
            return ret;
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the event point lies strictly outside its
     * rectangle in the window; a null or non-text view gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        boolean ret = false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            // Example: a field at left 40, top 200, 600 wide and 80 tall spans x 40 to 640 and y
            // 200 to 280; a touch at (700, 240) is outside, so true, and a touch exactly on an
            // edge such as x = 40 also counts as outside because the tests are strict.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                ret = false;
            } else {
                ret = true;
            }
        }
        return ret;
    }

}
