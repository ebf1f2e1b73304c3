/*
 * Declares one request method taking a URL, a parameter map, a host code and a path.
 */
package com.renvitra.newshop.home.persenter;

import java.util.Map;

public interface MemberDetailsPersenterModel {
    void getMemberManage(String url, Map<String, String> params, int host, String path);
}
