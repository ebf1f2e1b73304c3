// Stands in for the app's server: the service partner's dashboard, merchants, members, bank
// cards and withdrawals.
package com.renvitra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.renvitra.backend.Backend.*;

class PartnerRoutes {

    static void register(Map<String, Handler> r) {
        r.put("manage/infox", PartnerRoutes::info);
        r.put("manage/store-list", PartnerRoutes::stores);
        r.put("manage/store", PartnerRoutes::storeDetail);
        r.put("manage/get-my-members", PartnerRoutes::members);
        r.put("manage/code1", PartnerRoutes::inviteLink);
        r.put("manage-bank/list", PartnerRoutes::cards);
        r.put("manage-bank/add", req -> MerchantRoutes.addCard(req, "partners"));
        r.put("manage-bank/del", PartnerRoutes::deleteCard);
        r.put("member-bank/get-card-info", PartnerRoutes::cardInfo);
        r.put("manage/withdraw", req -> MerchantRoutes.withdraw(req, "partners"));
        r.put("manage/withdraw-list", req -> MerchantRoutes.withdrawals(req, "partners"));
    }

    static final String LOGIN_AGAIN = "登录已失效，请重新登录";

    static Object info(Req req) {
        JsonObject p = account(req, "partners");
        if (p == null) {
            return fail(LOGIN_AGAIN);
        }
        String id = s(p, "manage_id");
        return ok("", obj("manage_id", id, "manage_name", s(p, "manage_name"), "manage_truename", s(p, "manage_truename"),
                "manage_avatar", s(p, "manage_avatar"), "manage_level", (int) num(p, "manage_level"),
                "manage_ports", (int) num(p, "manage_ports"),
                "mananum", String.valueOf(where("partners", "parent_id", id).size()),
                "membernum", String.valueOf(where("members", "manage_id", id).size()),
                "store_num", String.valueOf(where("stores", "manage_id", id).size()),
                "cash_am", money(MerchantRoutes.balance(id))));
    }

    static double takings(String storeId, String start, String end) {
        return sum(during(where("orders", "store_id", storeId), start, end), "order_amount");
    }

    /** The partner's merchants, searched by name (sousuo), paged; nums counts all and today's. */
    static Object stores(Req req) {
        JsonObject p = account(req, "partners");
        if (p == null) {
            return fail(LOGIN_AGAIN);
        }
        JsonArray mine = newestFirst(where("stores", "manage_id", s(p, "manage_id")));
        JsonArray found = new JsonArray();
        int today = 0;
        for (JsonElement e : mine) {
            JsonObject st = e.getAsJsonObject();
            if (within(st, today(), today())) {
                today++;
            }
            if (s(st, "store_name").contains(req.p("sousuo"))) {
                found.add(st);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : page(found, req)) {
            JsonObject st = e.getAsJsonObject();
            JsonArray fans = where("members", "store_id", s(st, "store_id"));
            list.add(obj("store_id", s(st, "store_id"), "store_name", s(st, "store_name"), "store_logo", s(st, "store_logo"),
                    "store_heard", s(st, "store_heard"), "store_creat_time", s(st, "date"),
                    "address", s(st, "address"), "address_info", s(st, "address"), "store_address", s(st, "store_address"),
                    "inviter_manage_id", s(st, "manage_id"), "store_total", fans.size(),
                    "store_today", during(fans, today(), today()).size(),
                    "jrcs", takings(s(st, "store_id"), today(), today()),
                    "ljcs", takings(s(st, "store_id"), "2000-01-01", today())));
        }
        JsonObject out = ok("", list);
        out.add("nums", obj("allnum", String.valueOf(mine.size()), "todaynum", String.valueOf(today)));
        return out;
    }

    /** One merchant of the partner: figures, and its new members and takings of a date range. */
    static Object storeDetail(Req req) {
        JsonObject p = account(req, "partners");
        if (p == null) {
            return fail(LOGIN_AGAIN);
        }
        JsonObject st = find("stores", "store_id", req.p("store_id"));
        if (st == null || !s(st, "manage_id").equals(s(p, "manage_id"))) {
            return fail("商户不存在");
        }
        String id = s(st, "store_id");
        String start = dayParam(req, "start_time", today());
        String end = dayParam(req, "end_time", today());
        JsonArray fans = where("members", "store_id", id);
        JsonArray members = new JsonArray();
        for (JsonElement e : newestFirst(during(fans, start, end))) {
            JsonObject mb = e.getAsJsonObject();
            members.add(obj("member_name", s(mb, "member_name"), "member_avatar", s(mb, "member_avatar"), "rtime", s(mb, "date")));
        }
        JsonArray lists = new JsonArray();
        JsonArray orders = newestFirst(during(where("orders", "store_id", id), start, end));
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            double reward = 0;
            for (JsonElement x : where("excitation", "order_id", s(o, "order_id"))) {
                if (s(x.getAsJsonObject(), "member_id").equals(s(p, "manage_id"))) {
                    reward += num(x.getAsJsonObject(), "amount");
                }
            }
            lists.add(obj("add_time", s(o, "date"), "consumption_amount", money(num(o, "order_amount")),
                    "amount", money(reward), "info", MerchantRoutes.memberName(s(o, "member_id")) + " "
                            + MerchantRoutes.payName(s(o, "pay_type"))));
        }
        JsonObject info = obj("store_name", s(st, "store_name"), "store_logo", s(st, "store_logo"),
                "store_address", s(st, "address") + s(st, "store_address"), "contacts_phone", s(st, "contacts_phone"),
                "allnum", fans.size(), "todaynum", during(fans, today(), today()).size(),
                "jrcs", takings(id, today(), today()), "ljcs", takings(id, "2000-01-01", today()));
        JsonObject timeinfo = obj("memberlist", members, "timesnum", members.size(), "lists", lists,
                "timescs", sum(orders, "order_amount"));
        return ok("", obj("info", info, "timeinfo", timeinfo));
    }

