/*
 * Fetches a store's tag list with a GET request and submits the chosen tags with a POST, both
 * through OkGo, with JsonCallback parsing each reply into TagBean or GoStatusBean. Each method
 * stores its listener in a field (tl for the list, tbl for submission) before sending. The
 * asynchronous callbacks read that field when the reply arrives, so a second call made before the
 * first reply lands sends the earlier reply to the newer listener. A reply reaches the success
 * path only when its status flag is true, and a transport error reports a fixed network-error
 * text.
 */
package com.renvitra.newshop.me.model;

import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.newshop.me.model.bean.GoStatusBean;
import com.renvitra.newshop.me.model.bean.TagBean;
import com.renvitra.shop.okgo.JsonCallback;

import java.util.HashMap;
import java.util.Map;

public class TagModel implements ITagModel {
    /**
     * Listener for the latest getTagList call. The callback reads this field when the reply
     * arrives; it does not capture a listener per request.
     */
    private TagListening tl;

    @Override
    public void getTagList(String store_classify_id, String store_id, TagListening tagListening) {
        // Set before the request is sent so that the asynchronous callback below can reach it.
        this.tl = tagListening;
        Map<String, String> map = new HashMap<>();
        // A null or empty id is left out of the query rather than sent blank. With both ids empty,
        // the request carries no parameters.
        if (!TextUtils.isEmpty(store_classify_id)) {
            map.put("store_classify_id", store_classify_id);
        }

        if (!TextUtils.isEmpty(store_id)) {
            map.put("store_id", store_id);
        }

        OkGo.<TagBean>get("http://api.shop.example/?r=store/get-tags")
                .params(map)
                .execute(new JsonCallback<TagBean>(TagBean.class) {
                    @Override
                    public void onSuccess(Response<TagBean> response) {
                        // A null response produces no callback, so the listener hears nothing.
                        if (response != null) {
                            TagBean tagBean = response.body();
                            // okData is reached only when status is true, data is non-null and
                            // classify_tags is non-null. Every other branch passes the server's
                            // msg to onError; for example, status true with data null goes to
                            // onError with msg.
                            if (tagBean.isStatus()) {
                                if (tagBean.getData() != null) {
                                    if (tagBean.getData().getClassify_tags() != null) {
                                        if (tl != null) tl.okData(tagBean);
                                    } else {
                                        tl.onError(tagBean.getMsg());
                                    }
                                } else {
                                    tl.onError(tagBean.getMsg());
                                }
                            } else {
                                tl.onError(tagBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<TagBean> response) {
                        // After logging, the listener receives a fixed network-error text, and the
                        // response body is not consulted.
                        super.onError(response);
                        Log.i("520it", "出错了");
                        tl.onError("网络异常");
                    }
                });
    }

    /**
     * Listener for the latest submitTag call. It is kept apart from tl so that a list fetch and a
     * submission can be in flight at the same time.
     */
    private TagsubmitListening tbl;


    @Override
    public void submitTag(String store_id, String store_tag_classify, TagsubmitListening tl) {
        this.tbl = tl;
        OkGo.<GoStatusBean>post("http://api.shop.example/?r=store/edit-business-store")
                .params("store_id", store_id)
                .params("store_tag_classify", store_tag_classify)
                .execute(new JsonCallback<GoStatusBean>(GoStatusBean.class) {
                    @Override
                    public void onSuccess(Response<GoStatusBean> response) {
                        if (response != null) {
                            GoStatusBean tagBean = response.body();
                            // Success or failure is decided by the status flag alone, and the
                            // server message is passed either way.
                            if (tagBean.isStatus()) {
                                    tbl.onSuccess(tagBean.getMsg());
                            } else {
                                tbl.onFail(tagBean.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(Response<GoStatusBean> response) {
                        super.onError(response);
                        Log.i("520it", "出错了");
                        tbl.onFail("网络异常");
                    }
                });
    }
}
