/*
 * Runs a GET for history profit through the shared OkHttpGoUtil and turns its three callback
 * outcomes into OnHistoryProfitBack calls. A parsed bean with a true status is the only success; a
 * false status, a null bean, a transport error or an empty response all become onFailed. Failure
 * text is the server or error string when it is non-empty, and otherwise the request_error_hint
 * resource. The context, activity, refresh layout and isRefresh values are returned untouched with
 * every result.
 */
package com.renvitra.newshop.login.model;

import android.app.Activity;
import android.content.Context;

import com.renvitra.newshop.bean.HistoryProfitBean;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Map;

public class HistoryProfitModelmpl implements HistoryProfitModel{
    @Override
    public void getistoryProfit(Context context, Activity activity, String requestUrl, Map<String, String> mparmas, int moudle, String stringmoudle, RefreshLayout refreshLayout, boolean isRefresh, OnHistoryProfitBack onRequestStateListener) {
        // The response is parsed into HistoryProfitBean, and moudle and stringmoudle are forwarded
        // as given.
        OkHttpGoUtil.getInstance().getRequest(requestUrl, mparmas,activity,HistoryProfitBean.class, activity, moudle, stringmoudle,
                new OkHttpCallBack<HistoryProfitBean>() {
                    @Override
                    public void onResponse(HistoryProfitBean certificationBean) {
                        // A null bean is reported like a failed status, with the generic hint as
                        // its text.
                        if (certificationBean != null) {
                            if (certificationBean.isStatus()) {
                                // The listener is optional; with none set, the outcome is dropped
                                // without any call.
                                if (onRequestStateListener != null) {
                                    onRequestStateListener.onSuccess(context,activity,refreshLayout,isRefresh,certificationBean);
                                }
                            } else {
                                // The server's message is preferred; for example, a false status
                                // with an empty msg reports the request_error_hint text instead.
                                if (!StringUtil.isEmpty(certificationBean.getMsg())) {
                                    if (onRequestStateListener != null) {
                                        onRequestStateListener.onFailed(context,activity,refreshLayout,isRefresh,certificationBean.getMsg());
                                    }
                                } else {
                                    if (onRequestStateListener != null) {
                                        onRequestStateListener.onFailed(context,activity,refreshLayout,isRefresh,context.getString(R.string.request_error_hint));
                                    }
                                }
                            }
                        } else {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.onFailed(context,activity,refreshLayout,isRefresh,context.getString(R.string.request_error_hint));
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(String msg) {
                        // Transport errors follow the same rule: a non-empty msg is passed as is,
                        // otherwise the generic hint.
                        if (!StringUtil.isEmpty(msg)) {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.onFailed(context,activity,refreshLayout,isRefresh,msg);
                            }
                        } else {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.onFailed(context,activity,refreshLayout,isRefresh,context.getString(R.string.request_error_hint));
                            }
                        }
                    }

                    @Override
                    public void onResponseNull(String error) {
                        // The empty-response path uses the same fallback, keeping the failure text
                        // non-empty in every case.
                        if (!StringUtil.isEmpty(error)) {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.onFailed(context,activity,refreshLayout,isRefresh,error);
                            }
                        } else {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.onFailed(context,activity,refreshLayout,isRefresh,context.getString(R.string.request_error_hint));
                            }
                        }
                    }
                });

    }
}
