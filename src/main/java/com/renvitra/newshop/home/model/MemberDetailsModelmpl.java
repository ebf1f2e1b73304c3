/*
 * Fetches member details as a MemberDetailsBean through OkHttpGoUtil and reports them to a
 * MemberDetailsView. A true status goes to successMemberDetails. A false status, a transport error
 * or a null response goes to loseMemberDetails with the server or network text, or with
 * request_error_hint when that text is empty. The hint is resolved through BaseApplication's
 * context, because no Context parameter is taken.
 */
package com.renvitra.newshop.home.model;

import android.app.Activity;

import com.blankj.utilcode.util.StringUtils;
import com.renvitra.base.BaseApplication;
import com.renvitra.newshop.bean.MemberDetailsBean;
import com.renvitra.newshop.home.view.MemberDetailsView;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.StringUtil;

import java.util.Map;

public class MemberDetailsModelmpl implements MemberDetailsModel {


    /**
     * loadproperty and loadtext are forwarded unchanged, and this model instance fills
     * getRequest's third argument.
     */
    @Override
    public void geMemberDetailsModel(Activity activity, String url, Map<String, String> map, int loadproperty, String loadtext, MemberDetailsView onRequestStateListener) {
        OkHttpGoUtil.getInstance().getRequest(url, map, this, MemberDetailsBean.class, activity, loadproperty, loadtext, new OkHttpCallBack<MemberDetailsBean>() {
            @Override
            public void onResponse(MemberDetailsBean businessBean) {
                // A null bean produces no callback, because the check sits outside the try. Only a
                // non-null bean's handling is guarded.
                if (businessBean != null) {
                    try {
                        if (businessBean.isStatus()) {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.successMemberDetails(businessBean);
                            }
                        } else {
                            // A false status forwards a non-empty msg, for example "x" becomes
                            // "x", and otherwise sends the generic hint.
                            if (!StringUtils.isEmpty(businessBean.getMsg())) {
                                if (onRequestStateListener != null) {
                                    onRequestStateListener.loseMemberDetails(businessBean.getMsg());
                                }
                            } else {
                                if (onRequestStateListener != null) {
                                    onRequestStateListener.loseMemberDetails(BaseApplication.getContext().getString(R.string.request_error_hint));
                                }
                            }
                        }
                    } catch (Exception e) {
                        // An exception from the status checks or from the listener's handlers is
                        // reported as the generic hint.
                        onRequestStateListener.loseMemberDetails(BaseApplication.getContext().getString(R.string.request_error_hint));
                    }
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // Error and null-response callbacks share the rule of forwarding non-empty text
                // and falling back to request_error_hint.
                if (!StringUtil.isEmpty(error)) {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseMemberDetails(error);
                    }
                } else {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseMemberDetails(BaseApplication.getContext().getString(R.string.request_error_hint));
                    }
                }
            }

            @Override
            public void onResponseNull(String error) {
                if (!StringUtil.isEmpty(error)) {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseMemberDetails(error);
                    }
                } else {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseMemberDetails(BaseApplication.getContext().getString(R.string.request_error_hint));
                    }
                }
            }
        });
    }

}
