/*
 * Loads the tags of a store classification with one OkGo GET and hands the nested classify_tags
 * list to an OnBaseCallBack. The response passes through the same checks as the store calls, plus
 * one more for a missing data object. A missing response, a missing body, a false status flag or a
 * null data object each end in onFailed. As a result, onSuccess only ever receives the list taken
 * from inside data.
 */
package com.renvitra.newshop.home.model.iml;

import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.OnBaseCallBack;
import com.renvitra.newshop.bean.TagListBean;
import com.renvitra.newshop.home.model.IChoiceTagMode;
import com.renvitra.shop.okgo.JsonCallback;

import java.util.List;

public class ChoiceTagModeIml implements IChoiceTagMode {
    /**
     * Unlike the store calls, no login token is read or sent; the only parameter is
     * store_classify_id, and TextUtils.isEmpty treats both null and "" as absent.
     */
    @Override
    public void getTagList(final OnBaseCallBack<List<TagListBean.DataBean.ClassifyTagsBean>> callBack, String store_classify_id) {
        // falls back to a default store classify id when none is given
        OkGo.<TagListBean>get("http://pd-shop.example/?r=store/get-tags")
                .params("store_classify_id", TextUtils.isEmpty(store_classify_id) ? "14935834081594400000" : store_classify_id)
                .execute(new JsonCallback<TagListBean>(TagListBean.class) {
                    @Override
                    public void onSuccess(Response<TagListBean> response) {
                        if (callBack != null) {
                            if (response != null) {
                                TagListBean choiceShopBean = response.body();
                                if (choiceShopBean != null) {
                                    if (choiceShopBean.isStatus()) {
                                        // The data wrapper is checked before getClassify_tags is
                                        // called, so a status-true body without data fails instead
                                        // of throwing; the tag list itself is not checked.
                                        if (choiceShopBean.getData() != null) {
                                            callBack.onSuccess(choiceShopBean.getData().getClassify_tags());

                                        } else {
                                            callBack.onFailed("数据异常");
                                        }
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
                    public void onError(Response<TagListBean> response) {
                        // Network errors report a fixed string, after JsonCallback's own onError
                        // has run.
                        super.onError(response);
                        if (callBack != null) {
                            callBack.onFailed("网路异常");
                        }
                    }
                });
    }
}
