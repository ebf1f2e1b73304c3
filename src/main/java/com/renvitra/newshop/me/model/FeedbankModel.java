/*
 * Sends a name, mobile and info as query parameters of one GET and reports the server's outcome to
 * a ManagementList. A true status passes the server message to onSuccess, and a false status
 * passes it to onFail. A null response, a null body or a transport error gives onFail a fixed
 * text. onData is not called in this class.
 */
package com.renvitra.newshop.me.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.newshop.me.model.bean.FeedbackBean;
import com.renvitra.shop.okgo.JsonCallback;

public class FeedbankModel implements IManagementModer {
    /**
     * Overwritten on each call and read when the response arrives, so overlapping calls report to
     * the most recently stored listener.
     */
    private ManagementList mOpinion;

    @Override
    public void chekUserRight(String name, String mobile, String info, ManagementList managementList) {
        this.mOpinion = managementList;
        OkGo.<FeedbackBean>get("http://app.shop.example/?r=pchome/capp-send")
                .params("name", name)
                .params("mobile", mobile)
                .params("info", info)
                .execute(new JsonCallback<FeedbackBean>(FeedbackBean.class) {
                    @Override
                    public void onSuccess(Response<FeedbackBean> response) {
                        if (response != null) {
                            FeedbackBean body = response.body();
                            if (body != null) {
                                if (body.isStatus()) {
                                    // Success carries only the server's message; no data is taken
                                    // from the body.
                                    mOpinion.onSuccess(body.getMsg());
                                } else {
                                    mOpinion.onFail(body.getMsg());
                                }
                            } else {
                                mOpinion.onFail("异常");
                            }
                        } else {
                            mOpinion.onFail("异常");
                        }
                    }

                    @Override
                    public void onError(Response<FeedbackBean> response) {
                        super.onError(response);
                        mOpinion.onFail("异常");
                    }
                });
    }
}
