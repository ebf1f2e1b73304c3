/*
 * Requests encouraging-gold data as an EncouragingGoldBean through OkHttpGoUtil and reports the
 * outcome to an EncouragingGoldView. A true status leads to successEncouraging with the whole
 * bean. A false status, a null bean, a transport error, a null response or an exception during
 * handling leads to loseEncouraging. The message is the server or network text when it is
 * non-empty, or else the request_error_hint string fetched through BaseApplication's context.
 */
package com.renvitra.newshop.home.model;

import android.app.Activity;

import com.renvitra.base.BaseApplication;
import com.renvitra.newshop.bean.EncouragingGoldBean;
import com.renvitra.newshop.home.view.EncouragingGoldView;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.StringUtil;

import java.util.Map;

public class EncouragingGoldModelImpl implements EncouragingGoldModel {


    /**
     * No Context parameter is taken, and every error hint is resolved through
     * BaseApplication.getContext().
     */
    @Override
    public void getEncouragingGold(String url, Map<String, String> map, Activity activity, int loadProperty, String loadText, EncouragingGoldView onRequestStateListener) {
        // The activity occupies two argument slots of getRequest, and loadProperty and loadText
        // pass through unchanged to control the loading display.
        OkHttpGoUtil.getInstance().getRequest(url, map,  activity, EncouragingGoldBean.class, activity, loadProperty, loadText, new OkHttpCallBack<EncouragingGoldBean>() {
            @Override
            public void onResponse(EncouragingGoldBean encouragingGoldBean) {
                // The null check sits inside the try, so a null bean produces a failure callback
                // rather than silence, and any exception from the listener is caught as well.
                try {
                    if (encouragingGoldBean != null) {
                        if (encouragingGoldBean.isStatus()) {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.successEncouraging(encouragingGoldBean);
                            }
                        } else {
                            // With a false status, a non-empty msg is shown as sent, while an
                            // empty msg is replaced by the generic hint.
                            if (!StringUtil.isEmpty(encouragingGoldBean.getMsg())) {
                                if (onRequestStateListener != null) {
                                    onRequestStateListener.loseEncouraging(encouragingGoldBean.getMsg());
                                }
                            } else {
                                if (onRequestStateListener != null) {
                                    onRequestStateListener.loseEncouraging(BaseApplication.getContext().getString(R.string.request_error_hint));

                                }
                            }
                        }
                    } else {
                        if (onRequestStateListener != null) {
                            onRequestStateListener.loseEncouraging(BaseApplication.getContext().getString(R.string.request_error_hint));

                        }
                    }
                } catch (Exception e) {
                    // The stack trace is printed before the generic hint is reported, so the
                    // original exception is visible in the log while the view only sees the hint.
                    e.printStackTrace();
                    onRequestStateListener.loseEncouraging(BaseApplication.getContext().getString(R.string.request_error_hint));

                }
            }

            @Override
            public void onErrorResponse(String error) {
                // Error and null-response callbacks use the same fallback: a non-empty text is
                // forwarded, otherwise request_error_hint.
                if (!StringUtil.isEmpty(error)) {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseEncouraging(error);
                    }
                } else {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseEncouraging(BaseApplication.getContext().getString(R.string.request_error_hint));
                    }
                }
            }

            @Override
            public void onResponseNull(String error) {
                if (!StringUtil.isEmpty(error)) {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseEncouraging(error);
                    }
                } else {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseEncouraging(BaseApplication.getContext().getString(R.string.request_error_hint));
                    }
                }
            }
        });
    }


}
