// Stands in for the app's server: the store profile, goods, promotions, tags, QR codes, feedback
// and the store registration wizard.
package com.renvitra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static com.renvitra.backend.Backend.*;

class StoreRoutes {

    /** Store fields the edit and registration forms may set. */
    static final List<String> EDITABLE = Arrays.asList("store_name", "store_nickname", "store_tag", "store_environment",
            "store_description", "store_workingtime", "store_address", "contacts_phones", "store_logo");

    static void register(Map<String, Handler> r) {
        r.put("store/info-bussiness-store", StoreRoutes::storeInfo);
        r.put("store/edit-business-store", StoreRoutes::editStore);
        r.put("store/get-tags", StoreRoutes::tags);
        r.put("business/goods-lists", StoreRoutes::goodsList);
        r.put("business/goods-search", StoreRoutes::goodsSearch);
        r.put("business/add-goods", StoreRoutes::addGoods);
        r.put("business/goods-edit", StoreRoutes::editGoods);
        r.put("upimgs/goods-up", req -> upload(req, "goods_imgs", "goods"));
        r.put("upimgs/dynamic-up", req -> signed(req) ? upload(req, "dynamic_imgs", "dynamic") : fail("签名错误"));
        r.put("up-load/comment-img", StoreRoutes::base64Image);
        r.put("activitystore/list", StoreRoutes::promotions);
        r.put("activitystore/add", StoreRoutes::addPromotion);
        r.put("activitystore/edit", StoreRoutes::offlinePromotions);
        r.put("version/fukuanma", StoreRoutes::payCode);
        r.put("business/store-taima", StoreRoutes::tableCard);
        r.put("sms/user-taima", StoreRoutes::tableCardSms);
        r.put("business/bd-taima", StoreRoutes::bindTableCard);
        r.put("waps/wapinfo", StoreRoutes::articles);
        r.put("appinfo/get-one", req -> ok("", table("appinfo")));
        r.put("pchome/capp-send", StoreRoutes::feedback);
        // registration wizard lookups
        r.put("area/list", req -> areas(req.p("parent"), "area_id", "area_name"));
        r.put("lcsw/provincecitystd/getcity", req -> areas(req.p("provinceid"), "id", "name"));
        r.put("lcsw/bank/getbank", StoreRoutes::branches);
        r.put("lcsw/mccwx/getmccwx1", req -> listOf("mcc", req.p("mccwx1id")));
        r.put("lcsw/mccwx/getmccwx2", req -> listOf("mcc", req.p("mccwx2id")));
        r.put("store/get-classify", req -> obj("status", true, "data", table("classify")));
        r.put("store/get-fyindustry", req -> obj("status", true, "data", listOf("industries", req.p("type"))));
        r.put("store/get-tg", req -> ok("", table("admission")));
        r.put("store/add-business-store", StoreRoutes::addStore);
        r.put("amap.html", req -> htmlPage("http://storefront.example/30.2800/120.1300"));
        r.put("amap2/amap.html", req -> htmlPage("http://store.example/120.1300/30.2800"));
    }

    static JsonObject store(Req req) {
        return find("stores", "store_id", req.p("store_id"));
    }

    /** The store profile; one record serves the Me tab, the detail page and the edit form. */
    static Object storeInfo(Req req) {
        JsonObject st = store(req);
        if (st == null) {
            return fail("店铺不存在");
        }
        JsonObject data = st.deepCopy();
        data.remove("users");
        data.addProperty("activity_num", String.valueOf(onlinePromotions(s(st, "store_id")).size()));
        return ok("", data);
    }

    /**
     * Sets the fields sent; the edit form sends the region as adressDetail, the tag screen sends
     * store_tag_classify, the chosen tag names.
     */
    static Object editStore(Req req) {
        JsonObject st = store(req);
        if (st == null) {
            return fail("店铺不存在");
        }
        if (!"1".equals(s(st, "store_state"))) {
            return fail("店铺审核中，暂不能修改");
        }
        if (req.params.containsKey("store_tag_classify")) {
            if (req.p("store_tag_classify").split(",").length > 3) {
                return fail("最多可以选3个标签");
            }
            st.addProperty("store_tag", req.p("store_tag_classify"));
        }
        for (String key : EDITABLE) {
            if (req.params.containsKey(key)) {
                st.addProperty(key, req.p(key));
            }
        }
        if (req.params.containsKey("store_logo")) {
            st.addProperty("store_heard", req.p("store_logo"));
        }
        // the edit form shows store_name and sends it back as store_nickname
        if (req.params.containsKey("store_nickname")) {
            st.addProperty("store_name", req.p("store_nickname"));
        }
        if (req.params.containsKey("adressDetail")) {
            st.addProperty("address", req.p("adressDetail"));
        }
        return ok("修改成功", null);
    }

