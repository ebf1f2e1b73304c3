/*
 * Issues a GET for member-management data through the shared OkHttpGoUtil helper and turns the
 * parsed MemberManageBean into a call on MemberManageView. A bean whose status flag is true goes
 * to successMemberManage along with the refresh layout, the isRefresh flag and the mes value.
 * These arrive untouched, so the view can finish its own refresh with them. A false status, a
 * transport error or an empty response ends in loseMemberManage. That call carries the server
 * message or the error text, or the request_error_hint resource string when those are empty.
 */
package com.renvitra.newshop.home.model;

import android.app.Activity;

import com.blankj.utilcode.util.StringUtils;
import com.renvitra.base.BaseApplication;
import com.renvitra.newshop.bean.MemberManageBean;
import com.renvitra.newshop.home.view.MemberManageView;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Map;

public class MemberManageModelImpl implements MemberManageModel {
    @Override
    public void getMemberManageModel(final Activity activity, String requestUrl, Map<String, String> hashMapurl, int resId, String message, final RefreshLayout refreshLayout, final boolean isRefresh, final int mes, final MemberManageView onRequestStateListener) {
        OkHttpGoUtil.getInstance().getRequest(requestUrl, hashMapurl, MemberManageModelImpl.this, MemberManageBean.class, activity, resId, message, new OkHttpCallBack<MemberManageBean>() {
            @Override
            public void onResponse(MemberManageBean businessBean) {
                if (businessBean != null) {
                    try {
                        // The bean's status flag decides the branch, not the HTTP result, so a
                        // body that parsed but carries status false is still treated as a failure.
                        if (businessBean.isStatus()) {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.successMemberManage(businessBean, refreshLayout, isRefresh, mes);
                            }
                        } else {
                            // A blank server message is replaced by the request_error_hint string,
                            // so the view never receives an empty failure text.
                            if (!StringUtils.isEmpty(businessBean.getMsg())) {
                                if (onRequestStateListener != null) {
                                    onRequestStateListener.loseMemberManage(businessBean.getMsg());
                                }

                            } else {
                                if (onRequestStateListener != null) {
                                    onRequestStateListener.loseMemberManage(BaseApplication.getContext().getString(R.string.request_error_hint));
                                }
                            }
                        }

                    } catch (Exception e) {
                        // An exception thrown while dispatching is reported as the generic
                        // request_error_hint failure, and that includes one raised inside the
                        // view's own successMemberManage.
                        onRequestStateListener.loseMemberManage(BaseApplication.getContext().getString(R.string.request_error_hint));
                    }
                }
            }

            // A transport error passes its own text to the view when that text is non-empty, and
            // request_error_hint otherwise.
            @Override
            public void onErrorResponse(String error) {
                if (!StringUtil.isEmpty(error)) {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseMemberManage(error);
                    }
                } else {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseMemberManage(BaseApplication.getContext().getString(R.string.request_error_hint));
                    }
                }
            }

            // An empty response gets the same treatment as a transport error: the given text if
            // non-empty, else request_error_hint.
            @Override
            public void onResponseNull(String error) {
                if (!StringUtil.isEmpty(error)) {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseMemberManage(error);
                    }
                } else {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseMemberManage(BaseApplication.getContext().getString(R.string.request_error_hint));
                    }
                }
            }
        });
    }
}
