/*
 * Implements IAddGoodsModel by posting the new goods fields as form parameters to a business
 * add-goods endpoint with OkGo, then turning the reply into exactly one callback call.
 * JsonCallback parses the body into AddGoodBean. A true status passes the whole bean to onSuccess.
 * A false status, a null body, a null response or a transport error each end in onFailed with a
 * message. When callBack is null the reply is ignored, so such callers get no result.
 */
package com.renvitra.newshop.shops.model.iml;

import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.OnBaseCallBack;
import com.renvitra.newshop.shops.model.AddGoodBean;
import com.renvitra.newshop.shops.model.IAddGoodsModel;
import com.renvitra.shop.okgo.JsonCallback;

import java.util.HashMap;

public class AddGoodsModelIml implements IAddGoodsModel {

    @Override
    public void addGoods(String user_id, String user_name, String store_id, String store_name, String goods_title,
                         String goods_price, String unit, String goods_num, String goods_image,
                         final OnBaseCallBack<AddGoodBean> callBack) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", user_id);
        hashMap.put("user_name", user_name);
        hashMap.put("store_id", store_id);
        hashMap.put("store_name", store_name);
        hashMap.put("goods_title", goods_title);
        hashMap.put("goods_price", goods_price);
        hashMap.put("goods_image", goods_image);
        // goods_num is the only optional field: null or empty leaves its key out, while every
        // other argument is put into the map as given.
        if (!TextUtils.isEmpty(goods_num)) {
            hashMap.put("goods_num", goods_num);
        }

        hashMap.put("unit", unit);


        // The request runs asynchronously; addGoods returns at once and the outcome arrives later
        // in onSuccess or onError.
        OkGo.<AddGoodBean>post("http://shop-api.example/?r=business/add-goods")
                .params(hashMap)
                .execute(new JsonCallback<AddGoodBean>(AddGoodBean.class) {
                    @Override
                    public void onSuccess(Response<AddGoodBean> response) {
                        if (callBack != null) {
                            if (response != null) {
                                AddGoodBean body = response.body();
                                if (body != null) {
                                    // The server's status flag in the parsed body, not the HTTP
                                    // outcome alone, decides success; a false status forwards the
                                    // server's own msg text to the caller.
                                    if (body.isStatus()) {
                                        callBack.onSuccess(body);
                                    } else {
                                        callBack.onFailed(body.getMsg());
                                    }
                                } else {
                                    callBack.onFailed("数据异常");
                                    Log.e("addGoods", "数据异常");
                                }
                            } else {
                                callBack.onFailed("网路异常");
                                Log.e("addGoods", "数据异常");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<AddGoodBean> response) {
                        // super.onError keeps the base callback's own handling; the caller then
                        // gets the generic network-error message, not any server text.
                        super.onError(response);
                        if (callBack != null) {
                            callBack.onFailed("网路异常");
                        }
                    }
                });
    }
}
