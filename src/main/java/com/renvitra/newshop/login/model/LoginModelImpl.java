/*
 * Performs the two login-screen requests and maps their results onto NewLogView. getLoginOperation
 * sends a GET parsed as StateBean and reports through successnewLogin or losenewLogin. getLogiCode
 * sends a request through postRequestAndLoadDialog, parses CodeMessageBean and reports through
 * successCodeMessage or loseCodeMessage. In both, a true status is the only success. Failure text
 * is the server or error message when it is non-empty, and otherwise the request_error_hint
 * string. Each onResponse body sits in a try/catch, so an exception while handling the bean
 * becomes a failure call instead of escaping the callback.
 */
package com.renvitra.newshop.login.model;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.renvitra.newshop.bean.CodeMessageBean;
import com.renvitra.newshop.login.view.NewLogView;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.StateBean;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.StringUtil;

import java.util.Map;

public class LoginModelImpl implements LoginModel {
    @Override
    public void getLoginOperation(final Context context, final Activity activity, String requestUrl, Map<String, String> mparmas, int moudle, String stringmoudle, final NewLogView onRequestStateListener) {
        // The model instance itself fills the slot after the params, while the activity and module
        // values follow the bean class.
        OkHttpGoUtil.getInstance().getRequest(requestUrl, mparmas,this,StateBean.class, activity, moudle, stringmoudle,
                new OkHttpCallBack<StateBean>() {
                    @Override
                    public void onResponse(StateBean certificationBean) {
                        // A null bean makes isStatus throw a NullPointerException; the catch below
                        // turns that into losenewLogin with the generic hint.
                        try {
                        // Only a true status counts as a successful login.
                        if (certificationBean.isStatus()) {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.successnewLogin(context,activity,certificationBean);
                            }
                        } else {
                            // The server's message is preferred; for example, status false with an
                            // empty msg yields the request_error_hint text.
                            if (!StringUtils.isEmpty(certificationBean.getMsg())) {
                                if (onRequestStateListener != null) {
                                    onRequestStateListener.losenewLogin(context, activity, certificationBean.getMsg());
                                }
                            } else {
                                if (onRequestStateListener != null) {
                                    onRequestStateListener.losenewLogin(context,activity,context.getString(R.string.request_error_hint));
                                }
                            }
                        }
                        }catch (Exception e){
                            // This catch also covers exceptions thrown inside successnewLogin, so
                            // such an exception is followed by a losenewLogin call.
                            onRequestStateListener.losenewLogin(context,activity,context.getString(R.string.request_error_hint));
                        }
                    }

                    @Override
                    public void onErrorResponse(String msg) {
                        // For a transport error, a non-empty msg is shown as is; otherwise the
                        // generic hint is used.
                        if (!StringUtil.isEmpty(msg)) {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.losenewLogin(context,activity,msg);
                            }
                        } else {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.losenewLogin(context,activity,context.getString(R.string.request_error_hint));
                            }
                        }
                    }

                    @Override
                    public void onResponseNull(String error) {
                        // The empty-response path uses the same fallback as transport errors.
                        if (!StringUtil.isEmpty(error)) {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.losenewLogin(context,activity,error);
                            }
                        } else {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.losenewLogin(context,activity,context.getString(R.string.request_error_hint));
                            }
                        }
                    }
                });

    }

    @Override
    public void getLogiCode(final Context context, final Activity activity, String requestUrl, Map<String, String> mparmas, int moudle, String stringmoudle, final NewLogView onRequestStateListener) {
        // In this POST call, the module values come before the bean class, which is the reverse of
        // the GET call above.
        OkHttpGoUtil.getInstance().postRequestAndLoadDialog(requestUrl, mparmas,activity, moudle, stringmoudle,CodeMessageBean.class,
                new OkHttpCallBack<CodeMessageBean>() {
                    @Override
                    public void onResponse(CodeMessageBean certificationBean) {
                        try {
                            // Here a null bean is checked explicitly and reported with the generic
                            // hint, instead of relying on the catch.
                            if (certificationBean != null) {
                                if (certificationBean.isStatus()) {
                                    if (onRequestStateListener != null) {
                                        onRequestStateListener.successCodeMessage(context, activity, certificationBean);
                                    }
                                } else {
                                    // A failed status with an empty server message falls back to
                                    // the request_error_hint text.
                                    if (!StringUtils.isEmpty(certificationBean.getMsg())) {
                                        if (onRequestStateListener != null) {
                                            onRequestStateListener.loseCodeMessage(context, activity, certificationBean.getMsg());
                                        }
                                    } else {
                                        if (onRequestStateListener != null) {
                                            onRequestStateListener.loseCodeMessage(context, activity, context.getString(R.string.request_error_hint));
                                        }
                                    }
                                }
                            } else {
                                onRequestStateListener.loseCodeMessage(context, activity, context.getString(R.string.request_error_hint));
                            }
                        }catch (Exception e){
                            // Any exception in the block above, including one thrown inside
                            // successCodeMessage, ends in loseCodeMessage with the generic hint.
                            onRequestStateListener.loseCodeMessage(context, activity, context.getString(R.string.request_error_hint));
                        }
                    }

                    @Override
                    public void onErrorResponse(String msg) {
                        // For a transport error, a non-empty msg is passed through; otherwise the
                        // generic hint is used.
                        if (!StringUtil.isEmpty(msg)) {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.loseCodeMessage(context,activity,msg);
                            }
                        } else {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.loseCodeMessage(context,activity,context.getString(R.string.request_error_hint));
                            }
                        }
                    }

                    @Override
                    public void onResponseNull(String error) {
                        // The empty-response path uses the same non-empty fallback rule.
                        if (!StringUtil.isEmpty(error)) {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.loseCodeMessage(context,activity,error);
                            }
                        } else {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.loseCodeMessage(context,activity,context.getString(R.string.request_error_hint));
                            }
                        }
                    }
                });

    }
}
