/*
 * Screen callbacks receiving generic data, plain and up-prefixed success or error results, and
 * loaded shop details.
 */
package com.renvitra.newshop.me.view;

import com.renvitra.newshop.shops.model.bean.ShopDetailBean;

public interface INewMyFragment<T> {
    public void dataList(T t);

    void success();

    void error(String msg);
    void upsuccess(String msg);
    void uperror(String msg);

    void getShopDetailSuccess(ShopDetailBean.DataBean dataBean);
}