    /** The tags of a store category; is_tags marks those the store already has. */
    static Object tags(Req req) {
        JsonObject st = store(req);
        String classify = req.p("store_classify_id").isEmpty() ? s(st, "store_classify_id") : req.p("store_classify_id");
        JsonObject all = db.getAsJsonObject("tags");
        if (!all.has(classify)) {
            return fail("该分类暂无标签");
        }
        List<String> mine = Arrays.asList(s(st, "store_tag").split(","));
        JsonArray out = new JsonArray();
        for (JsonElement t : all.getAsJsonArray(classify)) {
            out.add(obj("tag_name", t.getAsString(), "is_tags", mine.contains(t.getAsString()) ? 1 : 0, "selected", false));
        }
        return ok("", obj("classify_tags", out));
    }

    // ---- goods: goods_verify 0 in review, 1 passed, 2 rejected; is_on_sale 1 on sale ----

    /** Tabs: status 1 on sale, 2 in review, 3 rejected, 4 taken down. */
    static boolean inTab(JsonObject g, String status) {
        String verify = s(g, "goods_verify");
        switch (status) {
            case "1":
                return verify.equals("1") && s(g, "is_on_sale").equals("1");
            case "2":
                return verify.equals("0");
            case "3":
                return verify.equals("2");
            case "4":
                return verify.equals("1") && !s(g, "is_on_sale").equals("1");
            default:
                return true;
        }
    }

