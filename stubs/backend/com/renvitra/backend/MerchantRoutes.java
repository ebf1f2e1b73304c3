// Stands in for the app's server: the merchant home (takings, visitors, members, stores, managers,
// reward fund, withdrawals and bank cards).
package com.renvitra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.renvitra.backend.Backend.*;

class MerchantRoutes {

    static void register(Map<String, Handler> r) {
        r.put("pd-store-xin/get-store-money", MerchantRoutes::storeMoney);
        r.put("pd-store-xin/get-liulan", MerchantRoutes::visits);
        r.put("business/stores", MerchantRoutes::stores);
        r.put("business/store-list", MerchantRoutes::storeManagers);
        r.put("business/store-admin", MerchantRoutes::storeAdmin);
        r.put("pd-store-xin/getpaylist", MerchantRoutes::payList);
        r.put("pd-store-xin/store-payline", MerchantRoutes::payLine);
        r.put("pd-store-xin/get-fans-list", MerchantRoutes::fansList);
        r.put("pd-store-xin/get-fans-detail", MerchantRoutes::fansDetail);
        r.put("excitation/getamount1", MerchantRoutes::rewards);
        r.put("excitation/getcashdetail", MerchantRoutes::rewardDetail);
        r.put("business-bank/list", req -> cards(req, "merchants"));
        r.put("business-bank/add", req -> addCard(req, "merchants"));
        r.put("business-bank/get-card-info", MerchantRoutes::cardInfo);
        r.put("sms/user-bank-card", MerchantRoutes::cardSms);
        r.put("business/withdraw", req -> withdraw(req, "merchants"));
        r.put("business/withdraw-list", req -> withdrawals(req, "merchants"));
    }

    static JsonObject store(Req req) {
        return find("stores", "store_id", req.p("store_id"));
    }

    /** Home figures: today's, this month's and all takings, members, reward fund. */
    static Object storeMoney(Req req) {
        JsonObject store = store(req);
        if (store == null) {
            return fail("店铺不存在");
        }
        JsonArray orders = where("orders", "store_id", s(store, "store_id"));
        JsonArray today = during(orders, today(), today());
        JsonArray month = during(orders, today().substring(0, 8) + "01", today());
        JsonArray fans = where("members", "store_id", s(store, "store_id"));
        return ok("", obj(
                "today", obj("pay_num", String.valueOf(today.size()), "totalmoney", money(sum(today, "order_amount"))),
                "month", obj("totalmoney", money(sum(month, "order_amount"))),
                "all", obj("allmoney", money(sum(orders, "order_amount"))),
                "members", obj("allmember", String.valueOf(fans.size()),
                        "member_add", String.valueOf(during(fans, today(), today()).size())),
                "gulijin", obj("cash_amount", money(balance(s(store, "uid"))))));
    }

    /** Visitors and visits per day: the last 7 days, or the range sent. */
    static Object visits(Req req) {
        JsonObject store = store(req);
        if (store == null) {
            return fail("店铺不存在");
        }
        JsonArray all = where("visits", "store_id", s(store, "store_id"));
        String end = dayParam(req, "end_time", today());
        String start = dayParam(req, "start_time", shift(end, -6));
        int len = daysBetween(start, end) + 1;
        JsonArray x = new JsonArray();
        JsonArray yuse = new JsonArray();
        JsonArray ycishu = new JsonArray();
        for (String d = start; d.compareTo(end) <= 0; d = shift(d, 1)) {
            JsonArray day = during(all, d, d);
            x.add(d.substring(5));
            yuse.add(String.valueOf(people(day)));
            ycishu.add(String.valueOf((long) sum(day, "n")));
        }
        JsonArray range = during(all, start, end);
        JsonArray before = during(all, shift(start, -len), shift(start, -1));
        JsonArray today = during(all, today(), today());
        JsonObject info = obj("usernum", String.valueOf(people(range)), "cishu", String.valueOf((long) sum(range, "n")),
                "allusernum", String.valueOf(people(all)), "allcishu", String.valueOf((long) sum(all, "n")),
                "userratio", Math.round(ratio(people(range), people(before))),
                "cishuratio", Math.round(ratio(sum(range, "n"), sum(before, "n"))),
                "todayusernum", String.valueOf(people(today)), "todaycishu", String.valueOf((long) sum(today, "n")));
        return ok("", obj("info", info, "x", x, "yuse", yuse, "ycishu", ycishu));
    }

