/*
 * Request contract implemented by MemberCorePersenterImpl for member-core data.
 */
package com.renvitra.newshop.home.persenter;

import java.util.Map;

public interface MemberCorePersenterModel {
    void getMemberManage(final String requestUrl, Map<String, String> hashMap, int resId, String message);
}