    static JsonObject goodsPage(JsonArray goods, Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : page(newestFirst(goods), req)) {
            list.add(e);
        }
        return ok("", obj("goodsList", list));
    }

    static Object goodsList(Req req) {
        if (store(req) == null) {
            return fail("店铺不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : where("goods", "store_id", req.p("store_id"))) {
            if (inTab(e.getAsJsonObject(), req.p("status"))) {
                out.add(e);
            }
        }
        return goodsPage(out, req);
    }

    static Object goodsSearch(Req req) {
        if (store(req) == null) {
            return fail("店铺不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : where("goods", "store_id", req.p("store_id"))) {
            if (s(e.getAsJsonObject(), "goods_title").contains(req.p("goods_title"))) {
                out.add(e);
            }
        }
        return goodsPage(out, req);
    }

    /** A new item goes to review. */
    static Object addGoods(Req req) {
        JsonObject st = store(req);
        if (st == null || !s(st, "uid").equals(req.p("user_id"))) {
            return fail("店铺不存在");
        }
        if (req.p("goods_title").isEmpty() || Double.isNaN(req.d("goods_price"))) {
            return fail("请填写商品名称和价格");
        }
        table("goods").add(obj("goods_id", newId(), "store_id", s(st, "store_id"), "goods_title", req.p("goods_title"),
                "goods_price", req.p("goods_price"), "goods_num", req.p("goods_num").isEmpty() ? "0" : req.p("goods_num"),
                "unit", req.p("unit"), "goods_image", req.p("goods_image"), "goods_verify", "0", "is_on_sale", "0",
                "date", now()));
        return ok("添加成功，等待审核", null);
    }

    /** Edits fields (back to review), puts on sale (is_on_sale=1) or takes down (2), or deletes (is_delete=1). */
    static Object editGoods(Req req) {
        JsonObject g = find("goods", "goods_id", req.p("goods_id"));
        if (g == null) {
            return fail("商品不存在");
        }
        if ("1".equals(req.p("is_delete"))) {
            remove("goods", g);
            return ok("删除成功", null);
        }
        if (!req.p("is_on_sale").isEmpty()) {
            if (!"1".equals(s(g, "goods_verify"))) {
                return fail("商品未通过审核");
            }
            g.addProperty("is_on_sale", "1".equals(req.p("is_on_sale")) ? "1" : "0");
            return ok("1".equals(req.p("is_on_sale")) ? "上架成功" : "下架成功", null);
        }
        if (req.params.containsKey("goods_price") && Double.isNaN(req.d("goods_price"))) {
            return fail("价格格式错误");
        }
        for (String key : Arrays.asList("goods_title", "goods_price", "unit", "goods_num", "goods_image")) {
            if (!req.p(key).isEmpty()) {
                g.addProperty(key, req.p(key));
            }
        }
        // an edited item goes to review again
        g.addProperty("goods_verify", "0");
        g.addProperty("is_on_sale", "0");
        return ok("修改成功", null);
    }

    /** A multipart image upload; answers with the stored name under the part's own name. */
    static Object upload(Req req, String part, String folder) {
        byte[] file = req.files.get(part);
        if (file == null || file.length == 0) {
            return fail("请选择图片");
        }
        return ok("上传成功", obj(part, keep(folder, file)));
    }

    /** A signed Base64 image (img); answers with data.file. */
    static Object base64Image(Req req) throws Exception {
        if (!signed(req)) {
            return fail("签名错误");
        }
        String img = req.p("img");
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(img.substring(img.indexOf(',') + 1).getBytes(StandardCharsets.US_ASCII));
        } catch (IllegalArgumentException e) {
            return fail("图片格式错误");
        }
        if (data.length == 0) {
            return fail("请选择图片");
        }
        return ok("上传成功", obj("file", keep("comment", data)));
    }

    // ---- promotions: type 1 amount off, 2 discount; member_type 1 new, 2 old, 3 both ----

    static JsonArray onlinePromotions(String storeId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : where("promotions", "store_id", storeId)) {
            if ("0".equals(s(e.getAsJsonObject(), "is_delete"))) {
                out.add(e);
            }
        }
        return out;
    }

    /** status 0 online, 1 taken off. */
    static Object promotions(Req req) {
        if (store(req) == null) {
            return fail("店铺不存在");
        }
        String deleted = "1".equals(req.p("status")) ? "1" : "0";
        JsonArray out = new JsonArray();
        for (JsonElement e : newestFirst(where("promotions", "store_id", req.p("store_id")))) {
            if (s(e.getAsJsonObject(), "is_delete").equals(deleted)) {
                out.add(e);
            }
        }
        return ok("", obj("list", out));
    }

    static Object addPromotion(Req req) {
        if (store(req) == null) {
            return fail("店铺不存在");
        }
        String type = req.p("type");
        double term = req.d("term");
        double value = "2".equals(type) ? req.d("discount") : req.d("amount");
        if (!("1".equals(type) || "2".equals(type)) || !(term > 0) || !(value > 0)) {
            return fail("请填写完整的活动规则");
        }
        if ("1".equals(type) && value >= term) {
            return fail("减免金额须小于满减门槛");
        }
        if ("2".equals(type) && value >= 1) {
            return fail("折扣须小于1");
        }
        if (!req.p("member_type").matches("[123]")) {
            return fail("请选择活动对象");
        }
        String start = dayParam(req, "start_time", "");
        String end = dayParam(req, "end_time", "");
        if (start.isEmpty() || end.compareTo(start) < 0) {
            return fail("请选择正确的活动时间");
        }
        table("promotions").add(obj("id", newId(), "store_id", req.p("store_id"), "type", type,
                "member_type", req.p("member_type"), "term", req.p("term"),
                "amount", "1".equals(type) ? req.p("amount") : "0", "discount", "2".equals(type) ? req.p("discount") : "0",
                "start_time", start, "end_time", end, "is_delete", "0", "date", now()));
        return ok("活动添加成功", null);
    }

    /** Takes the listed promotions (ids joined with commas) off, or back on with is_delete=0. */
    static Object offlinePromotions(Req req) {
        int n = 0;
        for (String id : req.p("id").split(",")) {
            JsonObject pr = find("promotions", "id", id.trim());
            if (pr != null && s(pr, "store_id").equals(req.p("store_id"))) {
                pr.addProperty("is_delete", "0".equals(req.p("is_delete")) ? "0" : "1");
                n++;
            }
        }
        return n == 0 ? fail("活动不存在") : ok("操作成功", null);
    }

    // ---- QR codes and table cards ----

    static Object payCode(Req req) {
        JsonObject st = store(req);
        if (st == null) {
            return fail("店铺不存在");
        }
        return ok("", obj("url", "http://m2.mall.example/yfpay/yfpayurl?storeid=" + s(st, "store_id")));
    }

    /** status true with data.taima when a table card is bound. */
    static Object tableCard(Req req) {
        JsonObject st = store(req);
        if (st == null) {
            return fail("店铺不存在");
        }
        if (s(st, "taima").isEmpty()) {
            return fail("未绑定台码");
        }
        return ok("", obj("taima", s(st, "taima")));
    }

    static Object tableCardSms(Req req) {
        if (!isPhone(req.p("phone"))) {
            return fail("请输入正确的手机号");
        }
        issueSms(req.p("phone"));
        return ok("验证码已发送", null);
    }

    static Object bindTableCard(Req req) {
        JsonObject st = store(req);
        if (st == null) {
            return fail("店铺不存在");
        }
        if (!req.p("taima").matches("\\d{8}")) {
            return fail("请输入8位台码编号");
        }
        if (find("stores", "taima", req.p("taima")) != null) {
            return fail("该台码已被绑定");
        }
        if (!useSms(req.p("phone"), req.p("yzm"))) {
            return fail("验证码错误");
        }
        st.addProperty("taima", req.p("taima"));
        return ok("绑定成功", null);
    }

    // ---- pages and feedback ----

    /** Articles of one page id (agreements, about us). */
    static Object articles(Req req) {
        JsonObject all = db.getAsJsonObject("articles");
        if (!all.has(req.p("id"))) {
            return fail("内容不存在");
        }
        return ok("", obj("activity", all.get(req.p("id"))));
    }

    static Object feedback(Req req) {
        if (req.p("info").isEmpty()) {
            return fail("请输入反馈内容");
        }
        table("feedback").add(obj("name", req.p("name"), "mobile", req.p("mobile"), "info", req.p("info"), "date", now()));
        return ok("感谢您的反馈", null);
    }

    static Raw htmlPage(String pick) {
        String html = "<html><body><a id=\"pick\" href=\"" + pick + "\">选择此位置</a></body></html>";
        return new Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- registration wizard ----

    /** Provinces, cities and districts under a parent id, under the key names the caller reads. */
    static Object areas(String parent, String idKey, String nameKey) {
        JsonArray out = new JsonArray();
        for (JsonElement e : listOf("areas", parent)) {
            JsonObject a = e.getAsJsonObject();
            out.add(obj(idKey, s(a, "id"), nameKey, s(a, "name")));
        }
        return out;
    }

    /** One entry of a table keyed by id, or an empty list. */
    static JsonArray listOf(String table, String key) {
        JsonObject all = db.getAsJsonObject(table);
        return all.has(key) ? all.getAsJsonArray(key) : new JsonArray();
    }

    /** Bank branches of a bank in a city. */
    static Object branches(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : where("branches", "parent", req.p("bankparentid"))) {
            JsonObject b = e.getAsJsonObject();
            if (s(b, "city").equals(req.p("cityid"))) {
                out.add(obj("bankName", s(b, "bankName"), "unionBankNo", s(b, "unionBankNo"),
                        "quickUnionBankNo", s(b, "quickUnionBankNo")));
            }
        }
        return out;
    }

    /**
     * Opens a store for a merchant (userid); it waits for review (store_state 0). Given the
     * store_id of one of the merchant's stores, keeps the settlement account and photos sent on it.
     */
    static Object addStore(Req req) {
        JsonObject m = find("merchants", "uid", req.p("userid"));
        if (m == null) {
            return fail("用户不存在");
        }
        if (req.params.containsKey("store_id")) {
            JsonObject own = store(req);
            if (own == null || !s(own, "uid").equals(s(m, "uid"))) {
                return fail("店铺不存在");
            }
            req.params.forEach((k, v) -> {
                if (!Arrays.asList("r", "token", "userid", "store_id").contains(k)) {
                    own.addProperty(k, v);
                }
            });
            return ok("提交成功，请等待审核", null);
        }
        if (req.p("store_name").isEmpty() || req.p("contacts_name").isEmpty() || !isPhone(req.p("contacts_phone"))) {
            return fail("请填写完整的店铺信息");
        }
        JsonObject st = new JsonObject();
        req.params.forEach((k, v) -> {
            if (!k.equals("r") && !k.equals("token")) {
                st.addProperty(k, v);
            }
        });
        String id = newId();
        st.addProperty("store_id", id);
        st.addProperty("uid", s(m, "uid"));
        st.addProperty("manage_id", req.p("inviter_manage_id"));
        st.addProperty("store_state", "0");
        st.addProperty("store_heard", req.p("store_logo"));
        st.addProperty("store_logo", req.p("store_logo"));
        st.addProperty("store_tag", req.p("store_tag"));
        st.addProperty("address", req.p("address_info"));
        st.addProperty("date", now());
        st.add("users", new JsonArray());
        table("stores").add(st);
        m.getAsJsonArray("stores").add(id);
        return ok("提交成功，请等待审核", null);
    }
}