    static JsonArray merchantStores(JsonObject merchant) {
        JsonArray out = new JsonArray();
        for (JsonElement id : merchant.getAsJsonArray("stores")) {
            JsonObject st = find("stores", "store_id", id.getAsString());
            if (st != null) {
                out.add(st);
            }
        }
        return out;
    }

    static Object stores(Req req) {
        JsonObject m = account(req, "merchants");
        if (m == null) {
            return fail("登录已失效，请重新登录");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : merchantStores(m)) {
            JsonObject st = e.getAsJsonObject();
            out.add(obj("store_id", s(st, "store_id"), "store_name", s(st, "store_name"), "store_heard", s(st, "store_heard")));
        }
        return ok("", out);
    }

    /** Each store of the merchant with its managers. */
    static Object storeManagers(Req req) {
        JsonObject m = account(req, "merchants");
        if (m == null) {
            return fail("登录已失效，请重新登录");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : merchantStores(m)) {
            JsonObject st = e.getAsJsonObject();
            JsonArray users = new JsonArray();
            for (JsonElement u : st.getAsJsonArray("users")) {
                JsonObject user = u.getAsJsonObject();
                users.add(obj("id", s(user, "id"), "mobile", s(user, "mobile"), "username", s(user, "username")));
            }
            out.add(obj("store_id", s(st, "store_id"), "store_name", s(st, "store_name"),
                    "store_heard", s(st, "store_heard"), "users", users));
        }
        return ok("", out);
    }

    /** type=add (mobile, name, password) or type=del (userid) on one of the merchant's stores. */
    static Object storeAdmin(Req req) {
        JsonObject m = account(req, "merchants");
        if (m == null) {
            return fail("登录已失效，请重新登录");
        }
        JsonObject st = null;
        for (JsonElement e : merchantStores(m)) {
            if (s(e.getAsJsonObject(), "store_id").equals(req.p("storeid"))) {
                st = e.getAsJsonObject();
            }
        }
        if (st == null) {
            return fail("请选择门店");
        }
        JsonArray users = st.getAsJsonArray("users");
        if ("del".equals(req.p("type"))) {
            for (JsonElement u : users) {
                if (s(u.getAsJsonObject(), "id").equals(req.p("userid"))) {
                    users.remove(u);
                    return ok("删除成功", null);
                }
            }
            return fail("店员不存在");
        }
        if ("add".equals(req.p("type"))) {
            if (req.p("name").isEmpty() || !isPhone(req.p("mobile")) || req.p("password").isEmpty()) {
                return fail("请填写完整的店员信息");
            }
            for (JsonElement u : users) {
                if (s(u.getAsJsonObject(), "mobile").equals(req.p("mobile"))) {
                    return fail("该手机号已是店员");
                }
            }
            users.add(obj("id", newId(), "mobile", req.p("mobile"), "username", req.p("name"), "password", req.p("password")));
            return ok("添加成功", null);
        }
        return fail("操作类型错误");
    }

    static String payName(String payType) {
        return "1".equals(payType) ? "微信支付" : "2".equals(payType) ? "支付宝支付" : "其他支付";
    }

    static String memberName(String memberId) {
        return s(find("members", "member_id", memberId), "member_name");
    }

    /** Takings of a date range, one page of payments, against the period before. */
    static Object payList(Req req) {
        JsonObject store = store(req);
        if (store == null) {
            return fail("店铺不存在");
        }
        JsonArray all = where("orders", "store_id", s(store, "store_id"));
        String start = dayParam(req, "start_time", today());
        String end = dayParam(req, "end_time", start);
        int len = daysBetween(start, end) + 1;
        JsonArray range = newestFirst(during(all, start, end));
        JsonArray before = during(all, shift(start, -len), shift(start, -1));
        JsonArray list = new JsonArray();
        for (JsonElement e : page(range, req)) {
            JsonObject o = e.getAsJsonObject();
            list.add(obj("order_id", s(o, "order_id"), "member_name", memberName(s(o, "member_id")),
                    "pay_type", s(o, "pay_type"), "typess", payName(s(o, "pay_type")),
                    "order_amount", num(o, "order_amount"), "order_amount1", num(o, "order_amount"),
                    "payment_time", s(o, "date"), "order_points", s(o, "order_points"), "is_my", 1));
        }
        return ok("", obj("moneys", money(sum(range, "order_amount")), "nums", String.valueOf(range.size()),
                "ratio", ratio(sum(range, "order_amount"), sum(before, "order_amount")),
                "numratio", ratio(range.size(), before.size()),
                "allpay", obj("moneys", sum(all, "order_amount"), "nums", String.valueOf(all.size())),
                "list", list));
    }

