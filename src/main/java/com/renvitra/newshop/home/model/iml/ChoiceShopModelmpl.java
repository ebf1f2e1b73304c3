/*
 * Wraps three OkGo calls to the store backend: the store list, the store list for managers, and
 * adding or deleting a store administrator. Each call reads the login token from shared
 * preferences and sends it with the request. JsonCallback parses the JSON into the given bean
 * class, and the outcome goes to the caller's OnBaseCallBack. All three success handlers follow
 * one ladder: a missing response or body gives a fixed error string, a false status flag gives the
 * server's msg, and only a true status reaches onSuccess.
 */
package com.renvitra.newshop.home.model.iml;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.BaseApplication;
import com.renvitra.base.OnBaseCallBack;
import com.renvitra.newshop.bean.ChoiceShopBean;
import com.renvitra.newshop.bean.ChoiceShopManagerBean;
import com.renvitra.newshop.home.model.IChoiceShopModel;
import com.renvitra.shop.bean.BaseBean;
import com.renvitra.shop.okgo.JsonCallback;
import com.renvitra.utils.SharedPreferenceUtil;

import java.util.HashMap;
import java.util.List;

public class ChoiceShopModelmpl implements IChoiceShopModel {
    @Override
    public void getShopDetail(final OnBaseCallBack<List<ChoiceShopBean.DataBean>> callBack) {
        // The token is read under a fixed key with an empty-string default, so when nothing has
        // been saved the request still goes out with an empty token.
        String strToken = SharedPreferenceUtil.getInstance(BaseApplication.getContext())
                .getString("login_user_toke", "");
        OkGo.<ChoiceShopBean>get("https://pd-shop.example/?r=business/stores")
                .params("token", strToken)
                .execute(new JsonCallback<ChoiceShopBean>(ChoiceShopBean.class) {
                    @Override
                    public void onSuccess(Response<ChoiceShopBean> response) {
                        // With a null callback the whole handler does nothing and the body is
                        // never read.
                        if (callBack != null) {
                            if (response != null) {
                                ChoiceShopBean choiceShopBean = response.body();
                                if (choiceShopBean != null) {
                                    // Only a true status hands the data list on; getData() is
                                    // passed as is, with no null or empty check.
                                    if (choiceShopBean.isStatus()) {
                                        callBack.onSuccess(choiceShopBean.getData());
                                    } else {
                                        callBack.onFailed(choiceShopBean.getMsg());
                                    }
                                } else {
                                    callBack.onFailed("数据异常");
                                    Log.e("addGoods", "数据异常");
                                }
                            } else {
                                callBack.onFailed("数据异常");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ChoiceShopBean> response) {
                        // super.onError runs first so JsonCallback's own error handling happens
                        // before the caller is told. The caller gets a fixed network error string,
                        // not details from the response.
                        super.onError(response);
                        if (callBack != null) {
                            callBack.onFailed("网路异常");
                        }
                    }
                });
    }

    @Override
    public void getShopManagerDetail(final OnBaseCallBack<List<ChoiceShopManagerBean.DataBean>> callBack) {
        String strToken = SharedPreferenceUtil.getInstance(BaseApplication.getContext())
                .getString("login_user_toke", "");
        // Same flow as getShopDetail, differing only in the endpoint path and in parsing into
        // ChoiceShopManagerBean.
        OkGo.<ChoiceShopManagerBean>get("https://pd-shop.example/?r=business/store-list")
                .params("token", strToken)
                .execute(new JsonCallback<ChoiceShopManagerBean>(ChoiceShopManagerBean.class) {
                    @Override
                    public void onSuccess(Response<ChoiceShopManagerBean> response) {
                        if (callBack != null) {
                            if (response != null) {
                                ChoiceShopManagerBean choiceShopBean = response.body();
                                if (choiceShopBean != null) {
                                    if (choiceShopBean.isStatus()) {
                                        callBack.onSuccess(choiceShopBean.getData());
                                    } else {
                                        callBack.onFailed(choiceShopBean.getMsg());
                                    }
                                } else {
                                    callBack.onFailed("数据异常");
                                    Log.e("addGoods", "数据异常");
                                }
                            } else {
                                callBack.onFailed("数据异常");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ChoiceShopManagerBean> response) {
                        super.onError(response);
                        if (callBack != null) {
                            callBack.onFailed("网路异常");
                        }
                    }
                });
    }

    @Override
    public void deteleShopManager(String type, String deleUserid, String storeID, String mobile, String name, String password, final OnBaseCallBack<String> callBack) {
        String strToken = SharedPreferenceUtil.getInstance(BaseApplication.getContext())
                .getString("login_user_toke", "");
        // type and storeid are always sent; the other fields depend on type.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("type", type);
        hashMap.put("storeid", storeID);
        // type must be non-null because equals is called on it. Example: type "del", storeID "7",
        // deleUserid "42" sends type=del, storeid=7, userid=42, and mobile, name and password are
        // ignored.
        if (type.equals("del")) {
            hashMap.put("userid", deleUserid);
        }
        // For "add" the mobile, name and password are sent and deleUserid is ignored; any other
        // type value sends only type and storeid.
        if (type.equals("add")) {
            hashMap.put("mobile", mobile);
            hashMap.put("name", name);
            hashMap.put("password", password);
        }

        // Unlike the two GET calls, the token goes in the URL query string, while the map is sent
        // as POST form parameters.
        OkGo.<BaseBean>post("https://pd-shop.example/?r=business/store-admin&token=" + strToken)
                .params(hashMap)
                .execute(new JsonCallback<BaseBean>(BaseBean.class) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        if (callBack != null) {
                            if (response != null) {
                                BaseBean choiceShopBean = response.body();
                                if (choiceShopBean != null) {
                                    if (choiceShopBean.isStatus()) {
                                        // The string concatenation turns a null msg into the text
                                        // "null" rather than passing null to onSuccess.
                                        callBack.onSuccess("" + choiceShopBean.getMsg());
                                    } else {
                                        callBack.onFailed(choiceShopBean.getMsg());
                                    }
                                } else {
                                    callBack.onFailed("数据异常");
                                    Log.e("addGoods", "数据异常");
                                }
                            } else {
                                callBack.onFailed("数据异常");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseBean> response) {
                        // As with the list calls, every transport failure collapses to the same
                        // fixed string after JsonCallback's handling.
                        super.onError(response);
                        if (callBack != null) {
                            callBack.onFailed("网路异常");
                        }
                    }
                });
    }


}
