/*
 * Creates a store activity with one POST and reports to ResponseAdd. Type 1 and type 2 send the
 * same fields except for the key of the numeric value: types is sent as amount for type 1 and as
 * discount for type 2. Any other type makes no request and calls neither callback. In both
 * branches a true status passes the server message to onSuccess; anything else ends in onFail with
 * the server message or a fixed text.
 */
package com.renvitra.newshop.me.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.newshop.me.model.bean.AddActivityBean;
import com.renvitra.shop.okgo.JsonCallback;

public class SetModel implements IActivitySetModel {
    /**
     * Overwritten on each call and read when the response arrives, so overlapping calls report to
     * the most recently stored listener.
     */
    private ResponseAdd mResponseAdd;

    @Override
    public void chekUserRight(String store_id, int type, int member_type, double term, double types, String start_time, String end_time, ResponseAdd add) {
        this.mResponseAdd = add;
        // For example, type 1 with types 10.0 sends amount 10.0; the same call with type 2 sends
        // discount 10.0 instead.
        if (type == 1) {
            OkGo.<AddActivityBean>post("http://app.shop.example/?r=activitystore/add")
                    .params("store_id", store_id)
                    .params("type", type)
                    .params("member_type", member_type)
                    .params("term", term)
                    .params("amount", types)
                    .params("start_time", start_time)
                    .params("end_time", end_time)
                    .execute(new JsonCallback<AddActivityBean>(AddActivityBean.class) {
                        @Override
                        public void onSuccess(Response<AddActivityBean> response) {
                            if (response != null) {
                                AddActivityBean body = response.body();
                                if (body != null) {
                                    if (body.isStatus()) {
                                        mResponseAdd.onSuccess(body.getMsg());
                                    } else {
                                        mResponseAdd.onFail(body.getMsg());
                                    }
                                } else {
                                    mResponseAdd.onFail("数据异常");
                                }

                            } else {
                                mResponseAdd.onFail("数据异常");
                            }
                        }

                        @Override
                        public void onError(Response<AddActivityBean> response) {
                            super.onError(response);
                            // super.onError runs first, and then transport errors share the fixed
                            // text used for a missing body.
                            mResponseAdd.onFail("数据异常");
                        }
                    });

        }
        // A second if rather than an else; since type cannot equal both values, at most one
        // request is sent per call.
        if (type == 2) {

            OkGo.<AddActivityBean>post("http://app.shop.example/?r=activitystore/add")
                    .params("store_id", store_id)
                    .params("type", type)
                    .params("member_type", member_type)
                    .params("term", term)
                    .params("discount", types)
                    .params("start_time", start_time)
                    .params("end_time", end_time)
                    .execute(new JsonCallback<AddActivityBean>(AddActivityBean.class) {
                        @Override
                        public void onSuccess(Response<AddActivityBean> response) {
                            if (response != null) {
                                AddActivityBean body = response.body();
                                if (body != null) {
                                    if (body.isStatus()) {
                                        mResponseAdd.onSuccess(body.getMsg());
                                    } else {
                                        mResponseAdd.onFail(body.getMsg());
                                    }
                                } else {
                                    mResponseAdd.onFail("数据异常");
                                }

                            } else {
                                mResponseAdd.onFail("数据异常");
                            }
                        }

                        @Override
                        public void onError(Response<AddActivityBean> response) {
                            super.onError(response);
                            // Same fixed text as the type 1 branch, so the listener cannot tell
                            // which branch failed.
                            mResponseAdd.onFail("数据异常");
                        }
                    });

        }
    }
}
