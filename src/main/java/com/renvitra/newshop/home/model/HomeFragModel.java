/*
 * Declares the two home-screen requests, one for the banner and one for the page data, each
 * reporting to a shared HomeFragmentView.
 */
package com.renvitra.newshop.home.model;

import android.app.Activity;
import android.content.Context;

import com.renvitra.newshop.home.view.HomeFragmentView;

import java.util.Map;

public interface HomeFragModel {
    void getHomeBanner(Context context, Activity activity, String url, Map<String, String> map, HomeFragmentView onRequestStateListener);
    void getHomeDate(Context context, Activity activity, String url, Map<String, String> map, HomeFragmentView onRequestStateListener);

}
