// Stands in for the app's server: the older merchant screens (wallet, bills, avatar, coupons, cards,
// points, statistics, fans, red packets) and the chat-related business/* and huanxin/* routes.
package com.renvitra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.renvitra.backend.Backend.*;

class LegacyRoutes {

    static void register(Map<String, Handler> r) {
        r.put("excitation/getamount", LegacyRoutes::wallet);
        r.put("pd-store/store-pay-list", LegacyRoutes::bills);
        r.put("pd-store/store-payline", LegacyRoutes::bill);
        r.put("upimgs/avatar-ups", LegacyRoutes::avatar);
        r.put("pd-store/store-coupon-list", LegacyRoutes::coupons);
        r.put("pd-store/store-coupon-add", LegacyRoutes::addCoupon);
        r.put("pd-store/store-coupon-del", LegacyRoutes::deleteCoupon);
        r.put("pd-store/store-coupon-detail", LegacyRoutes::coupon);
        r.put("pd-store/store-card-list", LegacyRoutes::cards);
        r.put("pd-store/store-card-add", LegacyRoutes::addCard);
        r.put("pd-store/store-card-detail", LegacyRoutes::card);
        r.put("common-point/save-point", LegacyRoutes::savePoint);
        r.put("pd-stats/consume", req -> stats(req, "order_amount", false));
        r.put("pd-stats/market", req -> stats(req, "voucher_price", true));
        r.put("pd-stats/member-analyse", LegacyRoutes::memberStats);
        r.put("pd-store/get-fans-list", LegacyRoutes::fans);
        r.put("pd-store/near-fans", LegacyRoutes::nearFans);
        r.put("pd-store/store-packet-list", LegacyRoutes::packets);
        r.put("business/fans", LegacyRoutes::contacts);
        r.put("business/member-fans", LegacyRoutes::fanDetail);
        r.put("business/groupis", LegacyRoutes::groups);
        r.put("huanxin/groupis-one", LegacyRoutes::group);
        r.put("huanxin/group-nickname", LegacyRoutes::groupNickname);
        r.put("huanxin/nearby-members", LegacyRoutes::nearby);
        r.put("huanxin/friends", req -> circle(req, true));
        r.put("huanxin/my-friends", req -> circle(req, false));
        r.put("huanxin/one-friend", LegacyRoutes::onePost);
        r.put("huanxin/add-dynamic", LegacyRoutes::addPost);
        r.put("huanxin/del-dynamic", LegacyRoutes::deletePost);
        r.put("huanxin/add-comment", LegacyRoutes::addComment);
        r.put("huanxin/del-comment", LegacyRoutes::deleteComment);
        r.put("huanxin/up-back", LegacyRoutes::circleBackground);
    }

    static final String LOGIN_AGAIN = "登录状态失效,请重新登录";

    static JsonObject store(Req req) {
        return find("stores", "store_id", req.p("store_id"));
    }

    /** Yuan as fen, the unit the older screens read. */
    static long fen(double yuan) {
        return Math.round(yuan * 100);
    }

    // ---- wallet, bills, avatar ----

