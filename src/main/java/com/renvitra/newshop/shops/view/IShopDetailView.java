/*
 * View callbacks for fetching a shop's details as ShopDetailBean.DataBean and for the result of
 * editing them, each with a failure message.
 */
package com.renvitra.newshop.shops.view;

import com.renvitra.newshop.shops.model.bean.ShopDetailBean;

public interface IShopDetailView {
    void getShopDetail(ShopDetailBean.DataBean data);/*获取到店铺信息回调*/

    void getShopDetailFailed(String msg);/*获取店铺信息失败*/

    void editShopDetailSuccessed(String data);

    void editShopDetailFailed(String erro);
}
