/*
 * Shows one tab's page of a store's goods list and lets the user delete, edit, take down or put up
 * goods; the "tag" argument (0 to 3) picks the tab. initializeComponent reads the store id from
 * shared preferences, wires pull-to-refresh and load-more, and asks ShopItemPresenter for page 1.
 * The presenter answers through loadSuccessed/loadFaied for lists and
 * editGoodsSuccessed/editGoodsFailed for edits. These callbacks share the page counter pageIndex
 * and the list mData, and the adapter is built around mData on the first successful load. After a
 * take-down or put-up, an EditGoodListEvent is posted so the fragment showing the destination tab
 * reloads from page 1.
 */
package com.renvitra.newshop.shops.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.base.RequestBaseFragment;
import com.renvitra.newshop.shops.model.Event.EditGoodListEvent;
import com.renvitra.newshop.shops.model.bean.GoodsListBeans;
import com.renvitra.newshop.shops.persenter.ShopItemPresenter;
import com.renvitra.newshop.shops.ui.AddGoosActivity;
import com.renvitra.newshop.shops.view.IShopItemView;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.BaseBean;
import com.renvitra.shop.chat.pop.AddGoodsPopup;
import com.renvitra.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopItemFragment extends RequestBaseFragment<IShopItemView, ShopItemPresenter> implements IShopItemView {
    private SmartRefreshLayout mRefreshlayout;
    private RecyclerView mRecyclerView;
    /**
     * Null until the first loadSuccessed with a non-null bean; the row buttons, and so
     * editGoodsSuccessed, only exist after that.
     */
    private BaseQuickAdapter<GoodsListBeans.DataBean.GoodsListBean, BaseViewHolder> mAdapter;
    /**
     * Handed to the adapter by reference, so callbacks change this list in place and then call
     * notifyDataSetChanged.
     */
    List<GoodsListBeans.DataBean.GoodsListBean> mData;
    /**
     * Tab index from the "tag" argument, 0 to 3 as set by ShopsFragment. The list request sends
     * type + 1, and type also picks which row buttons and which empty text appear.
     */
    private int type;
    private String storeId;
    /**
     * Next page to request; 1 means the next result replaces the list. Each non-empty page
     * advances it: after page 1 returns items it is 2, so load-more asks for page 2.
     */
    private int pageIndex = 1;
    private SwipeRefreshLayout mRefresh;

    @Override
    public int getLayoutResId() {
        Log.e("sdsd","===========");
        return R.layout.fragment_shop_item;
    }

    @Override
    protected void setCurrentStatusBarColor() {

    }

    @Override
    public void initializeComponent(Bundle savedInstanceState, ViewGroup container) {
        // Falls back to an empty string, not null, when no store id is saved.
        storeId = SharedPreferenceUtil.getInstance(getActivity()).getString("login_user_sid", "");
        // Registered here and unregistered in onDestroy; needed so onEventMainThread receives
        // reload requests posted by other tabs.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("tag");
        }
        setLoadContentView(mActivity, container);
        mRefreshlayout = (SmartRefreshLayout) mContentView.findViewById(R.id.refreshlayout);
        mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.recyclerview);
        mData = new ArrayList<>();
        // The pull from the top is handled by the SwipeRefreshLayout below, so this layout only
        // serves bottom load-more, and load-more stays off while the rows do not fill the screen.
        mRefreshlayout.setEnableRefresh(false);
       mRefreshlayout.setEnableLoadMoreWhenContentNotFull(false);
        if(storeId!=null){
            mRefresh = (SwipeRefreshLayout) mContentView.findViewById(R.id.swiperereshlayout);
            mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Reset so that loadSuccessed replaces mData instead of appending to it.
                    pageIndex = 1;

                    mPresenter.getGoodslist(storeId, "" + (type + 1), pageIndex, 10);
                    // Stops the spinner after 1.5 s even if no presenter callback has arrived;
                    // loadSuccessed and loadFaied stop it sooner when they run.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mRefresh != null && mRefresh.isRefreshing())
                                mRefresh.setRefreshing(false);
                        }
                    }, 1500);
                }
            });

            mRefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // No reset here: pageIndex already points at the page after the last one
                    // loaded.
                    mPresenter.getGoodslist(storeId, "" + (type + 1), pageIndex, 10);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mRefreshlayout != null && mRefreshlayout.isLoading())
                                mRefreshlayout.finishLoadmore();
                        }
                    }, 1500);

                }
            });

            mRefresh.setColorSchemeColors(Color.parseColor("#4e8ce9"));
            mRefresh.setProgressBackgroundColorSchemeColor(Color.parseColor("#ffffff"));

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            // The first load has no 1.5 s timer, so only loadSuccessed or loadFaied clears this
            // spinner.
            mRefresh.setRefreshing(true);
            // The first load always asks for page 1 with a page size of 10, the same size refresh
            // and load-more use.
            mPresenter.getGoodslist(storeId, "" +(type + 1), 1, 10);
        }

    }

    @Override
    protected ShopItemPresenter createPresenter() {
        return new ShopItemPresenter();
    }


    @Override
    public void loadSuccessed(GoodsListBeans.DataBean bean) {
        if (mRefreshlayout != null && mRefreshlayout.isLoading()) {
            mRefreshlayout.finishLoadmore();
        }
        if (mRefresh != null && mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        if (bean != null) {
            List<GoodsListBeans.DataBean.GoodsListBean> data = bean.getGoodsList();
            // A non-empty page replaces the list when pageIndex is 1 and appends otherwise, then
            // advances pageIndex. An empty page clears the list on page 1, which shows the empty
            // view. On later pages it only toasts that there is no more data and leaves pageIndex
            // unchanged.
            if (data != null && data.size() > 0) {
                if (pageIndex == 1) {
                    mData.clear();
                    mData.addAll(data);
                } else {
                    mData.addAll(data);
                }
                pageIndex++;
            } else {
                if (pageIndex == 1) {
                    mData.clear();
                } else {
                    ToastUtils.showShort("暂无更多数据");
                }
            }

            // The adapter is built only once; later loads just notify it, because it already holds
            // mData.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter = new BaseQuickAdapter<GoodsListBeans.DataBean.GoodsListBean, BaseViewHolder>(R.layout.item_shopfragment, mData) {

                    @Override
                    protected BaseViewHolder createBaseViewHolder(View view) {
                        // Each row view goes through AutoUtils.autoSize as it is created, so
                        // sizing happens once per view, not on every bind.
                        BaseViewHolder baseViewHolder = super.createBaseViewHolder(view);
                        AutoUtils.autoSize(view);
                        return baseViewHolder;
                    }

                    @Override
                    protected void convert(BaseViewHolder helper, GoodsListBeans.DataBean.GoodsListBean item) {
                        ImageView mIvimage = helper.getView(R.id.iv_big);
                        // Position captured at bind time and passed to editGoods, so
                        // editGoodsSuccessed knows which row to remove.
                        final int adapterPosition = helper.getAdapterPosition();
                        String imagurl = item.getGoods_image();

                        // Paths without an "http" prefix get the image host prepended; values
                        // starting with "http", https included, load as they are. A failed load
                        // shows icon_moren_pic.
                        Glide.with(mContext).load(TextUtils.isEmpty(imagurl) ? "" : imagurl.startsWith("http")?imagurl:"http://img.shop-images.example/"+imagurl).error(R.mipmap.icon_moren_pic).into(mIvimage);
                        final String goods_id = item.getGoods_id();
                        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getGoods_title()) ? "" : item.getGoods_title());
                        // Price text is "¥" + price + "/" + unit, e.g. price 12 and unit kg give
                        // "¥12/kg".
                        helper.setText(R.id.tv_pricce, "¥" + item.getGoods_price() + "/" + item.getUnit());
                        helper.setText(R.id.tv_size, item.getGoods_num() + item.getUnit());
                        LinearLayout lltLayout = helper.getView(R.id.llt_edit);
                        // Visibility is set on every bind because recycled rows keep the old
                        // state. Tab 0 shows delete and take-down, with edit invisible but still
                        // taking space; tab 1 hides the whole button row; tab 2 shows edit and
                        // delete; tab 3 shows edit, delete and put-up.
                        if (type == 0) {
                            lltLayout.setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_edit).setVisibility(View.INVISIBLE);
                            helper.getView(R.id.tv_up_down).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_up_down, "下架");
                        }
                        if (type == 1) {
                            lltLayout.setVisibility(View.GONE);
                        } else if (type == 2) {
                            lltLayout.setVisibility(View.VISIBLE);
                            helper.getView(R.id.left_view_spcae).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_edit).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_up_down).setVisibility(View.GONE);
                            helper.getView(R.id.right_view_spcae).setVisibility(View.GONE);
                        } else if (type == 3) {
                            lltLayout.setVisibility(View.VISIBLE);
                            helper.getView(R.id.left_view_spcae).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_edit).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_up_down).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_up_down, "上架");
                        }

                        //商品上下架
                        helper.getView(R.id.tv_up_down).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only tabs 0 and 3 act on this button. After the popup is
                                // confirmed, tab 0 calls editGoods with edit type 4 and tab 3 with
                                // edit type 3; editGoodsSuccessed branches on these values.
                                if (type == 0) {
                                    final AddGoodsPopup popup = new AddGoodsPopup(mActivity);
                                    popup.setOnConfirmListener(new AddGoodsPopup.OnConfirmListener() {
                                        @Override
                                        public void onConfimr() {
                                            //注意 状态  1代表  上架  2 代表下架
                                            mPresenter.editGoods(adapterPosition, 4, goods_id, "", "", "", "", "", "2","");
                                        }

                                        @Override
                                        public void cancle() {

                                        }
                                    });
                                    popup.setMessageData("放弃", "继续下架", "下架商品,可在已下架的列表中重新上架");
                                    popup.showAtLocation(lltLayout, Gravity.CENTER, 0, 0);
                                }

                                if (type == 3) {
                                    final AddGoodsPopup popup = new AddGoodsPopup(mActivity);
                                    popup.setOnConfirmListener(new AddGoodsPopup.OnConfirmListener() {
                                        @Override
                                        public void onConfimr() {
                                            //注意 状态  1代表  上架  2 代表下架
                                            mPresenter.editGoods(adapterPosition, 3, goods_id, "", "", "", "", "", "1","");
                                        }

                                        @Override
                                        public void cancle() {

                                        }
                                    });
                                    popup.setMessageData("放弃", "确认上架", "上架商品审核通过后可在线查看");
                                    popup.showAtLocation(lltLayout, Gravity.CENTER, 0, 0);
                                }


                            }
                        });

                        //  删除
                        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Delete is also confirmed through a popup; on confirm, edit type
                                // 1 is sent with the last argument "1" and all other text fields
                                // empty.
                                final AddGoodsPopup popup = new AddGoodsPopup(mActivity);
                                popup.setOnConfirmListener(new AddGoodsPopup.OnConfirmListener() {
                                    @Override
                                    public void onConfimr() {

                                        //status   1  是删除    3 代表上架

                                        mPresenter.editGoods(adapterPosition, 1, goods_id, "", "", "", "", "", "", "1");
                                    }

                                    @Override
                                    public void cancle() {

                                    }
                                });
                                popup.setMessageData("取消", "确认删除", "商品删除将不可找回");
                                popup.showAtLocation(lltLayout, Gravity.CENTER, 0, 0);
                            }
                        });

                        //编辑
                        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //编辑商品
                                Intent intent = new Intent();
                                intent.setClass(mActivity, AddGoosActivity.class);
                                intent.putExtra("type", 1);
                                // AddGoosActivity receives type 1 and the whole item under "bean";
                                // putExtra only accepts the item because its class is Serializable
                                // or Parcelable.
                                intent.putExtra("bean", item);
                                startActivity(intent);
                            }
                        });

                    }
                };
                // The empty view is attached once, together with the adapter; its text depends on
                // the tab, and tabs 2 and 3 share the same message.
                mRecyclerView.setAdapter(mAdapter);

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_item_shop_fragment, null);
                TextView mTvView = (TextView) view.findViewById(R.id.tv_empty);
                if (type == 0) {
                    mTvView.setText("暂无在线商品,点击右上角添加商品");
                } else if (type == 1) {
                    mTvView.setText("暂无待审核商品");
                } else if (type == 2) {
                    mTvView.setText("暂无相关商品信息");
                } else if (type == 3) {
                    mTvView.setText("暂无相关商品信息");
                }

                mAdapter.setEmptyView(view);

            }
        }
    }

    @Override
    public void loadFaied(String message) {
        if (mRefreshlayout != null && mRefreshlayout.isLoading()) {
            mRefreshlayout.finishLoadmore();
        }
        if (mRefresh != null && mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        if (pageIndex != 1)
            ToastUtils.showShort(message);
    }

    @Override
    public void editGoodsSuccessed(BaseBean baseBean, int edittype, int positon) {
        if (edittype == 1) {
            //1代表删除
            if (mData.size() > positon) {
                mData.remove(positon);
                mAdapter.notifyDataSetChanged();
            }
        } else if (edittype == 3) {
            //3 代表 上架
            if (mData.size() > positon) {
                mData.remove(positon);
                mAdapter.notifyDataSetChanged();
                // The item moved to tab 0, so an event with refresh type 0 makes that tab's
                // fragment reload page 1.
                EditGoodListEvent event = new EditGoodListEvent();
                event.setRefreshType(0);
                EventBus.getDefault().post(event);

            }
        } else if (edittype == 4) {
            //4 代表 下架
            if (mData.size() > positon) {
                mData.remove(positon);
                mAdapter.notifyDataSetChanged();
                // Taking an item down sends it to tab 3, which reloads on refresh type 3.
                EditGoodListEvent event = new EditGoodListEvent();
                event.setRefreshType(3);
                EventBus.getDefault().post(event);
            }
        }
        // The server message is toasted for every edit type, even when positon was out of range
        // and nothing was removed.
        ToastUtils.showShort(baseBean.getMsg());
    }

    @Override
    public void editGoodsFailed(String message, int type) {
        if (pageIndex != 1)
            ToastUtils.showShort(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initializeComponent, so a destroyed fragment stops
        // receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditGoodListEvent event) {
        int type = event.getRefreshType();
        if (type == this.type) {
            pageIndex = 1;
            mPresenter.getGoodslist(storeId, "" + (this.type + 1), pageIndex, 10);
        }
    }
}
