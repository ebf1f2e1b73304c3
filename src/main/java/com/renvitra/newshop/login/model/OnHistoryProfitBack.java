/*
 * Result callback for the history-profit request. Both outcomes return the context, activity,
 * refresh layout and isRefresh flag given at request time, plus either the parsed bean or a
 * message.
 */
package com.renvitra.newshop.login.model;

import android.app.Activity;
import android.content.Context;

import com.renvitra.newshop.bean.HistoryProfitBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnHistoryProfitBack {
    void onSuccess(Context context, Activity activity, RefreshLayout refreshLayout, boolean isRefresh, HistoryProfitBean data);
    void onFailed(Context context, Activity activity, RefreshLayout refreshLayout, boolean isRefresh, String msg);
}