    static Object payLine(Req req) {
        JsonObject o = find("orders", "order_id", req.p("order_id"));
        if (o == null) {
            return fail("订单不存在");
        }
        return ok("", obj("order_id", s(o, "order_id"), "member_id", s(o, "member_id"),
                "member_name", memberName(s(o, "member_id")), "pay_sn", s(o, "pay_sn"), "payment_time", s(o, "date"),
                "goods_amount", num(o, "goods_amount"), "order_amount", num(o, "order_amount"),
                "voucher_price", num(o, "voucher_price"), "ddbt", num(o, "voucher_price"),
                "ydje", num(o, "goods_amount"), "dzje", num(o, "order_amount"), "beizhu", s(o, "beizhu")));
    }

    static JsonObject fan(JsonObject mb) {
        String date = s(mb, "date");
        return obj("member_id", s(mb, "member_id"), "member_name", s(mb, "member_name"),
                "member_mobile", s(mb, "member_mobile"), "member_avatar", s(mb, "member_avatar"),
                "member_sex", (int) num(mb, "member_sex"), "pay_type", (int) num(mb, "pay_type"),
                "pay_points", s(mb, "pay_points"), "first_time", date,
                "timehis", date.length() > 11 ? date.substring(11) : "");
    }

    /** New members of a date range (paged), or with notime=1 all members grouped by day. */
    static Object fansList(Req req) {
        JsonObject store = store(req);
        if (store == null) {
            return fail("店铺不存在");
        }
        JsonArray all = newestFirst(where("members", "store_id", s(store, "store_id")));
        if ("1".equals(req.p("notime"))) {
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonElement e : all) {
                String day = s(e.getAsJsonObject(), "date").substring(0, 10);
                days.computeIfAbsent(day, k -> new JsonArray()).add(fan(e.getAsJsonObject()));
            }
            JsonArray groups = new JsonArray();
            days.forEach((day, list) -> groups.add(obj("timeymd", day, "info", list)));
            return ok("", obj("data", groups));
        }
        String start = dayParam(req, "start_time", today());
        String end = dayParam(req, "end_time", start);
        int len = daysBetween(start, end) + 1;
        JsonArray range = during(all, start, end);
        JsonArray list = new JsonArray();
        for (JsonElement e : page(range, req)) {
            list.add(fan(e.getAsJsonObject()));
        }
        int before = during(all, shift(start, -len), shift(start, -1)).size();
        return ok("", obj("data", list, "info", obj("nums", String.valueOf(range.size()),
                "allnums", String.valueOf(all.size()), "ratio", ratio(range.size(), before))));
    }

    static Object fansDetail(Req req) {
        JsonObject mb = find("members", "member_id", req.p("member_id"));
        if (mb == null) {
            return fail("会员不存在");
        }
        JsonArray list = new JsonArray();
        double total = 0;
        int points = 0;
        for (JsonElement e : newestFirst(where("orders", "member_id", s(mb, "member_id")))) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "store_id").equals(req.p("store_id"))) {
                list.add(obj("create_time", s(o, "date"), "money", money(num(o, "order_amount")), "pay_points", s(o, "order_points")));
                total += num(o, "order_amount");
                points += (int) num(o, "order_points");
            }
        }
        return ok("", obj("member_name", s(mb, "member_name"), "member_mobile", s(mb, "member_mobile"),
                "member_avatar", s(mb, "member_avatar"), "paynum", String.valueOf(list.size()),
                "totalmoney", money(total), "pay_points", String.valueOf(points), "list", list));
    }

    // ---- reward fund (excitation) ----

    /** Credited rewards less withdrawals that were not rejected. */
    static double balance(String owner) {
        double total = sum(where("excitation", "member_id", owner), "amount");
        for (JsonElement e : where("withdrawals", "member_id", owner)) {
            if (!"-1".equals(s(e.getAsJsonObject(), "status"))) {
                total -= num(e.getAsJsonObject(), "amount");
            }
        }
        return total;
    }

    /** Reward entries and withdrawals (type 1000) of member_id in a date range, paged. */
    static Object rewards(Req req) {
        String owner = req.p("member_id");
        if (find("merchants", "uid", owner) == null && find("partners", "manage_id", owner) == null) {
            return fail("用户不存在");
        }
        String start = dayParam(req, "start_time", "2000-01-01");
        String end = dayParam(req, "end_time", today());
        JsonArray range = new JsonArray();
        range.addAll(during(where("excitation", "member_id", owner), start, end));
        for (JsonElement e : during(where("withdrawals", "member_id", owner), start, end)) {
            JsonObject w = e.getAsJsonObject();
            range.add(obj("id", s(w, "id"), "type", "1000", "from", "提现", "amount", "-" + money(num(w, "amount")),
                    "order_amount", money(num(w, "amount")), "date", s(w, "date")));
        }
        range = newestFirst(range);
        JsonArray list = new JsonArray();
        double credited = 0;
        for (JsonElement e : range) {
            if (!"1000".equals(s(e.getAsJsonObject(), "type"))) {
                credited += num(e.getAsJsonObject(), "amount");
            }
        }
        for (JsonElement e : page(range, req)) {
            JsonObject x = e.getAsJsonObject();
            list.add(obj("id", s(x, "id"), "type", s(x, "type"), "from", s(x, "from"), "fromtype", s(x, "fromtype"),
                    "amount", s(x, "amount"), "order_amount", s(x, "order_amount"), "add_time", s(x, "date")));
        }
        return ok("", obj("amount", obj("cash_amount", money(balance(owner))), "detail", obj("list", list),
                "listnums", range.size(), "listamounts", Math.round(credited * 100) / 100.0));
    }

    /** One reward entry with its order, or with type 1000 one withdrawal. */
    static Object rewardDetail(Req req) {
        if ("1000".equals(req.p("type"))) {
            JsonObject w = find("withdrawals", "id", req.p("id"));
            if (w == null) {
                return fail("记录不存在");
            }
            return ok("", obj("withdraw_amount", money(num(w, "amount")), "withdraw_add_time", s(w, "date"),
                    "withdraw_payment_time", s(w, "paid"), "member_cash", money(balance(s(w, "member_id"))),
                    "ydje", 0, "dzje", 0, "goods_amount", 0, "order_amount", 0));
        }
        JsonObject x = find("excitation", "id", req.p("id"));
        if (x == null) {
            return fail("记录不存在");
        }
        JsonObject o = find("orders", "order_id", s(x, "order_id"));
        JsonObject st = find("stores", "store_id", s(o, "store_id"));
        return ok("", obj("amount", s(x, "amount"), "type_name", s(x, "from"), "beizhu", s(o, "beizhu"),
                "order_id", s(o, "order_id"), "pay_sn", s(o, "pay_sn"), "payment_time", s(o, "date"),
                "member_id", s(o, "member_id"), "member_name", memberName(s(o, "member_id")),
                "store_id", s(st, "store_id"), "store_name", s(st, "store_name"), "poundage", s(x, "poundage"),
                "goods_amount", num(o, "goods_amount"), "order_amount", num(o, "order_amount"),
                "ydje", num(x, "amount"), "dzje", num(x, "amount"), "member_cash", money(balance(s(x, "member_id")))));
    }

    // ---- bank cards and withdrawals, for merchants and partners alike ----

    static String ownerId(JsonObject account) {
        return account.has("uid") ? s(account, "uid") : s(account, "manage_id");
    }

    static Object cards(Req req, String table) {
        JsonObject a = account(req, table);
        if (a == null) {
            return fail("登录已失效，请重新登录");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : where("bankcards", "member_id", ownerId(a))) {
            JsonObject c = e.getAsJsonObject();
            out.add(obj("bank_id", s(c, "bank_id"), "bank_name", s(c, "bank_name"), "bank_no", s(c, "bank_no"),
                    "bank_logo", s(c, "bank_logo"), "ischeck", false));
        }
        return ok("", out);
    }

    static Object addCard(Req req, String table) {
        JsonObject a = account(req, table);
        if (a == null) {
            return fail("登录已失效，请重新登录");
        }
        if (!req.p("acct_pan").matches("\\d{12,19}") || req.p("acct_name").isEmpty()) {
            return fail("请填写正确的银行卡信息");
        }
        if (!useSms(req.p("phone_num"), req.p("code"))) {
            return fail("验证码错误");
        }
        if (find("bankcards", "bank_no", req.p("acct_pan")) != null) {
            return fail("该银行卡已绑定");
        }
        table("bankcards").add(obj("bank_id", newId(), "member_id", ownerId(a), "bank_no", req.p("acct_pan"),
                "bank_name", req.p("bank_name"), "bank_logo", req.p("bank_logo"), "acct_name", req.p("acct_name"),
                "phone_num", req.p("phone_num"), "bank_owner_no", req.p("bank_owner_no")));
        return ok("绑定成功", null);
    }

    /** The bank a card number belongs to, by its leading digits. */
    static JsonObject bankOf(String cardNo) {
        JsonObject best = null;
        for (JsonElement e : table("banks")) {
            String prefix = s(e.getAsJsonObject(), "prefix");
            if (cardNo.startsWith(prefix) && (best == null || prefix.length() > s(best, "prefix").length())) {
                best = e.getAsJsonObject();
            }
        }
        return best;
    }

    static Object cardInfo(Req req) {
        JsonObject bank = bankOf(req.p("bankCard"));
        if (bank == null) {
            return fail("无法识别该银行卡");
        }
        return ok("", obj("bankname", s(bank, "bank"), "bankimage", s(bank, "logo"), "cardprefixnum", s(bank, "prefix")));
    }

    /** Code for binding a card; answers with status and with isSuccess (the partner screen). */
    static Object cardSms(Req req) {
        if (!isPhone(req.p("phone"))) {
            JsonObject o = fail("请输入正确的手机号");
            o.addProperty("isSuccess", false);
            return o;
        }
        issueSms(req.p("phone"));
        JsonObject o = ok("验证码已发送", null);
        o.addProperty("isSuccess", true);
        return o;
    }

    static Object withdraw(Req req, String table) {
        JsonObject a = account(req, table);
        if (a == null) {
            return fail("登录已失效，请重新登录");
        }
        JsonObject card = find("bankcards", "bank_id", req.p("bank_id"));
        if (card == null || !s(card, "member_id").equals(ownerId(a))) {
            return fail("请选择银行卡");
        }
        double amount = req.d("withdraw_amount");
        if (!(amount > 0)) {
            return fail("请输入提现金额");
        }
        if (amount > balance(ownerId(a))) {
            return fail("可提现余额不足");
        }
        table("withdrawals").add(obj("id", newId(), "member_id", ownerId(a), "amount", money(amount),
                "bank_id", s(card, "bank_id"), "status", "0", "date", now()));
        // the balance left: the merchant's screen keeps it as cash_amount
        return ok("提现申请已提交", obj("withdraw_amount", money(balance(ownerId(a)))));
    }

    /** Withdrawals by status: 0 in review, -1 rejected, 1 paid. */
    static Object withdrawals(Req req, String table) {
        JsonObject a = account(req, table);
        if (a == null) {
            return fail("登录已失效，请重新登录");
        }
        JsonArray mine = new JsonArray();
        for (JsonElement e : newestFirst(where("withdrawals", "member_id", ownerId(a)))) {
            if (s(e.getAsJsonObject(), "status").equals(req.p("status"))) {
                mine.add(e);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : page(mine, req)) {
            JsonObject w = e.getAsJsonObject();
            JsonObject card = find("bankcards", "bank_id", s(w, "bank_id"));
            list.add(obj("withdraw_id", s(w, "id"), "withdraw_member_id", ownerId(a),
                    "withdraw_member_name", s(card, "acct_name"), "withdraw_amount", (long) num(w, "amount"),
                    "withdraw_bank_name", s(card, "bank_name"), "withdraw_bank_no", s(card, "bank_no"),
                    "withdraw_bank_user", s(card, "acct_name"), "withdraw_add_time", s(w, "date"),
                    "withdraw_payment_time", s(w, "paid"), "withdraw_payment_state", s(w, "status"),
                    "withdraw_close_info", s(w, "reason"), "withdraw_fee", "0"));
        }
        int size = req.i("pagesize", 10);
        return ok("", obj("count", String.valueOf(mine.size()), "page", Math.max(1, req.i("page", 1)),
                "totalPages", (mine.size() + size - 1) / size, "list", list));
    }
}
