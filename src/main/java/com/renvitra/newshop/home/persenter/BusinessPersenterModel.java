/*
 * Contract for starting a business-details request. Besides the URL and parameters it carries the
 * context, activity, refresh layout, refresh flag and an int mes, all of which
 * BusinessDetailsPersenterImpl forwards to its model.
 */
package com.renvitra.newshop.home.persenter;

import android.app.Activity;
import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Map;

public interface BusinessPersenterModel {
    void getBusiness(Context context, Activity activity, String requestUrl, Map<String, String> hashMap, int resId, String message, RefreshLayout refreshLayout, boolean isRefresh, int mes);
}
