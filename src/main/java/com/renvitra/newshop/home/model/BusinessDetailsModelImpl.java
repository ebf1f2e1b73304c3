/*
 * Fetches business details as a BusinessBean through OkHttpGoUtil and forwards the result to a
 * BusinessDetailsView. Paging state is not kept here. refreshLayout, the refresh flag and pager
 * pass unchanged into successBusinessr, so the view receives them together with the data they
 * belong to. Failures go to loseBusinessr along with context and activity, carrying the server or
 * network text when it is non-empty and request_error_hint otherwise. The hint is resolved from
 * the Context argument, so that argument must not be null.
 */
package com.renvitra.newshop.home.model;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.renvitra.newshop.bean.BusinessBean;
import com.renvitra.newshop.home.view.BusinessDetailsView;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Map;

public class BusinessDetailsModelImpl implements BusinessDetailsModel {

    /**
     * loadProperty and loadText go to getRequest unchanged, and the third getRequest argument here
     * is this model instance rather than the activity.
     */
    @Override
    public void getHomeBanner(Context context, Activity activity, String url, Map<String, String> map, int loadProperty, String loadText, RefreshLayout refreshLayout, boolean refresh, int pager, BusinessDetailsView onRequestStateListener) {
        OkHttpGoUtil.getInstance().getRequest(url, map, this, BusinessBean.class, activity, loadProperty, loadText, new OkHttpCallBack<BusinessBean>() {
            @Override
            public void onResponse(BusinessBean businessBean) {
                // A null bean ends here with no listener call, while a null response reported
                // through onResponseNull does reach loseBusinessr.
                if (businessBean != null) {
                    // Because the try wraps the listener calls as well as the status check, an
                    // exception thrown inside successBusinessr is reported through loseBusinessr
                    // with the generic hint.
                    try {
                        if (businessBean.isStatus()) {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.successBusinessr(context, activity, businessBean,refreshLayout,refresh, pager);
                            }
                        } else {
                            // A false status with an empty msg falls back to request_error_hint.
                            // For example, msg "" yields the hint, and msg "closed" yields
                            // "closed".
                            if (!StringUtils.isEmpty(businessBean.getMsg())) {
                                if (onRequestStateListener != null) {
                                    onRequestStateListener.loseBusinessr(context, activity,businessBean.getMsg());
                                }
                            } else {
                                if (onRequestStateListener != null) {
                                    onRequestStateListener.loseBusinessr(context, activity,context.getString(R.string.request_error_hint));
                                }
                            }
                        }
                    } catch (Exception e) {
                        onRequestStateListener.loseBusinessr(context, activity,context.getString(R.string.request_error_hint));
                    }
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // Transport errors and null responses share one rule: pass a non-empty error text
                // through, otherwise send the generic hint.
                if (!StringUtil.isEmpty(error)) {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseBusinessr(context,activity,error);
                    }
                } else {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseBusinessr(context,activity,context.getString(R.string.request_error_hint));
                    }
                }
            }

            @Override
            public void onResponseNull(String error) {
                if (!StringUtil.isEmpty(error)) {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseBusinessr(context,activity,error);
                    }
                } else {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseBusinessr(context,activity,context.getString(R.string.request_error_hint));
                    }
                }
            }
        });
    }
}
