/*
 * Declares two asynchronous store operations that report through OnBaseCallBack. One loads a
 * store's detail as ShopDetailBean.DataBean. The other sends the edited profile fields and gets
 * back a String.
 */
package com.renvitra.newshop.shops.model;

import com.renvitra.base.OnBaseCallBack;
import com.renvitra.newshop.shops.model.bean.ShopDetailBean;

public interface IShopDetailModel {

    void getShopDetail(String shopId, OnBaseCallBack<ShopDetailBean.DataBean> callBack);

    void editShopDetial(String store_nickname, String store_id, String store_tag, String store_environment, String store_description, String store_workingtime, String adressDetail, String phone, String store_logo, String store_address, OnBaseCallBack<String> callBack);
}
