/*
 * Fetches member-core data as a MemberCoreBean through OkHttpGoUtil and reports it to a
 * MemberCoreView. A true status goes to successMemberManage with the bean. A false status, a
 * transport error or a null response goes to loseMemberManage, carrying the server or network text
 * when it is non-empty or request_error_hint from BaseApplication's context otherwise.
 */
package com.renvitra.newshop.home.model;

import android.app.Activity;

import com.blankj.utilcode.util.StringUtils;
import com.renvitra.base.BaseApplication;
import com.renvitra.newshop.bean.MemberCoreBean;
import com.renvitra.newshop.home.view.MemberCoreView;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.StringUtil;

import java.util.Map;

public class MemberCoreModelImpl implements MemberCoreModel {


    /**
     * loadproperty and loadtext pass through to getRequest unchanged, and the third getRequest
     * argument is this model instance.
     */
    @Override
    public void getMemberManageModel(Activity activity, String url, Map<String, String> map, int loadproperty, String loadtext, MemberCoreView onRequestStateListener) {
        OkHttpGoUtil.getInstance().getRequest(url, map, this, MemberCoreBean.class, activity, loadproperty, loadtext, new OkHttpCallBack<MemberCoreBean>() {
            @Override
            public void onResponse(MemberCoreBean businessBean) {
                // A null bean leaves the listener uncalled. No try block surrounds this handling,
                // so an exception thrown by the listener is not turned into loseMemberManage.
                if (businessBean != null) {
                    if (businessBean.isStatus()) {
                        if (onRequestStateListener != null) {
                            onRequestStateListener.successMemberManage(businessBean);
                        }
                    } else {
                        // A false status with msg "x" forwards "x", and an empty msg falls back to
                        // the generic hint.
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
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // onErrorResponse and onResponseNull both forward a non-empty error text as is,
                // and send request_error_hint when the text is empty.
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
