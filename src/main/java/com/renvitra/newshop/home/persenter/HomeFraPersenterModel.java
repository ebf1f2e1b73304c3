/*
 * Contract for the home screen's two requests, banner and home data, each taking the caller's
 * context, activity, URL and parameter map.
 */
package com.renvitra.newshop.home.persenter;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public interface HomeFraPersenterModel {
    void getHomeBanner(Context context, Activity activity, String requestUrl, Map<String, String> hashMap);
    void getHomeDate(Context context, Activity activity, String requestUrl, Map<String, String> hashMap);

}
