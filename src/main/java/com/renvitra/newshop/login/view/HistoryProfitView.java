/*
 * Callback contract for a history-profit request: the implementer receives either the parsed
 * HistoryProfitBean or a failure message, along with the context, activity, refresh layout and
 * refresh flag to update its list with.
 */
package com.renvitra.newshop.login.view;

import android.app.Activity;
import android.content.Context;

import com.renvitra.newshop.bean.HistoryProfitBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface HistoryProfitView {
    void successHistoryProfit(Context mContext, Activity mActivity, RefreshLayout refreshlayou,boolean refresh, HistoryProfitBean mHistoryProfitBean);

    void loseHistoryProfit(Context mContext, Activity mActivity, RefreshLayout refreshlayou,boolean refresh, String msg);

}
