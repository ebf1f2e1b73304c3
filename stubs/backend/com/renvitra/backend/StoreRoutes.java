// Stands in for the app's server: the store profile, goods, promotions, tags, QR codes and the
// store registration wizard.
package com.renvitra.backend;

import com.google.gson.JsonObject;

import java.util.Map;

import static com.renvitra.backend.Backend.*;

class StoreRoutes {

    static void register(Map<String, Handler> r) {
        r.put("store/info-bussiness-store", StoreRoutes::storeInfo);
    }

    /** The store profile; one record serves the Me tab, the detail page and the edit form. */
    static Object storeInfo(Req req) {
        JsonObject st = find("stores", "store_id", req.p("store_id"));
        if (st == null) {
            return fail("店铺不存在");
        }
        JsonObject data = st.deepCopy();
        data.remove("users");
        data.remove("password");
        return ok("", data);
    }
}
