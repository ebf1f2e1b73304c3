/*
 * Receives business-detail results together with the refresh layout and isRefresh flag needed to
 * finish loading, or an error message.
 */
package com.renvitra.newshop.home.view;

import android.app.Activity;
import android.content.Context;

import com.renvitra.newshop.bean.BusinessBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface BusinessDetailsView {
    void successBusinessr(Context mContext, Activity activity, BusinessBean bannerBean, RefreshLayout refreshLayout, boolean isRefresh, int type);
    void loseBusinessr(Context mContext, Activity activity, String message);
}
