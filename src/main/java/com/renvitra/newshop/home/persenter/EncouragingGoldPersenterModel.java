/*
 * Request contract for encouraging-gold data, implemented by EncouragingGoldImpl.
 */
package com.renvitra.newshop.home.persenter;

import java.util.Map;

public interface EncouragingGoldPersenterModel {
    void getEncouragingManage(String requestUrl, Map<String, String> hashMap, int resId, String message);
}
