/*
 * Callbacks for two home-page requests: the banner load returns a BrowseUserBean and the home load
 * returns a HomeBean, each with its own failure method.
 */
package com.renvitra.newshop.home.view;

import android.app.Activity;
import android.content.Context;

import com.renvitra.newshop.bean.BrowseUserBean;
import com.renvitra.newshop.bean.HomeBean;

public interface HomeFragmentView {
    void successBanner(Context mContext, Activity activity, BrowseUserBean bannerBean);
    void loseBanner(Context mContext, Activity activity, String message);
    void successHome(Context mContext, Activity activity, HomeBean homeBean);
    void loseHome(String message);
}
