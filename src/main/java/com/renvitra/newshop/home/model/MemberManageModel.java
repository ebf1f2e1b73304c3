/*
 * Declares a paged member-management request that carries the loading options, a refresh layout, a
 * refresh flag and a page number through to a MemberManageView listener.
 */
package com.renvitra.newshop.home.model;

import android.app.Activity;

import com.renvitra.newshop.home.view.MemberManageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Map;

public interface MemberManageModel {
    void getMemberManageModel(Activity activity, String url, Map<String, String> map, int loadproperty, String loadtext, RefreshLayout refreshLayout, boolean refresh, int pg, MemberManageView onRequestStateListener);


}