    /** The partner's members, one page, grouped by the day they joined. */
    static Object members(Req req) {
        JsonObject p = account(req, "partners");
        if (p == null) {
            return fail(LOGIN_AGAIN);
        }
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonElement e : page(newestFirst(where("members", "manage_id", s(p, "manage_id"))), req)) {
            JsonObject mb = e.getAsJsonObject();
            days.computeIfAbsent(s(mb, "date").substring(0, 10), k -> new JsonArray()).add(obj(
                    "member_name", s(mb, "member_name"), "member_avatar", s(mb, "member_avatar"),
                    "member_sex", s(mb, "member_sex"), "pay_type", (int) num(mb, "pay_type"),
                    "point", String.valueOf((int) num(mb, "pay_points")), "create_time", s(mb, "date")));
        }
        JsonArray list = new JsonArray();
        days.forEach((day, data) -> list.add(obj("riqi", day, "data", data)));
        // a later page with no rows shows this message
        return ok(list.size() == 0 ? "没有更多了" : "", obj("list", list));
    }

    static Object inviteLink(Req req) {
        JsonObject p = account(req, "partners");
        if (p == null) {
            return fail(LOGIN_AGAIN);
        }
        return ok("", obj("url", "http://m2.mall.example/waps/invite?manage_id=" + s(p, "manage_id")));
    }

    /** No cards answer without data: the card list clears its rows only then. */
    static Object cards(Req req) {
        JsonObject out = (JsonObject) MerchantRoutes.cards(req, "partners");
        if (out.has("data") && out.getAsJsonArray("data").size() == 0) {
            out.remove("data");
        }
        return out;
    }

    static Object deleteCard(Req req) {
        JsonObject p = account(req, "partners");
        if (p == null) {
            return fail(LOGIN_AGAIN);
        }
        JsonObject card = find("bankcards", "bank_id", req.p("id"));
        if (card == null || !s(card, "member_id").equals(s(p, "manage_id"))) {
            return fail("银行卡不存在");
        }
        remove("bankcards", card);
        return ok("删除成功", null);
    }

    static Object cardInfo(Req req) {
        if (account(req, "partners") == null) {
            return fail(LOGIN_AGAIN);
        }
        JsonObject bank = MerchantRoutes.bankOf(req.p("bankCard"));
        if (bank == null) {
            return fail("无法识别该银行卡");
        }
        return ok("", obj("bank", s(bank, "bank"), "logo", s(bank, "logo")));
    }
}
