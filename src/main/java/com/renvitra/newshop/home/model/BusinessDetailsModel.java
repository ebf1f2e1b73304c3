/*
 * Declares a paged business-details request whose refresh layout, refresh flag and page number
 * travel with the call to the BusinessDetailsView callbacks.
 */
package com.renvitra.newshop.home.model;

import android.app.Activity;
import android.content.Context;

import com.renvitra.newshop.home.view.BusinessDetailsView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Map;

public interface BusinessDetailsModel {

    void getHomeBanner(Context context, Activity activity, String url, Map<String, String> map, int loadNoData
            , String loadText, RefreshLayout refreshLayout, boolean refresh,int pager, BusinessDetailsView onRequestStateListener);

}
