/*
 * Callbacks for the shop manager screen: the shop list loaded or failed, and delete or edit
 * outcomes tagged by type.
 */
package com.renvitra.newshop.home.view;

import com.renvitra.newshop.bean.ChoiceShopManagerBean;

import java.util.List;

public interface ShopManagerView {
    void getShopListSuccessed(List<ChoiceShopManagerBean.DataBean> dataBean);
    void getShopListFailed(String message);
    void deleteAndEditSuccess(String strTenantId,String type);
    void deleteAndEditFailed(String message,String type);

}