    static Object wallet(Req req) {
        String owner = req.p("member_id");
        if (find("merchants", "uid", owner) == null) {
            return fail("用户不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : page(newestFirst(where("excitation", "member_id", owner)), req)) {
            JsonObject x = e.getAsJsonObject();
            JsonObject o = find("orders", "order_id", s(x, "order_id"));
            list.add(obj("cash", s(x, "amount"), "order_amount", s(x, "order_amount"), "create_time", s(x, "date"),
                    "member_name", MerchantRoutes.memberName(s(o, "member_id"))));
        }
        return ok("", obj("amount", obj("cash_amount", money(MerchantRoutes.balance(owner))), "detail", obj("list", list)));
    }

    /** Ten a page; page counts from 0, as the bill list sends it. */
    static Object bills(Req req) {
        if (store(req) == null) {
            return fail("店铺不存在");
        }
        JsonArray orders = newestFirst(where("orders", "store_id", req.p("store_id")));
        JsonArray list = new JsonArray();
        int from = Math.max(0, req.i("page", 0)) * 10;
        for (int i = from; i < orders.size() && i < from + 10; i++) {
            JsonObject o = orders.get(i).getAsJsonObject();
            JsonObject mb = find("members", "member_id", s(o, "member_id"));
            list.add(obj("order_id", s(o, "order_id"), "member_name", s(mb, "member_name"), "image", s(mb, "member_avatar"),
                    "order_amount", fen(num(o, "order_amount")), "payment_time", seconds(s(o, "date"))));
        }
        return ok("", list);
    }

    static Object bill(Req req) {
        JsonObject o = find("orders", "order_id", req.p("order_id"));
        if (o == null) {
            return fail("订单不存在");
        }
        JsonObject mb = find("members", "member_id", s(o, "member_id"));
        return ok("", obj("order_id", s(o, "order_id"), "member_name", s(mb, "member_name"), "images", s(mb, "member_avatar"),
                "goods_amount", fen(num(o, "goods_amount")), "order_amount", fen(num(o, "order_amount")),
                "voucher_price", fen(num(o, "voucher_price")), "order_pointscount", fen(num(o, "order_points")),
                "payment_time", seconds(s(o, "date"))));
    }

    static Object avatar(Req req) throws Exception {
        JsonObject m = find("merchants", "uid", req.p("member_id"));
        if (m == null || !signed(req)) {
            return fail("签名错误");
        }
        byte[] file = req.files.get("business_avatar");
        if (file == null || file.length == 0) {
            return fail("请选择图片");
        }
        m.addProperty("avatar", keep("avatar", file));
        return ok("头像修改成功", obj("member_avatar", s(m, "avatar")));
    }

    // ---- coupons: type 1 valid between start_time and end_time, type 2 valid for day days ----

    static Object coupons(Req req) {
        if (store(req) == null) {
            return fail("店铺不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : page(newestFirst(where("coupons", "store_id", req.p("store_id"))), req)) {
            JsonObject c = e.getAsJsonObject();
            out.add(obj("id", s(c, "id"), "type", s(c, "type"), "money", s(c, "money"), "discount", s(c, "discount"),
                    "start_time", s(c, "start_time"), "end_time", s(c, "end_time")));
        }
        return ok("", out);
    }

    /** money is the minimum spend, discount the coupon's amount. */
    static Object addCoupon(Req req) {
        if (store(req) == null) {
            return fail("店铺不存在");
        }
        double min = req.d("money");
        double amount = req.d("discount");
        if (!(amount > 0) || !(min >= 0) || req.i("num", 0) <= 0) {
            return fail("请填写完整的优惠券信息");
        }
        if (min > 0 && amount >= min) {
            return fail("优惠金额须小于使用门槛");
        }
        String start = dayParam(req, "start_time", "");
        String end = dayParam(req, "end_time", "");
        if ("1".equals(req.p("type")) && (start.isEmpty() || end.compareTo(start) < 0)) {
            return fail("请选择正确的有效期");
        }
        table("coupons").add(obj("id", newId(), "store_id", req.p("store_id"), "type", req.p("type"),
                "money", req.p("money"), "discount", req.p("discount"), "start_time", start, "end_time", end,
                "num", req.p("num"), "limit", req.p("limit"), "valid_days", req.p("day"), "date", now()));
        return ok("优惠券创建成功", null);
    }

    static JsonObject storeCoupon(Req req) {
        JsonObject c = find("coupons", "id", req.p("coupon_id"));
        return c != null && s(c, "store_id").equals(req.p("store_id")) ? c : null;
    }

    static Object deleteCoupon(Req req) {
        JsonObject c = storeCoupon(req);
        if (c == null) {
            return fail("优惠券不存在");
        }
        remove("coupons", c);
        return ok("删除成功", null);
    }

    /** Claims and uses of a coupon; with time=N also per day over the last N days. */
    static Object coupon(Req req) {
        JsonObject c = storeCoupon(req);
        if (c == null) {
            return fail("优惠券不存在");
        }
        JsonArray claims = where("coupon_claims", "coupon_id", s(c, "id"));
        JsonObject data = obj("type", (int) num(c, "type"), "money", s(c, "money"), "discount", s(c, "discount"),
                "start_time", s(c, "start_time"), "end_time", s(c, "end_time"), "day", s(c, "valid_days"),
                "fetchnums", String.valueOf(claims.size()), "fetchmens", String.valueOf(people(claims)),
                "usenums", String.valueOf(used(claims)));
        int days = req.i("time", 7);
        JsonArray x = new JsonArray();
        JsonArray ynum = new JsonArray();
        JsonArray yusenum = new JsonArray();
        JsonArray list = new JsonArray();
        for (String d = shift(today(), 1 - days); d.compareTo(today()) <= 0; d = shift(d, 1)) {
            JsonArray day = during(claims, d, d);
            x.add(d.substring(5));
            ynum.add(String.valueOf(day.size()));
            yusenum.add(String.valueOf(used(day)));
            list.add(obj("time", d, "nums", String.valueOf(day.size()), "usenums", String.valueOf(used(day))));
        }
        data.add("x", x);
        data.add("ynum", ynum);
        data.add("yusenum", yusenum);
        data.add("list", list);
        return ok("", data);
    }

    static int used(JsonArray claims) {
        int n = 0;
        for (JsonElement e : claims) {
            if ("1".equals(s(e.getAsJsonObject(), "used"))) {
                n++;
            }
        }
        return n;
    }

    // ---- membership cards, points ----

    static Object cards(Req req) {
        if (store(req) == null) {
            return fail("店铺不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : where("vipcards", "store_id", req.p("store_id"))) {
            JsonObject c = e.getAsJsonObject();
            out.add(obj("id", s(c, "id"), "card_no", s(c, "card_no"), "level", s(c, "level"), "title", s(c, "title")));
        }
        return ok("", obj("data", out));
    }

    static Object addCard(Req req) {
        if (store(req) == null) {
            return fail("店铺不存在");
        }
        if (!(req.d("money") > 0) || req.p("level").isEmpty()) {
            return fail("请填写消费金额");
        }
        for (JsonElement e : where("vipcards", "store_id", req.p("store_id"))) {
            if (s(e.getAsJsonObject(), "level").equals(req.p("level"))) {
                return fail("该等级的会员卡已存在");
            }
        }
        String id = newId();
        table("vipcards").add(obj("id", id, "store_id", req.p("store_id"), "card_no", "VIP" + id, "level", req.p("level"),
                "title", req.p("title"), "money", req.p("money"), "discount", req.p("discount")));
        return ok("创建成功", obj("msg", "创建成功"));
    }

    static Object card(Req req) {
        JsonObject c = find("vipcards", "id", req.p("card_id"));
        if (c == null || !s(c, "store_id").equals(req.p("store_id"))) {
            return fail("会员卡不存在");
        }
        int holders = 0;
        for (JsonElement e : where("members", "store_id", s(c, "store_id"))) {
            if (s(e.getAsJsonObject(), "level").equals(s(c, "level"))) {
                holders++;
            }
        }
        return ok("", obj("card_no", s(c, "card_no"), "level", s(c, "level"), "money", s(c, "money"),
                "fetchnums", String.valueOf(holders)));
    }

    static Object savePoint(Req req) {
        JsonObject st = store(req);
        if (st == null) {
            return fail("店铺不存在");
        }
        if (!(req.d("point_discount") > 0) || !(req.d("point_max") > 0)) {
            return fail("请填写抵用条件");
        }
        st.addProperty("point_discount", req.p("point_discount"));
        st.addProperty("point_max", req.p("point_max"));
        // the owner's next login reports the rule as on
        find("merchants", "uid", s(st, "uid")).addProperty("point_ison", "1");
        return ok("积分抵用已启动", null);
    }

    // ---- statistics: a date range against the period before, and per day ----

    /** Payments (consume) or discounted payments (market, summing voucher_price). */
    static Object stats(Req req, String amountKey, boolean discountedOnly) {
        JsonObject st = store(req);
        if (st == null) {
            return fail("店铺不存在");
        }
        JsonArray orders = new JsonArray();
        for (JsonElement e : where("orders", "store_id", s(st, "store_id"))) {
            if (!discountedOnly || num(e.getAsJsonObject(), "voucher_price") > 0) {
                orders.add(e);
            }
        }
        String end = dayParam(req, "end_time", today());
        String start = dayParam(req, "start_time", shift(end, -6));
        int len = daysBetween(start, end) + 1;
        JsonArray now = during(orders, start, end);
        JsonArray before = during(orders, shift(start, -len), shift(start, -1));
        JsonArray x = new JsonArray();
        JsonArray ymoney = new JsonArray();
        JsonArray ynum = new JsonArray();
        for (String d = start; d.compareTo(end) <= 0; d = shift(d, 1)) {
            JsonArray day = during(orders, d, d);
            x.add(d.substring(5));
            ymoney.add(money(sum(day, amountKey)));
            ynum.add(String.valueOf(day.size()));
        }
        return ok("", obj("this_data", obj("totalnums", now.size(), "totalmoney", Double.parseDouble(money(sum(now, amountKey)))),
                "last_data", obj("totalnums", before.size(), "totalmoney", Double.parseDouble(money(sum(before, amountKey)))),
                "rate_money", ratio(sum(now, amountKey), sum(before, amountKey)),
                "rate_nums", String.valueOf(ratio(now.size(), before.size())), "x", x, "ymoney", ymoney, "ynum", ynum));
    }

    /** New members and paying members of a date range, against the period before. */
    static Object memberStats(Req req) {
        JsonObject st = store(req);
        if (st == null) {
            return fail("店铺不存在");
        }
        JsonArray fans = where("members", "store_id", s(st, "store_id"));
        JsonArray orders = where("orders", "store_id", s(st, "store_id"));
        String end = dayParam(req, "end_time", today());
        String start = dayParam(req, "start_time", shift(end, -6));
        int len = daysBetween(start, end) + 1;
        String lastStart = shift(start, -len);
        String lastEnd = shift(start, -1);
        int add = during(fans, start, end).size();
        int lastAdd = during(fans, lastStart, lastEnd).size();
        int use = people(during(orders, start, end));
        int lastUse = people(during(orders, lastStart, lastEnd));
        JsonArray x = new JsonArray();
        JsonArray yadd = new JsonArray();
        JsonArray yuse = new JsonArray();
        for (String d = start; d.compareTo(end) <= 0; d = shift(d, 1)) {
            x.add(d.substring(5));
            yadd.add(String.valueOf(during(fans, d, d).size()));
            yuse.add(String.valueOf(people(during(orders, d, d))));
        }
        return ok("", obj("member_add", obj("memberadd", String.valueOf(add)),
                "last_member_add", obj("memberadd", String.valueOf(lastAdd)),
                "month", obj("memberuse", String.valueOf(use)), "lastmonth", obj("memberuse", String.valueOf(lastUse)),
                "rate_add", String.valueOf(ratio(add, lastAdd)), "rate_use", String.valueOf(ratio(use, lastUse)),
                "back", 0, "rate_back", 0, "last_month_back", 0, "x", x, "yadd", yadd, "yuse", yuse));
    }

    // ---- fans ----

    static Object fans(Req req) {
        if (store(req) == null) {
            return fail("店铺不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : newestFirst(where("members", "store_id", req.p("store_id")))) {
            JsonObject mb = e.getAsJsonObject();
            out.add(obj("member_name", s(mb, "member_name"), "member_avatar", s(mb, "member_avatar"),
                    "level", s(mb, "level"), "first_time", s(mb, "date").substring(0, 10)));
        }
        return ok("", obj("data", out));
    }

    /** Metres between two points. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** Members within 5 km of the store, nearest first, one page. */
    static Object nearFans(Req req) {
        JsonObject st = store(req);
        if (st == null) {
            return fail("店铺不存在");
        }
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : table("members")) {
            JsonObject mb = e.getAsJsonObject();
            double d = distance(num(st, "lat"), num(st, "lng"), num(mb, "lat"), num(mb, "lng"));
            if (d <= 5000) {
                near.add(obj("member_id", s(mb, "member_id"), "member_name", s(mb, "member_name"),
                        "member_avatar", s(mb, "member_avatar"), "first_time", s(mb, "date").substring(0, 10),
                        "distance", d < 1000 ? (long) d + "m" : String.format(java.util.Locale.US, "%.1fkm", d / 1000), "m", d));
            }
        }
        near.sort((a, b) -> Double.compare(num(a, "m"), num(b, "m")));
        JsonArray out = new JsonArray();
        near.forEach(o -> {
            o.remove("m");
            out.add(o);
        });
        return ok("", page(out, req));
    }

    static Object packets(Req req) {
        if (store(req) == null) {
            return fail("店铺不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : page(newestFirst(where("packets", "store_id", req.p("store_id"))), req)) {
            JsonObject pk = e.getAsJsonObject();
            JsonObject mb = find("members", "member_id", s(pk, "member_id"));
            out.add(obj("member_name", s(mb, "member_name"), "member_avatar", s(mb, "member_avatar"),
                    "money", s(pk, "money"), "add_time", s(pk, "date")));
        }
        return ok("", out);
    }

    /** The fans of the merchant's stores: all, and grouped by level. */
    static Object contacts(Req req) {
        JsonObject m = account(req, "merchants");
        if (m == null) {
            return fail(LOGIN_AGAIN);
        }
        JsonArray all = new JsonArray();
        Map<String, JsonArray> levels = new LinkedHashMap<>();
        for (JsonElement id : m.getAsJsonArray("stores")) {
            for (JsonElement e : where("members", "store_id", id.getAsString())) {
                JsonObject mb = e.getAsJsonObject();
                JsonArray orders = where("orders", "member_id", s(mb, "member_id"));
                JsonObject fan = obj("member_id", s(mb, "member_id"), "member_name", s(mb, "member_name"),
                        "member_mobile", s(mb, "member_mobile"), "member_avatar", s(mb, "member_avatar"),
                        "paynum", String.valueOf(orders.size()), "total_money", money(sum(orders, "order_amount")));
                all.add(fan);
                levels.computeIfAbsent(s(mb, "level"), k -> new JsonArray()).add(fan);
            }
        }
        JsonArray lever = new JsonArray();
        levels.forEach((level, list) -> lever.add(obj("name", "2".equals(level) ? "钻石会员" : "黄金会员",
                "nums", String.valueOf(list.size()), "expanded", false, "lever_fans", list)));
        return ok("", obj("all", all, "lever", lever));
    }

    /** One fan's figures at a store; times in milliseconds. */
    static Object fanDetail(Req req) {
        JsonObject mb = find("members", "member_id", req.p("member_id"));
        if (mb == null) {
            return fail("会员不存在");
        }
        JsonArray orders = new JsonArray();
        for (JsonElement e : newestFirst(where("orders", "member_id", s(mb, "member_id")))) {
            if (s(e.getAsJsonObject(), "store_id").equals(req.p("store_id"))) {
                orders.add(e);
            }
        }
        String last = orders.size() > 0 ? s(orders.get(0).getAsJsonObject(), "date") : s(mb, "date");
        return ok("", obj("member_name", s(mb, "member_name"), "member_mobile", s(mb, "member_mobile"),
                "member_avatar", s(mb, "member_avatar"), "paynum", String.valueOf(orders.size()),
                "total_money", money(sum(orders, "order_amount")),
                "first_time", seconds(s(mb, "date")) * 1000, "last_time", seconds(last) * 1000));
    }

    // ---- chat groups; the chat name of a merchant is its mobile ----

    /** A merchant or a member by chat name, with name and avatar under the member_* keys. */
    static JsonObject person(String mobile) {
        JsonObject m = find("merchants", "mobile", mobile);
        if (m != null) {
            return obj("member_mobile", mobile, "member_name", s(m, "sname"), "member_avatar", s(m, "avatar"),
                    "member_sex", 0, "lat", s(m, "lat"), "lng", s(m, "lng"));
        }
        JsonObject mb = find("members", "member_mobile", mobile);
        return mb == null ? null : mb;
    }

    static JsonObject groupOut(JsonObject g) {
        JsonArray members = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("members")) {
            JsonObject gm = e.getAsJsonObject();
            JsonObject p = person(s(gm, "member_mobile"));
            members.add(obj("member_mobile", s(gm, "member_mobile"), "group_nickname", s(gm, "group_nickname"),
                    "member_name", s(p, "member_name"), "member_avatar", s(p, "member_avatar"), "type", 0));
        }
        return obj("id", s(g, "id"), "name", s(g, "name"), "created", s(g, "date"), "affiliations", members);
    }

    static boolean inGroup(JsonObject g, String mobile) {
        for (JsonElement e : g.getAsJsonArray("members")) {
            if (s(e.getAsJsonObject(), "member_mobile").equals(mobile)) {
                return true;
            }
        }
        return false;
    }

    static Object groups(Req req) {
        JsonObject m = account(req, "merchants");
        if (m == null) {
            return fail(LOGIN_AGAIN);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : table("groups")) {
            if (inGroup(e.getAsJsonObject(), s(m, "mobile"))) {
                out.add(groupOut(e.getAsJsonObject()));
            }
        }
        return ok("", out);
    }

    static Object group(Req req) {
        JsonObject m = account(req, "merchants");
        if (m == null) {
            return fail(LOGIN_AGAIN);
        }
        JsonObject g = find("groups", "id", req.p("groupid"));
        if (g == null || !inGroup(g, s(m, "mobile"))) {
            return fail("群组不存在");
        }
        JsonArray out = new JsonArray();
        out.add(groupOut(g));
        return ok("", out);
    }

    static Object groupNickname(Req req) {
        JsonObject g = find("groups", "id", req.p("member_groupid"));
        if (g == null) {
            return fail("群组不存在");
        }
        for (JsonElement e : g.getAsJsonArray("members")) {
            if (s(e.getAsJsonObject(), "member_mobile").equals(req.p("member_mobile"))) {
                e.getAsJsonObject().addProperty("group_nickname", req.p("member_group_nkname"));
                return ok("修改成功", null);
            }
        }
        return fail("您不在该群组中");
    }

    /** Records the caller's position, then lists the others nearest first; page counts from 0. */
    static Object nearby(Req req) {
        double lat = req.d("lat");
        double lng = req.d("lng");
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return fail("定位失败");
        }
        JsonObject me = find("merchants", "mobile", req.p("member_mobile"));
        if (me != null) {
            me.addProperty("lat", req.p("lat"));
            me.addProperty("lng", req.p("lng"));
        }
        List<JsonObject> people = new ArrayList<>();
        List<String> mobiles = new ArrayList<>();
        for (JsonElement e : table("merchants")) {
            mobiles.add(s(e.getAsJsonObject(), "mobile"));
        }
        for (JsonElement e : table("members")) {
            mobiles.add(s(e.getAsJsonObject(), "member_mobile"));
        }
        for (String mobile : mobiles) {
            JsonObject p = person(mobile);
            if (p.has("lat") && !s(p, "lat").isEmpty()) {
                people.add(obj("member_mobile", mobile, "member_name", s(p, "member_name"),
                        "member_avatar", s(p, "member_avatar"), "member_sex", (int) num(p, "member_sex"),
                        "distance", distance(lat, lng, num(p, "lat"), num(p, "lng"))));
            }
        }
        people.sort((a, b) -> Double.compare(num(a, "distance"), num(b, "distance")));
        JsonArray out = new JsonArray();
        int from = Math.max(0, req.i("page", 0)) * 10;
        for (int i = from; i < people.size() && i < from + 10; i++) {
            out.add(people.get(i));
        }
        return ok("", out);
    }

    // ---- friends circle: posts of the merchant and of its stores' fans ----

    static JsonObject postOut(JsonObject d) {
        JsonObject p = person(s(d, "member_mobile"));
        JsonObject out = d.deepCopy();
        out.addProperty("member_name", s(p, "member_name"));
        out.addProperty("member_avatar", s(p, "member_avatar"));
        out.addProperty("content", s(d, "info"));
        out.addProperty("create_time", s(d, "date"));
        JsonArray comments = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            comments.add(obj("id", s(c, "id"), "content", s(c, "content"), "time", s(c, "time"),
                    "user", user(s(c, "user")), "toReplyUser", s(c, "toReplyUser").isEmpty() ? null : user(s(c, "toReplyUser"))));
        }
        out.add("comments", comments);
        return out;
    }

    /** A commenter as an object: id (chat name), name and avatar. */
    static JsonObject user(String mobile) {
        JsonObject p = person(mobile);
        return obj("id", mobile, "name", s(p, "member_name"), "headUrl", s(p, "member_avatar"));
    }

    /** The circle of the token's merchant (friends=true), or one person's posts (friend). */
    static Object circle(Req req, boolean friends) {
        JsonObject m = account(req, "merchants");
        if (m == null) {
            return fail(LOGIN_AGAIN);
        }
        List<String> whose = new ArrayList<>();
        if (!req.p("friend").isEmpty()) {
            whose.add(req.p("friend"));
        } else {
            whose.add(s(m, "mobile"));
            if (friends) {
                for (JsonElement id : m.getAsJsonArray("stores")) {
                    for (JsonElement e : where("members", "store_id", id.getAsString())) {
                        whose.add(s(e.getAsJsonObject(), "member_mobile"));
                    }
                }
            }
        }
        JsonArray posts = new JsonArray();
        for (JsonElement e : newestFirst(table("dynamics"))) {
            if (whose.contains(s(e.getAsJsonObject(), "member_mobile"))) {
                posts.add(postOut(e.getAsJsonObject()));
            }
        }
        JsonObject out = ok("", page(posts, req));
        out.addProperty("background", s(find("merchants", "mobile", whose.get(0)), "background"));
        return out;
    }

    static Object onePost(Req req) {
        JsonObject d = find("dynamics", "id", req.p("dynamic_id"));
        if (d == null) {
            return fail("动态已删除");
        }
        JsonArray out = new JsonArray();
        out.add(postOut(d));
        return ok("", out);
    }

    /** A post: info and the uploaded image names (imgs, a JSON array of them). */
    static Object addPost(Req req) {
        if (person(req.p("member_mobile")) == null) {
            return fail("用户不存在");
        }
        JsonArray photos = new JsonArray();
        for (String img : req.p("imgs").replaceAll("[\\[\\]\" ]", "").split(",")) {
            if (!img.isEmpty()) {
                photos.add(obj("imgs", img));
            }
        }
        if (req.p("info").isEmpty() && photos.size() == 0) {
            return fail("请输入内容");
        }
        table("dynamics").add(obj("id", newId(), "member_mobile", req.p("member_mobile"), "types", req.p("types"),
                "info", req.p("info"), "photos", photos, "comments", new JsonArray(), "date", now()));
        return ok("发布成功", null);
    }

    static Object deletePost(Req req) {
        JsonObject d = find("dynamics", "id", req.p("dynamic_id"));
        if (d == null) {
            return fail("动态已删除");
        }
        remove("dynamics", d);
        return ok("删除成功", null);
    }

    /** type 1 comments the post, type 2 replies to replyed_id; reply_id is the writer. */
    static Object addComment(Req req) {
        JsonObject d = find("dynamics", "id", req.p("dynamic_id"));
        if (d == null) {
            return fail("动态已删除");
        }
        if (req.p("comment").isEmpty()) {
            return fail("请输入评论内容");
        }
        String id = newId();
        String time = now();
        d.getAsJsonArray("comments").add(obj("id", id, "content", req.p("comment"), "user", req.p("reply_id"),
                "toReplyUser", "2".equals(req.p("type")) ? req.p("replyed_id") : "", "time", time));
        return ok("评论成功", obj("comment_id", id, "time", time));
    }

    static Object deleteComment(Req req) {
        for (JsonElement e : table("dynamics")) {
            JsonArray comments = e.getAsJsonObject().getAsJsonArray("comments");
            for (JsonElement c : comments) {
                if (s(c.getAsJsonObject(), "id").equals(req.p("comment_id"))) {
                    comments.remove(c);
                    return ok("删除成功", null);
                }
            }
        }
        return fail("评论不存在");
    }

    static Object circleBackground(Req req) {
        JsonObject m = find("merchants", "mobile", req.p("member_mobile"));
        if (m == null || req.p("image").isEmpty()) {
            return fail("设置失败");
        }
        m.addProperty("background", req.p("image"));
        return ok("设置成功", null);
    }
}
