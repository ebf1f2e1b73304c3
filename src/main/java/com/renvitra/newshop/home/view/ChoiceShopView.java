/*
 * Callbacks for loading the shop list in two forms, plain choice-shop entries or manager entries,
 * plus a failure message.
 */
package com.renvitra.newshop.home.view;

import com.renvitra.newshop.bean.ChoiceShopBean;
import com.renvitra.newshop.bean.ChoiceShopManagerBean;

import java.util.List;

public interface ChoiceShopView {

    void getShopListSuccessed(List<ChoiceShopBean.DataBean> dataBean);
    void getShopListFailed(String message);
    void getShopListManagerSuccessed(List<ChoiceShopManagerBean.DataBean> dataBean);
}
