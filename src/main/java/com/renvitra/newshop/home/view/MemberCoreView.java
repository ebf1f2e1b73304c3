/*
 * Receives the member-core result bean, or an error message on failure.
 */
package com.renvitra.newshop.home.view;

import com.renvitra.newshop.bean.MemberCoreBean;

public interface MemberCoreView {
    void successMemberManage(MemberCoreBean memberDetailsBean);
    void loseMemberManage(String message);
}
