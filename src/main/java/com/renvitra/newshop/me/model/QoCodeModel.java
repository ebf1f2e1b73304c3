/*
 * Fetches a URL for a store with one GET and reports it to IQrCode. Success requires a true
 * status, present data and a non-empty url. Each missing piece falls back to onFail with the
 * server message, while a null response, a null body or a transport error use one fixed text. No
 * field is kept, so each call's listener is captured on its own and overlapping calls report
 * separately.
 */
package com.renvitra.newshop.me.model;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.newshop.me.model.bean.QrCodeBean;
import com.renvitra.shop.okgo.JsonCallback;

public class QoCodeModel implements IQoCodeModel {
    @Override
    public void getQrCode(String stort, IQrCode qrCode) {
        OkGo.<QrCodeBean>get("http://app.shop.example/?r=version/fukuanma")
                .params("store_id", stort)
                .execute(new JsonCallback<QrCodeBean>(QrCodeBean.class) {
                    @Override

                    public void onSuccess(Response<QrCodeBean> response) {
                        if (response != null) {
                            QrCodeBean body = response.body();
                            if (body != null) {
                                if (body.isStatus()) {
                                    if (body.getData() != null) {
                                        // An empty url counts as a failure, so onSuccess always
                                        // receives a non-empty string.
                                        if (!TextUtils.isEmpty(body.getData().getUrl())) {
                                            qrCode.onSuccess(body.getData().getUrl());
                                        } else {
                                            qrCode.onFail(body.getMsg());
                                        }
                                    } else {
                                        qrCode.onFail(body.getMsg());
                                    }
                                } else {
                                    qrCode.onFail(body.getMsg());
                                }
                            } else {
                                qrCode.onFail("获取二维码失败");
                            }

                        } else {
                            qrCode.onFail("获取二维码失败");
                        }
                    }

                    @Override
                    public void onError(Response<QrCodeBean> response) {
                        super.onError(response);
                        // super.onError runs before the fixed failure text is reported.
                        qrCode.onFail("获取二维码失败");
                    }
                });

    }
}
