/*
 * Contract for fetching history profit. The implementation issues the request and reports to
 * OnHistoryProfitBack, handing back the context, activity, refresh layout and refresh flag it was
 * given.
 */
package com.renvitra.newshop.login.model;

import android.app.Activity;
import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Map;

public interface HistoryProfitModel {
    void getistoryProfit(Context activity, Activity mActivity, String RequestUrl, Map<String, String> map,
                         int moudle, String Stringmoudle,RefreshLayout refreshLayout, boolean isRefresh,  OnHistoryProfitBack onRequestStateListener);
}
