/*
 * POSTs the given params through OkHttpGoUtil, parses a StateBean and reports to
 * IicenceUploadView. A true status calls successIicenceUpload with the server message, and every
 * other outcome calls loseIicenceUpload. Failure text is the server or error string when it is
 * non-empty, and otherwise the request_error_hint resource. That resource is read from the
 * application context, so the activity is needed only for the request itself.
 */
package com.renvitra.newshop.login.model;

import android.app.Activity;

import com.blankj.utilcode.util.StringUtils;
import com.renvitra.base.BaseApplication;
import com.renvitra.newshop.login.view.IicenceUploadView;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.StateBean;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.StringUtil;

import java.util.Map;

public class IicenceUploadModelImpl implements IicenceUploadModel {
    @Override
    public void getIicenceUploadModel(Activity activity, String requestUrl, Map<String, String> mparmas, int moudle, String stringmoudle, IicenceUploadView onRequestStateListener) {
        // This POST variant takes just the URL, params, activity, bean class and callback.
        OkHttpGoUtil.getInstance().postRequest(requestUrl, mparmas,activity, StateBean.class,
                new OkHttpCallBack<StateBean>() {
                    @Override
                    public void onResponse(StateBean certificationBean) {
                        // On success, the server's msg is handed to the view as the success text,
                        // even if it is empty.
                        if (certificationBean.isStatus()) {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.successIicenceUpload(certificationBean.getMsg());
                            }
                        } else {
                            // An empty server message on a failed status falls back to the generic
                            // hint, so the view always gets some text.
                            if (!StringUtils.isEmpty(certificationBean.getMsg())) {
                                if (onRequestStateListener != null) {
                                    onRequestStateListener.loseIicenceUpload(certificationBean.getMsg());
                                }
                            } else {
                                if (onRequestStateListener != null) {
                                    onRequestStateListener.loseIicenceUpload(BaseApplication.getContext().getString(R.string.request_error_hint));
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(String msg) {
                        // For a transport error, a non-empty msg is passed through; otherwise the
                        // application-context hint is used.
                        if (!StringUtil.isEmpty(msg)) {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.loseIicenceUpload(msg);
                            }
                        } else {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.loseIicenceUpload(BaseApplication.getContext().getString(R.string.request_error_hint));
                            }
                        }
                    }

                    @Override
                    public void onResponseNull(String error) {
                        // The empty-response path applies the same fallback as the transport-error
                        // path.
                        if (!StringUtil.isEmpty(error)) {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.loseIicenceUpload(error);
                            }
                        } else {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.loseIicenceUpload(BaseApplication.getContext().getString(R.string.request_error_hint));
                            }
                        }
                    }
                });
    }
}
