// Stands in for the app's server: logins, SMS codes, captcha and password resets.
package com.renvitra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.renvitra.backend.Backend.*;

class AccountRoutes {

    static void register(Map<String, Handler> r) {
        r.put("business/login", AccountRoutes::businessLogin);
        r.put("index/login", AccountRoutes::partnerLogin);
        r.put("manage/login", AccountRoutes::partnerSmsLogin);
        r.put("sms/user-login", AccountRoutes::loginSms);
        r.put("sms/reset-password", AccountRoutes::merchantResetSms);
        r.put("business/reset-password", AccountRoutes::merchantResetPassword);
        r.put("sms/manage-reset-password", AccountRoutes::partnerResetSms);
        r.put("manage/reset-password", AccountRoutes::partnerResetPassword);
        r.put("index/get-captcha", AccountRoutes::captcha);
        r.put("captcha.png", req -> new Raw("image/png", captchaImage()));
        r.put("version/update", req -> ok("", db.getAsJsonObject("version")));
        r.put("index/slide-show-business", req -> ok("", table("slides")));
    }

    /** Merchant login with member_mobile and member_password or sms_code. */
    static Object businessLogin(Req req) {
        JsonObject m = find("merchants", "mobile", req.p("member_mobile"));
        if (m == null) {
            return fail("该手机号未注册");
        }
        if (req.params.containsKey("sms_code")) {
            if (!useSms(m.get("mobile").getAsString(), req.p("sms_code"))) {
                return fail("验证码错误");
            }
        } else if (!s(m, "password").equals(req.p("member_password"))) {
            return fail("账号或密码错误");
        }
        JsonArray stores = m.getAsJsonArray("stores");
        JsonObject store = stores.size() > 0 ? find("stores", "store_id", stores.get(0).getAsString()) : null;
        JsonObject data = obj("token", login(m), "mobile", s(m, "mobile"), "uid", s(m, "uid"),
                "username", s(m, "username"), "sname", store == null ? s(m, "sname") : s(store, "store_name"),
                "avatar", s(m, "avatar"), "login_type", 1, "point_ison", s(m, "point_ison"),
                "cash_amount", money(MerchantRoutes.balance(s(m, "uid"))), "hxpw", s(m, "hxpw"),
                "sid", store == null ? "" : s(store, "store_id"),
                "store_state", store == null ? 0 : Integer.parseInt(s(store, "store_state")),
                "storenum", stores.size());
        return ok("登录成功", data);
    }

    /** Partner login: index/login with login_type=2. */
    static Object partnerLogin(Req req) {
        JsonObject p = find("partners", "mobile", req.p("member_mobile"));
        if (!"2".equals(req.p("login_type"))) {
            return fail("登录类型错误");
        }
        if (p == null || !s(p, "password").equals(req.p("member_password"))) {
            return fail("账号或密码错误");
        }
        return ok("登录成功", partnerData(p));
    }

    static Object partnerSmsLogin(Req req) {
        JsonObject p = find("partners", "mobile", req.p("member_mobile"));
        if (p == null) {
            return fail("该手机号不是服务商账号");
        }
        if (!useSms(req.p("member_mobile"), req.p("sms_code"))) {
            return fail("验证码错误");
        }
        return ok("登录成功", partnerData(p));
    }

    static JsonObject partnerData(JsonObject p) {
        return obj("token", login(p), "manage_name", s(p, "manage_name"), "manage_mobile", s(p, "mobile"),
                "manage_avatar", s(p, "manage_avatar"), "login_type", 2);
    }

    /** Login code, for merchants and partners alike. */
    static Object loginSms(Req req) {
        String phone = req.p("phone");
        if (!isPhone(phone)) {
            return fail("请输入正确的手机号");
        }
        if (find("merchants", "mobile", phone) == null && find("partners", "mobile", phone) == null) {
            return fail("该手机号未注册");
        }
        issueSms(phone);
        return ok("验证码已发送", null);
    }

    static Object merchantResetSms(Req req) {
        if (find("merchants", "mobile", req.p("phone")) == null) {
            return fail("该手机号未注册");
        }
        issueSms(req.p("phone"));
        return ok("验证码已发送", null);
    }

    /**
     * New merchant password. code is the SMS code; the logged-in change-password screen sends
     * "nocode", accepted only while that phone has a live login.
     */
    static Object merchantResetPassword(Req req) {
        JsonObject m = find("merchants", "mobile", req.p("mobile"));
        if (m == null) {
            return fail("该手机号未注册");
        }
        boolean allowed = "nocode".equals(req.p("code")) ? loggedIn("merchants", req.p("mobile"))
                : useSms(req.p("mobile"), req.p("code"));
        if (!allowed) {
            return fail("验证码错误");
        }
        if (req.p("password").length() < 6) {
            return fail("密码不能低于6位");
        }
        m.addProperty("password", req.p("password"));
        return ok("密码修改成功", null);
    }

    static Object partnerResetSms(Req req) {
        if (find("partners", "mobile", req.p("phone")) == null) {
            return fail("该手机号不是服务商账号");
        }
        issueSms(req.p("phone"));
        return ok("验证码已发送", null);
    }

    static Object partnerResetPassword(Req req) {
        JsonObject p = find("partners", "mobile", req.p("manage_mobile"));
        if (p == null) {
            return fail("该手机号不是服务商账号");
        }
        if (!useSms(req.p("manage_mobile"), req.p("code"))) {
            return fail("验证码错误");
        }
        if (req.p("manage_password").length() < 6) {
            return fail("密码不能低于6位");
        }
        p.addProperty("password", req.p("manage_password"));
        return ok("密码重置成功", null);
    }

    /** The captcha's address on this same server (the app loads it with Glide). */
    static Object captcha(Req req) {
        return ok("", obj("url", "http://" + req.host + "/captcha.png?t=" + newId()));
    }

    static byte[] captchaImage() throws Exception {
        BufferedImage img = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xE3F2FD));
        g.fillRect(0, 0, 80, 30);
        g.setColor(new Color(0x1565C0));
        for (int i = 0; i < 4; i++) {
            g.fillRect(8 + i * 18, 8 + RANDOM.nextInt(8), 10, 10);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
