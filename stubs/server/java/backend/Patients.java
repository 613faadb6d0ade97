// Backend replacement (test code): the user's patients (family members), their phone and real-name checks.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.*;

final class Patients {
    static final int MAX = 5;

    static void routes() {
        on("GET", "patient/list", r -> {
            List<JsonObject> mine = of(r.user());
            if (!"4".equals(r.ex.getRequestHeaders().getFirst("version"))) return page(mine, r);
            // API version 4 (the family list): the page, each row's ID number also as cardNo, and how many more may be added
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : mine) {
                JsonObject c = p.deepCopy();
                c.addProperty("cardNo", str(p, "idcard"));
                rows.add(c);
            }
            return obj("addableNum", Math.max(0, MAX - mine.size()), "patientList", page(rows, r));
        });
        on("POST", "patient", r -> {
            JsonObject u = r.user();
            if (of(u).size() >= MAX) throw refuse("最多添加" + MAX + "位就诊人");
            String idcard = r.need("idcard", "证件号");
            for (JsonObject p : of(u)) if (idcard.equals(str(p, "idcard"))) throw refuse("该就诊人已存在");
            JsonObject p = obj("id", store.id(), "userId", num(u, "id"), "name", text(r.need("name", "姓名")),
                    "type", r.i("type", 0), "cardType", r.i("cardType", 1), "sex", r.i("sex", 0), "birthday", r.p("birthday"),
                    "mobile", r.need("mobile", "手机号"), "idcard", idcard, "medicalCard", r.p("medicalCard"),
                    "socialSecurityCard", r.p("socialSecurityCard"), "status", 0, "certificationInfo", null,
                    "idcardModifyDate", null, "createDate", now());
            store.patients.add(p);
            return p;
        });
        on("GET", "patient/{id}", r -> own(r.user(), r.v("id")));
        on("POST", "patient/{id}", r -> {
            JsonObject p = own(r.user(), r.v("id"));
            if (r.p("name") != null) p.addProperty("name", text(r.p("name")));
            if (r.p("mobile") != null) p.addProperty("mobile", r.p("mobile"));
            if (r.p("sex") != null) p.addProperty("sex", r.i("sex", 0));
            if (r.p("birthday") != null) p.addProperty("birthday", r.p("birthday"));
            if (r.p("medicalCard") != null) p.addProperty("medicalCard", r.p("medicalCard"));
            if (r.p("socialSecurityCard") != null) p.addProperty("socialSecurityCard", r.p("socialSecurityCard"));
            if (r.p("idcard") != null) {
                p.addProperty("idcard", r.p("idcard"));
                p.addProperty("idcardModifyDate", now());
            }
            return p;
        });
        on("PUT", "patient/{id}", r -> {
            JsonObject p = own(r.user(), r.v("id"));
            for (String k : new String[]{"name", "mobile", "idcard", "birthday", "medicalCard", "socialSecurityCard"})
                if (r.p(k) != null) p.addProperty(k, r.p(k));
            return p;
        });
        on("DELETE", "patient/{id}", r -> {
            store.patients.remove(own(r.user(), r.v("id")));
            return null;
        });
        on("POST", "patient/{id}/updateMobile", r -> {
            JsonObject p = own(r.user(), r.v("id"));
            String mobile = r.need("mobile", "手机号");
            String code = r.need("smsCode", "验证码");
            if (!code.equals(store.codes.get(mobile))) throw refuse("验证码错误");
            store.codes.remove(mobile);
            p.addProperty("mobile", mobile);
            return p;
        });
        on("POST", "patient/{id}/submitRealnameAuth", r -> {
            JsonObject p = own(r.user(), r.v("id"));
            if (r.fileCount() == 0) throw refuse("请上传证件照片");
            String base = "patient-" + num(p, "id") + "-";
            boolean idCard = num(p, "cardType") == 1;
            if (idCard && r.fileCount() < 2) throw refuse("请上传身份证正反面照片");
            p.add("certificationInfo", obj("idcardFrontImg", idCard ? r.keep(0, base + "front.png") : null, "idcardBackImg", idCard ? r.keep(1, base + "back.png") : null,
                    "passportImg", idCard ? null : r.keep(0, base + "passport.png")));
            p.addProperty("status", 1);
            return p;
        });
        on("POST", "patient/{id}/cancelRealnameAuth", r -> {
            JsonObject p = own(r.user(), r.v("id"));
            if (num(p, "status") != 1) throw refuse("当前状态不能撤销");
            p.addProperty("status", 0);
            p.add("certificationInfo", null);
            return p;
        });
    }

    static List<JsonObject> of(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : store.patients) if (num(p, "userId") == num(u, "id")) l.add(p);
        return l;
    }

    static JsonArray list(List<JsonObject> l) {
        return array(l);
    }

    static JsonObject own(JsonObject u, String id) {
        JsonObject p = find(of(u), "id", id);
        if (p == null) throw refuse("就诊人不存在");
        return p;
    }

    /** Text the app URL-encodes inside a form value. */
    static String text(String s) {
        if (s == null || !s.contains("%")) return s;
        try {
            return java.net.URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
