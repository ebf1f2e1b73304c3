/*
 * Receives a browse-user result with its type code, or an error message.
 */
package com.renvitra.newshop.home.view;

import com.renvitra.newshop.bean.BrowseUserBean;

public interface BrowseUserView {
    void successBrowseUser(BrowseUserBean bannerBean, int type);
    void loseBrowseUser(String message);
}
