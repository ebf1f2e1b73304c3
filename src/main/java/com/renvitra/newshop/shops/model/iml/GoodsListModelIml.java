/*
 * Implements IGoodsListModel with three asynchronous OkGo POST calls to business endpoints: a
 * status-filtered goods list, a title search and a single-item edit. Each call hands over a
 * JsonCallback that parses the reply into a bean and reduces it to one callback call. A true
 * status gives onSuccess. A false status, a null body, a null response or a transport error each
 * give onFailed. The list and search paths forward only body.getData(), while the edit path
 * forwards the whole BaseBean. When callBack is null the reply is ignored.
 */
package com.renvitra.newshop.shops.model.iml;

import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.OnBaseCallBack;
import com.renvitra.newshop.shops.model.IGoodsListModel;
import com.renvitra.newshop.shops.model.bean.GoodsListBeans;
import com.renvitra.shop.bean.BaseBean;
import com.renvitra.shop.okgo.JsonCallback;

import java.util.HashMap;

public class GoodsListModelIml implements IGoodsListModel {

    /**
     * Fetches one page of a store's goods filtered by status; the caller's statu argument is sent
     * under the key status.
     */
    @Override
    public void getGoodsList(String store_id, String statu, int page, int pagesize,
                             final OnBaseCallBack<GoodsListBeans.DataBean> callBack) {

        // Parameters are added one by one, so all four keys go on every call; no argument is
        // checked or skipped here, and page and pagesize are not range-checked.
        OkGo.<GoodsListBeans>post("http://shop-api.example/?r=business/goods-lists")
                .params("store_id", store_id)
                .params("status", statu)
                .params("page", page)
                .params("pagesize", pagesize)
                .execute(new JsonCallback<GoodsListBeans>(GoodsListBeans.class) {
                    @Override
                    public void onSuccess(Response<GoodsListBeans> response) {
                        if (callBack != null) {
                            if (response != null) {
                                GoodsListBeans body = response.body();
                                if (body != null) {
                                    // Success is decided by the status flag in the parsed body,
                                    // and only its data part reaches the caller, passed on without
                                    // a null check.
                                    if (body.isStatus()) {
                                        callBack.onSuccess(body.getData());
                                    } else {
                                        callBack.onFailed(body.getMsg());
                                    }
                                } else {
                                    // A reply that parsed to no body is reported with the
                                    // data-error message, while a missing response object below
                                    // gets the network-error message instead.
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
                    public void onError(Response<GoodsListBeans> response) {
                        // super.onError keeps the base callback's own handling; the caller then
                        // receives the generic network-error message, and no server text is read
                        // on this path.
                        super.onError(response);
                        if (callBack != null) {
                            callBack.onFailed("网路异常");
                        }
                    }
                });
    }

    /**
     * Searches a store's goods by title, one page at a time. Apart from the endpoint and
     * goods_title replacing status, the request and reply handling match getGoodsList: a false
     * status forwards the server msg, and a null response gives the network-error message.
     */
    @Override
    public void searchGoodsList(String store_id, String goods_title, int page, int pagesize, final OnBaseCallBack<GoodsListBeans.DataBean> callBack) {
        OkGo.<GoodsListBeans>post("http://shop-api.example/?r=business/goods-search")
                .params("store_id", store_id)
                .params("goods_title", goods_title)
                .params("page", page)
                .params("pagesize", pagesize)
                .execute(new JsonCallback<GoodsListBeans>(GoodsListBeans.class) {
                    @Override
                    public void onSuccess(Response<GoodsListBeans> response) {
                        if (callBack != null) {
                            if (response != null) {
                                GoodsListBeans body = response.body();
                                if (body != null) {
                                    if (body.isStatus()) {
                                        callBack.onSuccess(body.getData());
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
                    public void onError(Response<GoodsListBeans> response) {
                        super.onError(response);
                        if (callBack != null) {
                            callBack.onFailed("网路异常");
                        }
                    }
                });
    }

    /**
     * Edits one goods item as a partial update: goods_id is always sent, and every other field is
     * sent only when non-empty, so null or an empty string leaves that field out of the request.
     * For example, editGoods("12", "", "9.9", null, null, null, "0", null, cb) posts only
     * goods_id=12, goods_price=9.9 and is_on_sale=0.
     */
    @Override
    public void editGoods(String goods_id, String goods_title, String goods_price, String unit, String goods_num,
                          String goods_image, String is_on_sale, String is_delet, final OnBaseCallBack<BaseBean> callBack) {


        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("goods_id", goods_id);
        if (!TextUtils.isEmpty(goods_title)) {
            hashMap.put("goods_title", goods_title);
        }
        if (!TextUtils.isEmpty(goods_price)) {
            hashMap.put("goods_price", goods_price);
        }
        if (!TextUtils.isEmpty(unit)) {
            hashMap.put("unit", unit);
        }
        if (!TextUtils.isEmpty(goods_num)) {
            hashMap.put("goods_num", goods_num);
        }
        if (!TextUtils.isEmpty(goods_image)) {
            hashMap.put("goods_image", goods_image);
        }
        if (!TextUtils.isEmpty(is_on_sale)) {
            hashMap.put("is_on_sale", is_on_sale);
        }
        if (!TextUtils.isEmpty(is_delet)) {
            // The is_delet argument travels under the key is_delete.
            hashMap.put("is_delete", is_delet);
        }
        // The whole map is posted as form parameters. The reply is parsed into BaseBean, and on a
        // true status that same bean is handed to the caller.
        OkGo.<BaseBean>post("http://shop-api.example/?r=business/goods-edit")
                .params(hashMap)
                .execute(new JsonCallback<BaseBean>(BaseBean.class) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        if (callBack != null) {
                            if (response != null) {
                                BaseBean body = response.body();
                                if (body != null) {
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
                    public void onError(Response<BaseBean> response) {
                        super.onError(response);
                        if (callBack != null) {
                            callBack.onFailed("网路异常");
                        }
                    }
                });
    }
}
