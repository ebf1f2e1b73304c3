/*
 * Runs two independent home-screen GET requests through OkHttpGoUtil. Both use the getRequest
 * overload that takes no loading property or text. The banner call parses its reply as a
 * BrowseUserBean and reports through successBanner or loseBanner, passing context and activity
 * back. The page-data call parses a HomeBean and reports through successHome or loseHome, where
 * loseHome takes only the message. No state is shared between the two calls, so they may be issued
 * in any order. Fallback texts come from the Context argument.
 */
package com.renvitra.newshop.home.model;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.renvitra.newshop.bean.BrowseUserBean;
import com.renvitra.newshop.bean.HomeBean;
import com.renvitra.newshop.home.view.HomeFragmentView;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.StringUtil;

import java.util.Map;

public class HomeFragModelImpl implements HomeFragModel {
    /**
     * The banner reply is parsed as BrowseUserBean, the same bean type the browse-user request
     * uses, and handed to successBanner with the caller's context and activity.
     */
    @Override
    public void getHomeBanner(Context context, Activity activity, String url, Map<String, String> map, HomeFragmentView onRequestStateListener) {
        // The request carries only url, params, activity, bean type and callback, with no loading
        // property or loading text as the other models pass.
        OkHttpGoUtil.getInstance().getRequest(url, map, activity, BrowseUserBean.class, new OkHttpCallBack<BrowseUserBean>() {
            @Override
            public void onResponse(BrowseUserBean bannerBean) {
                try {
                    // A null bean gets no callback at all in the banner path, whereas getHomeDate
                    // reports it as a failure.
                    if (bannerBean != null) {
                        if (bannerBean.isStatus()) {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.successBanner(context, activity, bannerBean);
                            }
                        } else {
                            // A false status with a non-empty msg forwards that msg, and an empty
                            // msg falls back to request_error_hint.
                            if (!StringUtils.isEmpty(bannerBean.getMsg())) {
                                if (onRequestStateListener != null) {
                                    onRequestStateListener.loseBanner(context, activity, bannerBean.getMsg());
                                }
                            } else {
                                if (onRequestStateListener != null) {
                                    onRequestStateListener.loseBanner(context, activity, context.getString(R.string.request_error_hint));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception raised by the status checks or by the listener's own handlers
                    // is reported here with the generic hint.
                    onRequestStateListener.loseBanner(context, activity, context.getString(R.string.request_error_hint));
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // A non-empty error text reaches loseBanner as is, and an empty one is replaced by
                // the generic hint. onResponseNull below applies the same rule.
                if (!StringUtil.isEmpty(error)) {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseBanner(context, activity, error);
                    }
                } else {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseBanner(context, activity, context.getString(R.string.request_error_hint));
                    }
                }
            }

            @Override
            public void onResponseNull(String error) {
                if (!StringUtil.isEmpty(error)) {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseBanner(context, activity, error);
                    }
                } else {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseBanner(context, activity, context.getString(R.string.request_error_hint));
                    }
                }
            }
        });
    }

    /**
     * The page-data reply is a HomeBean. Unlike the banner path, failures report only a message,
     * and a null bean counts as a failure.
     */
    @Override
    public void getHomeDate(Context context, Activity activity, String url, Map<String, String> map, HomeFragmentView onRequestStateListener) {
        OkHttpGoUtil.getInstance().getRequest(url, map, activity, HomeBean.class, new OkHttpCallBack<HomeBean>() {
            @Override
            public void onResponse(HomeBean bannerBean) {
                try {
                    // The success path hands the bean to successHome together with the context and
                    // activity, matching the banner's success signature.
                    if (bannerBean != null) {
                        if (bannerBean.isStatus()) {
                            if (onRequestStateListener != null) {
                                onRequestStateListener.successHome(context, activity, bannerBean);
                            }
                        } else {
                            // For a false status, msg "x" is forwarded as "x", and an empty msg
                            // gives request_error_hint.
                            if (!StringUtils.isEmpty(bannerBean.getMsg())) {
                                if (onRequestStateListener != null) {
                                    onRequestStateListener.loseHome(bannerBean.getMsg());
                                }
                            } else {
                                if (onRequestStateListener != null) {
                                    onRequestStateListener.loseHome(context.getString(R.string.request_error_hint));
                                }
                            }
                        }
                    } else {
                        // A null HomeBean is reported as the generic hint, so the view always
                        // learns that the load ended.
                        onRequestStateListener.loseHome(context.getString(R.string.request_error_hint));
                    }

                } catch (Exception e) {
                    // Exceptions from parsing checks or from successHome itself are turned into
                    // loseHome with the generic hint.
                    onRequestStateListener.loseHome(context.getString(R.string.request_error_hint));
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // Transport errors forward their text when it is non-empty and the hint otherwise,
                // and null responses below follow the same rule.
                if (!StringUtil.isEmpty(error)) {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseHome(error);
                    }
                } else {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseHome(context.getString(R.string.request_error_hint));
                    }
                }
            }

            @Override
            public void onResponseNull(String error) {
                if (!StringUtil.isEmpty(error)) {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseHome(error);
                    }
                } else {
                    if (onRequestStateListener != null) {
                        onRequestStateListener.loseHome(context.getString(R.string.request_error_hint));
                    }
                }
            }
        });
    }
}
