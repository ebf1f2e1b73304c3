/*
 * Implements IShopDetailModel with two asynchronous OkGo calls: a GET that loads a store's details
 * by id and a POST that updates them. Both parse the reply with JsonCallback and turn it into a
 * single callback call: onSuccess when the body's status is true, onFailed otherwise. Nothing is
 * delivered when callBack is null. Loading forwards body.getData(), while updating forwards only
 * an empty string, so an update caller learns of success but receives no data back.
 */
package com.renvitra.newshop.shops.model.iml;

import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.OnBaseCallBack;
import com.renvitra.newshop.bean.BaseCodeBean;
import com.renvitra.newshop.shops.model.IShopDetailModel;
import com.renvitra.newshop.shops.model.bean.ShopDetailBean;
import com.renvitra.shop.okgo.JsonCallback;

import java.util.HashMap;

public class ShopDetailModelIml implements IShopDetailModel {

    /**
     * Loads store details with store_id as a query parameter. Unlike the goods calls, both a null
     * body and a null response get the data-error message, and only a transport error gives the
     * network-error message.
     */
    @Override
    public void getShopDetail(String shopId, final OnBaseCallBack<ShopDetailBean.DataBean> callBack) {
        OkGo.<ShopDetailBean>get("http://shop-api.example/?r=store/info-bussiness-store")
                .params("store_id", shopId)
                .execute(new JsonCallback<ShopDetailBean>(ShopDetailBean.class) {
                    @Override
                    public void onSuccess(Response<ShopDetailBean> response) {
                        if (callBack != null) {
                            if (response != null) {
                                ShopDetailBean body = response.body();
                                if (body != null) {
                                    if (body.isStatus()) {
                                        // Only the data part of ShopDetailBean is passed on,
                                        // without a null check.
                                        callBack.onSuccess(body.getData());
                                    } else {
                                        callBack.onFailed(body.getMsg());
                                    }
                                } else {
                                    callBack.onFailed("数据异常");
                                    Log.e("addGoods", "数据异常");
                                }
                            } else {
                                callBack.onFailed("数据异常");
                                Log.e("addGoods", "数据异常");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ShopDetailBean> response) {
                        super.onError(response);
                        if (callBack != null) {
                            callBack.onFailed("网路异常");
                        }
                    }
                });
    }

    /**
     * Builds a partial update in which every argument, store_id included, is optional: each is
     * added only when non-empty, so an all-empty call posts an empty map. For example, store_id
     * "7", phone "555" and nulls elsewhere send just store_id=7 and contacts_phones=555.
     */
    @Override
    public void editShopDetial(String store_nickname, String store_id, String store_tag, String store_environment,
                               String store_description, String store_workingtime, String adressDetail, String phone,
                               String store_logo, String store_address, final OnBaseCallBack<String> callBack) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(store_id)) {
            hashMap.put("store_id", store_id);
        }
        if (!TextUtils.isEmpty(store_tag)) {
            hashMap.put("store_tag", store_tag);
        }
        if (!TextUtils.isEmpty(store_environment)) {
            hashMap.put("store_environment", store_environment);
        }
        if (!TextUtils.isEmpty(store_description)) {
            hashMap.put("store_description", store_description);
        }
        if (!TextUtils.isEmpty(store_workingtime)) {
            hashMap.put("store_workingtime", store_workingtime);
        }
        if (!TextUtils.isEmpty(adressDetail)) {
            hashMap.put("adressDetail", adressDetail);
        }
        if (!TextUtils.isEmpty(store_address)) {
            hashMap.put("store_address", store_address);
        }
        if (!TextUtils.isEmpty(phone)) {
            // The phone argument is sent under the key contacts_phones.
            hashMap.put("contacts_phones", phone);
        }
        if (!TextUtils.isEmpty(store_logo)) {
            hashMap.put("store_logo", store_logo);
        }
        if (!TextUtils.isEmpty(store_nickname)) {
            hashMap.put("store_nickname", store_nickname);
        }
        // The nickname is logged even when it is null or empty and so was left out of the map.
        Log.i("520it", "store_nickname：" + store_nickname);
        OkGo.<BaseCodeBean>post("http://shop-api.example/?r=store/edit-business-store")
                .params(hashMap)
                .execute(new JsonCallback<BaseCodeBean>(BaseCodeBean.class) {
                    @Override
                    public void onSuccess(Response<BaseCodeBean> response) {
                        if (callBack != null) {
                            if (response != null) {
                                BaseCodeBean body = response.body();
                                if (body != null) {
                                    if (body.isStatus()) {
                                        // No data from BaseCodeBean is forwarded, so success is
                                        // signalled to the caller with an empty string.
                                        callBack.onSuccess("");
                                    } else {
                                        callBack.onFailed(body.getMsg());
                                    }
                                } else {
                                    callBack.onFailed("数据异常");
                                    Log.e("addGoods", "数据异常");
                                }
                            } else {
                                callBack.onFailed("数据异常");
                                Log.e("addGoods", "数据异常");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseCodeBean> response) {
                        super.onError(response);
                        if (callBack != null) {
                            callBack.onFailed("网路异常");
                        }
                    }
                });
    }
}
