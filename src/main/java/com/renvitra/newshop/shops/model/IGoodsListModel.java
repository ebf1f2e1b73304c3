/*
 * Model contract for a store's goods: a paged listing filtered by status, a paged title search and
 * an edit of one item. Each method reports its result asynchronously through an OnBaseCallBack
 * rather than returning it.
 */
package com.renvitra.newshop.shops.model;

import com.renvitra.base.OnBaseCallBack;
import com.renvitra.newshop.shops.model.bean.GoodsListBeans;
import com.renvitra.shop.bean.BaseBean;

public interface IGoodsListModel {

    void getGoodsList(String store_id, String status, int page, int pagesize, OnBaseCallBack<GoodsListBeans.DataBean> callBack);

    void searchGoodsList(String store_id, String goods_title, int page, int pagesize, OnBaseCallBack<GoodsListBeans.DataBean> callBack);

    void editGoods(String goods_id, String goods_title, String goods_price, String unit, String goods_num, String goods_image, String is_on_sale, String is_delet, OnBaseCallBack<BaseBean> callBack);
}
