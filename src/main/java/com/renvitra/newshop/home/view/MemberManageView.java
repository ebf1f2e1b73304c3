/*
 * Receives a member-management page together with the refresh layout and isRefresh flag, or an
 * error message.
 */
package com.renvitra.newshop.home.view;

import com.renvitra.newshop.bean.MemberManageBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface MemberManageView {
    void successMemberManage(MemberManageBean memberManageBean, RefreshLayout refreshLayout, boolean isRefresh, int type);
    void loseMemberManage(String message);
}
