// Stands in for the app's server: the service partner's dashboard, merchants, members, bank
// cards and withdrawals.
package com.renvitra.backend;

import com.google.gson.JsonObject;

import java.util.Map;

import static com.renvitra.backend.Backend.*;

class PartnerRoutes {

    static void register(Map<String, Handler> r) {
        r.put("manage/infox", PartnerRoutes::info);
    }

    static Object info(Req req) {
        JsonObject p = account(req, "partners");
        if (p == null) {
            return fail("登录已失效，请重新登录");
        }
        String id = s(p, "manage_id");
        return ok("", obj("manage_id", id, "manage_name", s(p, "manage_name"), "manage_truename", s(p, "manage_truename"),
                "manage_avatar", s(p, "manage_avatar"), "manage_level", (int) num(p, "manage_level"),
                "manage_ports", (int) num(p, "manage_ports"), "mananum", String.valueOf(where("partners", "parent_id", id).size()),
                "membernum", String.valueOf(where("members", "manage_id", id).size()),
                "store_num", String.valueOf(where("stores", "manage_id", id).size()),
                "cash_am", money(MerchantRoutes.balance(id))));
    }
}
