/*
 * Declares shop-selection data access: loading shop lists, loading shop-manager lists, and sending
 * a manager change identified by shop id and managee openid with role, remarks and status values,
 * each answered through an OnBaseCallBack.
 */
package com.renvitra.newshop.home.model;

import com.renvitra.base.OnBaseCallBack;
import com.renvitra.newshop.bean.ChoiceShopBean;
import com.renvitra.newshop.bean.ChoiceShopManagerBean;

import java.util.List;

/**
 * 选择店铺的数据处理
 */
public interface IChoiceShopModel {
    void getShopDetail(OnBaseCallBack<List<ChoiceShopBean.DataBean>> callBack);
    void getShopManagerDetail(OnBaseCallBack<List<ChoiceShopManagerBean.DataBean>> callBack);

    void deteleShopManager(String shop_id,String managee_openid,String mgmt_role_id,String mgmt_remarks,String mgmt_status,String tmp_mgmt_status,OnBaseCallBack<String> callBack);
}
