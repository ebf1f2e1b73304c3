/*
 * Model contract for adding one goods item, with every field passed as a string and the result
 * returned through an AddGoodBean callback.
 */
package com.renvitra.newshop.shops.model;

import com.renvitra.base.OnBaseCallBack;

public interface IAddGoodsModel {

    void addGoods(String user_id, String user_name, String store_id,
                  String store_name, String goods_title, String goods_price, String unit, String goods_num,
                  String goods_image, OnBaseCallBack<AddGoodBean> callBack);
}
