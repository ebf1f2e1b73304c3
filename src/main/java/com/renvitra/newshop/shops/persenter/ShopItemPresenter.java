/*
 * Fetches, searches and edits a store's goods through GoodsListModelIml and relays the replies to
 * an IShopItemView. The presenter is the callback for both getGoodslist and searchGoodslist, so
 * both feed loadSuccessed and loadFaied, and the view must track which request and page it made.
 * editGoods instead captures position and type in its own callback and hands them back unchanged,
 * which lets the view update the right row.
 */
package com.renvitra.newshop.shops.persenter;

import com.renvitra.base.BasePresenter;
import com.renvitra.base.OnBaseCallBack;
import com.renvitra.newshop.shops.model.IGoodsListModel;
import com.renvitra.newshop.shops.model.bean.GoodsListBeans;
import com.renvitra.newshop.shops.model.iml.GoodsListModelIml;
import com.renvitra.newshop.shops.view.IShopItemView;
import com.renvitra.shop.bean.BaseBean;

public class ShopItemPresenter extends BasePresenter<IShopItemView> implements OnBaseCallBack<GoodsListBeans.DataBean> {
    private IGoodsListModel model;

    public ShopItemPresenter() {
        model = new GoodsListModelIml();
    }

    /**
     * pageIndex and pagesize pass through untouched; paging state lives in the caller.
     */
    public void getGoodslist(String store_id, String status, int pageIndex, int pagesize) {
        model.getGoodsList(store_id, status, pageIndex, pagesize, this);
    }

    public void editGoods(final int position, final int type, String goods_id, String goods_title, String goods_price, String unit, String goods_num, String goods_image, String is_on_sale, String isDelete) {
        // On failure only type comes back to the view, not position.
        model.editGoods(goods_id, goods_title, goods_price, unit, goods_num, goods_image, is_on_sale, isDelete, new OnBaseCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (getAttachView() != null) {
                    getAttachView().editGoodsSuccessed(baseBean, type, position);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (getAttachView() != null) {
                    getAttachView().editGoodsFailed(msg, type);
                }
            }
        });
    }

    public void searchGoodslist(String store_id, String key, int pageIndex, int pagesize){
        model.searchGoodsList(store_id,key,pageIndex,pagesize,this);
    }

    @Override
    public void onSuccess(GoodsListBeans.DataBean dataBean) {
        if (getAttachView() != null) {
            getAttachView().loadSuccessed(dataBean);
        }
    }

    @Override
    public void onFailed(String msg) {
        if (getAttachView() != null) {
            getAttachView().loadFaied(msg);
        }
    }
}
