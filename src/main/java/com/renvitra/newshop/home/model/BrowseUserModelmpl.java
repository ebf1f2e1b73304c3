/*
 * Sends a GET request through the shared OkHttpGoUtil instance and parses the reply into a
 * BrowseUserBean. The anonymous OkHttpCallBack turns each outcome into a listener call. A bean
 * whose status is true goes to successBrowseUser together with the caller's pos. A false status, a
 * null bean, an error or a null response goes to loseBrowseUser, carrying either the server or
 * network text or the localized request_error_hint string.
 */
package com.renvitra.newshop.home.model;

import android.app.Activity;

import com.renvitra.base.BaseApplication;
import com.renvitra.newshop.bean.BrowseUserBean;
import com.renvitra.newshop.home.view.BrowseUserView;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.StringUtil;

import java.util.Map;

public class BrowseUserModelmpl implements BrowseUserModel {


    /**
     * pos plays no part in the request itself and is only echoed back in successBrowseUser, so the
     * view gets the result paired with the position it asked for.
     */
    @Override
    public void getBrowseUserModel(Activity activity, String url, Map<String, String> map, int loadProperty, String loadText, int pos, BrowseUserView onRequestStateListener) {
        // The activity fills two argument slots of getRequest, and loadProperty and loadText are
        // handed over unchanged.
        OkHttpGoUtil.getInstance().getRequest(url, map, activity, BrowseUserBean.class, activity, loadProperty, loadText, new OkHttpCallBack<BrowseUserBean>() {
            @Override
            public void onResponse(BrowseUserBean browseUserBean) {
                // The try covers the status checks and the listener calls alike, so an exception
                // thrown inside successBrowseUser or loseBrowseUser also ends in the catch and is
                // reported as the generic hint.
                try {
                    if (browseUserBean != null) {
                        if (browseUserBean.isStatus()) {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.successBrowseUser(browseUserBean, pos);
                            }
                        } else {
                            // With a false status, a message such as "x" is forwarded as "x",
                            // while an empty message falls back to request_error_hint, resolved
                            // through BaseApplication's context.
                            if (!StringUtil.isEmpty(browseUserBean.getMsg())) {
                                if (onRequestStateListener != null) {
                                    onRequestStateListener.loseBrowseUser(browseUserBean.getMsg());
                                }
                            } else {
                                if (onRequestStateListener != null) {
                                    onRequestStateListener.loseBrowseUser(BaseApplication.getContext().getString(R.string.request_error_hint));
                                }
                            }
                        }
                    } else {
                        if (onRequestStateListener != null) {
                            onRequestStateListener.loseBrowseUser(BaseApplication.getContext().getString(R.string.request_error_hint));
                        }
                    }
                } catch (Exception e) {
                    onRequestStateListener.loseBrowseUser(BaseApplication.getContext().getString(R.string.request_error_hint));
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // onErrorResponse and onResponseNull follow the same rule: a non-empty error text
                // is passed on as is, otherwise the generic hint is used.
                if (!StringUtil.isEmpty(error)) {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseBrowseUser(error);
                    }
                } else {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseBrowseUser(BaseApplication.getContext().getString(R.string.request_error_hint));
                    }
                }
            }

            @Override
            public void onResponseNull(String error) {
                if (!StringUtil.isEmpty(error)) {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseBrowseUser(error);
                    }
                } else {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseBrowseUser(BaseApplication.getContext().getString(R.string.request_error_hint));
                    }
                }
            }
        });
    }


}
