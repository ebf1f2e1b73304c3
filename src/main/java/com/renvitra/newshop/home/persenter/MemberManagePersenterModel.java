/*
 * Declares the member-management request that MemberManageImpl implements; the refresh layout, the
 * refresh flag and the int are passed through unchanged to the model.
 */
package com.renvitra.newshop.home.persenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Map;

public interface MemberManagePersenterModel {
    void getMemberManage(String url, Map<String,String> params, int host, String path,RefreshLayout refreshLayout,boolean isFrash, int Mes );
}
