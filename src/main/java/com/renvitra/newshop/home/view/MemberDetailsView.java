/*
 * Receives one member's details bean, or an error message on failure.
 */
package com.renvitra.newshop.home.view;

import com.renvitra.newshop.bean.MemberDetailsBean;

public interface MemberDetailsView {
    void successMemberDetails(MemberDetailsBean memberDetailsBean);
    void loseMemberDetails(String message);
}
