// Backend replacement (test code): verification codes, accounts, tokens and the user's own settings.
package backend;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

import static backend.Backend.*;

final class Accounts {
    private static final Random RND = new Random();

    static void routes() {
        on("GET", "common/getVerifyCode", r -> issueCode(r));
        on("GET", "common/getVerifyCode4PjOrderCreate", r -> issueCode(r));
        on("POST", "user/loginByCode", r -> {
            String mobile = mobile(r);
            takeCode(mobile, r.need("code", "验证码"));
            JsonObject u = byMobile(mobile);
            if (u == null) u = create(mobile, null);
            return signIn(u);
        });
        on("POST", "user/login", r -> {
            JsonObject u = byMobile(r.need("loginName", "手机号"));
            String pwd = r.need("password", "密码");
            if (u == null || str(u, "password") == null || !str(u, "password").equals(pwd))
                throw refuse("手机号或密码错误");
            return signIn(u);
        });
        on("GET", "user/weixin", r -> {
            String openId = "wx-" + r.need("code", "code");
            JsonObject u = find(store.users, "openId", openId);
            if (u == null) {
                u = create(null, null);
                u.addProperty("openId", openId);
                u.addProperty("nickName", "微信用户" + num(u, "id"));
            }
            return signIn(u);
        });
        on("POST", "user/register", r -> {
            String mobile = mobile(r);
            if (byMobile(mobile) != null) throw refuse("该手机号已注册");
            String pwd = password(r);
            takeCode(mobile, r.need("code", "验证码"));
            return signIn(create(mobile, pwd));
        });
        on("POST", "user/changePassword", r -> {
            String mobile = mobile(r);
            String pwd = password(r);
            takeCode(mobile, r.need("code", "验证码"));
            JsonObject u = byMobile(mobile);
            if (u == null) u = create(mobile, null);
            u.addProperty("password", pwd);
            return signIn(u);
        });
        on("POST", "user/bindMobile", r -> {
            JsonObject u = r.user();
            String mobile = mobile(r);
            String pwd = password(r);
            JsonObject other = byMobile(mobile);
            if (other != null && other != u) throw refuse("该手机号已绑定其他账号");
            takeCode(mobile, r.need("code", "验证码"));
            u.addProperty("mobile", mobile);
            u.addProperty("loginName", mobile);
            u.addProperty("password", pwd);
            return view(u);
        });
        on("GET", "user/personalCenter", r -> {
            JsonObject u = r.user();
            long id = num(u, "id");
            int patients = 0, coupons = 0;
            for (JsonObject p : store.patients) if (num(p, "userId") == id) patients++;
            for (JsonObject c : store.coupons) if (num(c, "userId") == id && !bool(c, "used") && !bool(c, "expired")) coupons++;
            return obj("pointNum", num(u, "point"), "patientNum", patients, "couponsNum", coupons);
        });
        on("PUT", "user/isAcceptOrderPush", r -> {
            JsonObject u = r.user();
            u.addProperty("acceptOrderPush", Boolean.parseBoolean(r.need("value", "value")));
            return view(u);
        });
        on("PUT", "user", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"name", "nickName", "idcard", "mobile"})
                if (r.p(k) != null && !r.p(k).isEmpty()) u.addProperty(k, r.p(k));
            if (r.p("sex") != null) u.addProperty("sex", r.i("sex", 0));
            return view(u);
        });
        on("POST", "user/update", r -> {
            JsonObject u = r.user();
            if (r.p("nickname") != null) u.addProperty("nickName", r.p("nickname"));
            if (r.p("sex") != null) u.addProperty("sex", r.i("sex", 0));
            if (r.fileCount() > 0) u.addProperty("avatar", r.keep(0, "avatar-" + num(u, "id") + "-" + store.id() + ".png"));
            return view(u);
        });
        on("POST", "user/fillInvitationCode", r -> {
            JsonObject u = r.user();
            String code = r.need("referrercode", "邀请码");
            JsonObject ref = find(store.users, "selfcode", code);
            if (ref == null) throw refuse("邀请码不存在");
            if (ref == u) throw refuse("不能填写自己的邀请码");
            if (str(u, "referrerCode") != null) throw refuse("您已填写过邀请码");
            u.addProperty("referrerCode", code);
            Pay.addPoints(ref, 10, "邀请好友");
            Pay.shareReward(ref, u);
            return null;
        });
        on("POST", "user/bindHospital", r -> {
            JsonObject u = r.user();
            JsonObject h = find(store.cat("hospitals"), "id", r.need("hospitalId", "医院"));
            if (h == null) throw refuse("医院不存在");
            u.add("hospital", Booking.hospitalView(h));
            return view(u);
        });
        on("POST", "user/submitVefifyInfo", r -> {
            JsonObject u = r.user();
            if (r.fileCount() == 0) throw refuse("请上传证件照片");
            u.addProperty("verifyStatus", 1);
            return view(u);
        });
        on("POST", "account/setPayPwd", r -> {
            JsonObject u = r.user();
            String pwd = r.need("password", "支付密码");
            takeCode(r.need("mobile", "手机号"), r.need("code", "验证码"));
            u.addProperty("payPassword", pwd);
            return null;
        });
        on("POST", "account/validPayPassword", r -> {
            JsonObject u = r.user();
            if (!r.need("password", "密码").equals(str(u, "payPassword"))) throw refuse("支付密码错误");
            return null;
        });
        on("POST", "account/validLoginPassword", r -> {
            JsonObject u = r.user();
            if (!r.need("password", "密码").equals(str(u, "password"))) throw refuse("登录密码错误");
            return null;
        });
    }

    private static Object issueCode(Backend.Req r) {
        String mobile = mobile(r);
        String code = String.format("%06d", RND.nextInt(1000000));
        store.codes.put(mobile, code);
        return null;
    }

    private static String mobile(Backend.Req r) {
        String m = r.need("mobile", "手机号");
        if (!m.matches("1\\d{10}")) throw refuse("手机号码不合法");
        return m;
    }

    private static String password(Backend.Req r) {
        String p = r.need("password", "密码");
        if (p.length() < 6) throw refuse("密码长度不能少于6位");
        return p;
    }

    /** The code issued for this number is the only one accepted, and only once. */
    private static void takeCode(String mobile, String code) {
        if (!code.equals(store.codes.get(mobile))) throw refuse("验证码错误");
        store.codes.remove(mobile);
    }

    static JsonObject byMobile(String mobile) {
        return find(store.users, "mobile", mobile);
    }

    static JsonObject byId(long id) {
        return find(store.users, "id", String.valueOf(id));
    }

    static JsonObject create(String mobile, String password) {
        long id = store.id();
        JsonObject u = obj("id", id, "loginName", mobile, "mobile", mobile, "password", password,
                "nickName", mobile == null ? null : "用户" + mobile.substring(7), "name", null, "sex", 0,
                "idcard", null, "avatar", null, "point", 0, "memberLevel", 0, "discountRate", 1.0,
                "curAvailableTimes", 0, "banlance", 0.0, "verifyStatus", 0, "acceptOrderPush", true,
                "selfcode", "PJ" + id, "hxUsername", "hx" + id, "hxPassword", UUID.randomUUID().toString().substring(0, 8),
                "hospital", null, "createDate", now());
        store.users.add(u);
        Pay.addPoints(u, 10, "新用户注册赠送");
        return u;
    }

    private static JsonObject signIn(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, num(u, "id"));
        u.addProperty("token", token);
        return view(u);
    }

    /** The user as the app reads it (without the secrets kept here). */
    static JsonObject view(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.remove("payPassword");
        v.remove("openId");
        return v;
    }
}
