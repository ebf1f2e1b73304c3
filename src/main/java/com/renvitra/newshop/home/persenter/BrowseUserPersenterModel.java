/*
 * Request contract implemented by BrowseUserPersenterImpl to start a browse-user load.
 */
package com.renvitra.newshop.home.persenter;

import java.util.Map;

public interface BrowseUserPersenterModel {
    void getBrowseUser(String requestUrl, Map<String, String> hashMap, int resId, String message, int pos);
}
