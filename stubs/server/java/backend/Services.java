// Backend replacement (test code): expert/special orders, escort and pick-up orders, severe illness, health management.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.*;

final class Services {
    static final String[] PZ_TYPES = {"全程陪诊", "代取报告", "代取药品"};

    static void routes() {
        on("GET", "pjOrder/getCreatePageData", r -> {
            JsonObject u = r.user();
            JsonObject d = Booking.doctor(r.need("doctorId", "医生"));
            JsonObject s = Booking.schedule(d, r.need("scheduleId", "排班"));
            JsonObject mem = Pay.member((int) num(u, "memberLevel"));
            JsonObject p = prices();
            return obj("pzUrl", Backend.url() + "htmldoc/pz.html", "serviceCall", "400-555-0100", "needPz", true, "isNeedPz", true,
                    "pzPrice", dbl(p, "pzFee"), "defAddr", null, "patients", Patients.of(u),
                    "curDiscountValue", mem == null ? 1.0 : dbl(mem, "discountRate"),
                    "curDiscountDesc", mem == null ? "暂无会员折扣" : str(mem, "name") + (dbl(mem, "discountRate") * 10) + "折",
                    "discountRuleDoc", Backend.url() + "htmldoc/discountRule.html", "transferPrice", dbl(p, "normalTransferFee"),
                    "price", dbl(s, "price"));
        });
        on("POST", "pjOrder", r -> {
            JsonObject u = r.user();
            JsonObject pt = Patients.own(u, r.need("patientId", "就诊人"));
            JsonObject d = Booking.doctor(r.need("doctorId", "医生"));
            JsonObject s = Booking.schedule(d, r.need("scheduleId", "排班"));
            JsonObject mem = Pay.member((int) num(u, "memberLevel"));
            double rate = mem == null ? 1.0 : dbl(mem, "discountRate");
            double reg = dbl(s, "price"), pz = dbl(prices(), "pzFee");
            double discount = Pay.round(pz * (1 - rate)); // the member discount is on the escort fee, as the booking form counts it
            JsonObject o = Orders.create(u, "pjOrder", pt, Pay.round(reg + pz - discount), 1);
            o.addProperty("patientMobile", r.p("mobile") != null ? r.p("mobile") : str(pt, "mobile"));
            o.addProperty("hospitalId", num(d, "hospitalId"));
            o.addProperty("hospitalName", str(d, "hospitalName"));
            o.addProperty("departmentId", num(d, "departmentId"));
            o.addProperty("departmentName", str(d, "departmentName"));
            o.addProperty("doctorId", num(d, "id"));
            o.addProperty("doctorName", str(d, "name"));
            o.addProperty("scheduleId", num(s, "id"));
            o.addProperty("visitDate", str(s, "scheduleDate") + " " + str(s, "apm"));
            o.addProperty("outpatientType", num(s, "outpatientType"));
            o.addProperty("registrationFee", reg);
            o.addProperty("pzFee", pz);
            o.addProperty("discountRate", rate);
            o.addProperty("discountName", mem == null ? "暂无会员折扣" : str(mem, "name") + "折扣");
            o.addProperty("discountMoney", discount);
            o.addProperty("isCanUpdateTime", "true".equals(r.p("isCanUpdateTime")));
            o.addProperty("serviceType", r.i("serviceType", 1));
            o.addProperty("patientComments", Patients.text(r.p("patientComments")));
            o.addProperty("commentImgs", images(r, "remark-" + num(o, "id")));
            return Orders.created(o);
        });

        on("GET", "pzOrder/getCreatePageData", r -> {
            JsonObject u = r.user();
            JsonObject p = prices();
            int type = r.i("serviceType", 0);
            boolean first = Orders.ofUser(u, "pzOrder").isEmpty();
            return obj("defPayType", 1, "firstOrder", first, "isFirstOrder", first, "patients", Patients.of(u),
                    "firstOrderPrice", dbl(p, "firstOrderPrice"), "pzFee", fee(type), "insuranceFee", dbl(p, "insuranceFee"),
                    "normalTransferFee", dbl(p, "normalTransferFee"), "specialTransferFee", dbl(p, "specialTransferFee"),
                    "insuranceDocUrl", Backend.url() + "htmldoc/insurance.html", "transferDocUrl", Backend.url() + "htmldoc/transfer.html",
                    "drugPZUrl", Backend.url() + "htmldoc/drugs.html");
        });
        on("POST", "pzOrder", r -> {
            JsonObject u = r.user();
            JsonObject pt = Patients.own(u, r.need("patientId", "就诊人"));
            JsonObject h = Booking.hospital(r.need("hospitalId", "医院"));
            int type = r.i("serviceType", 0);
            if (type < 0 || type > 2) throw refuse("服务类型错误");
            String date = r.need("serviceDate", "服务时间");
            if (!date.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) throw refuse("服务时间格式错误");
            JsonObject p = prices();
            boolean first = Orders.ofUser(u, "pzOrder").isEmpty();
            // the page's firstOrderPrice is what a first escort order takes off the fee (as the order screen counts it)
            double fee = type == 0 && first ? fee(type) - dbl(p, "firstOrderPrice") : fee(type);
            int transfer = r.i("transferType", 0);
            double transferFee = transfer == 1 ? dbl(p, "normalTransferFee") : transfer == 2 ? dbl(p, "specialTransferFee") : 0;
            boolean insured = "true".equals(r.p("isInsured"));
            double drugFee = r.d("drugFee", 0);
            if (type > 0 && r.fileCount() == 0) throw refuse("请上传单据照片");
            double total = Pay.round(fee + transferFee + (insured ? dbl(p, "insuranceFee") : 0) + drugFee);
            JsonObject o = Orders.create(u, "pzOrder", pt, total, r.i("payType", 1));
            o.addProperty("serviceType", type);
            o.addProperty("pzType", type);
            o.addProperty("serviceTypeCn", PZ_TYPES[type]);
            o.addProperty("hospitalId", num(h, "id"));
            o.addProperty("hospitalName", str(h, "name"));
            o.addProperty("visitDate", date);
            o.addProperty("serviceDate", date);
            o.addProperty("pzFee", fee);
            o.addProperty("drugFee", drugFee);
            o.addProperty("transferFee", transferFee);
            o.addProperty("insuranceFee", insured ? dbl(p, "insuranceFee") : 0);
            o.addProperty("transferType", transfer);
            o.addProperty("transferTypeCn", transfer == 1 ? "接送" : transfer == 2 ? "专车接送" : "无");
            o.addProperty("transferAddr", decoded(r.p("transferAddr")));
            o.addProperty("isInsured", insured);
            o.addProperty("receiverName", decoded(r.p("receiverName")));
            o.addProperty("receiverMobile", r.p("receiverMobile"));
            JsonArray imgs = new JsonArray();
            for (int i = 0; i < r.fileCount(); i++) imgs.add(obj("imgUrl", r.keep(i, "pz-" + num(o, "id") + "-" + i + ".png")));
            o.add("imgs", imgs);
            return Orders.created(o);
        });

        Handler ciPage = r -> obj("patients", Patients.of(r.user()), "ruleDocUrl", Backend.url() + "htmldoc/critical.html");
        on("POST", "critical/illness/getCreatePageData", ciPage);
        on("POST", "critical/illness/packageList", r -> store.cat.get("criticalPackages"));
        on("POST", "critical/illness", r -> {
            JsonObject u = r.user();
            JsonObject pt = Patients.own(u, r.need("patientId", "就诊人"));
            String name = Patients.text(r.need("packageName", "服务包"));
            JsonObject pkg = find(store.cat("criticalPackages"), "name", name);
            if (pkg == null) throw refuse("服务包不存在");
            JsonObject o = Orders.create(u, "critical", pt, dbl(pkg, "price"), 1);
            o.addProperty("status", Orders.WAITING);
            o.addProperty("orderStatus", 0);
            o.addProperty("packageName", name);
            o.addProperty("mobile", r.need("mobile", "手机号"));
            o.addProperty("patient", str(pt, "name"));
            o.addProperty("cardID", str(pt, "idcard"));
            o.addProperty("illnessDesc", Patients.text(r.p("criticalIllnessDesc")));
            o.addProperty("operationWishDate", r.p("date"));
            o.addProperty("remarkedDoctor", Patients.text(r.p("remarkDoctor")));
            JsonArray docs = new JsonArray();
            if (r.p("pickDoctorIds") != null)
                for (String id : r.p("pickDoctorIds").split(","))
                    if (!id.trim().isEmpty()) docs.add(Booking.doctor(id.trim()));
            o.add("doctors", docs);
            JsonArray imgs = new JsonArray();
            for (int i = 0; i < r.fileCount(); i++) imgs.add(obj("imgUrl", r.keep(i, "ci-" + num(o, "id") + "-" + i + ".png")));
            o.add("illnessImgs", imgs);
            return Orders.created(o);
        });

        on("GET", "health/order/getCreatePageData", r -> {
            JsonObject p = prices();
            return obj("patients", Patients.of(r.user()), "yearFee", str(p, "hmYearFee"), "monthFee", dbl(p, "hmMonthFee"),
                    "packageName", store.cat.get("hmPackageItems"));
        });
        on("POST", "health/order", r -> {
            JsonObject u = r.user();
            JsonObject pt = Patients.own(u, r.need("patientId", "联系人"));
            int service = r.i("serviceType", 1);
            int team = r.i("teamNumbers", 0);
            if (team < 5) throw refuse("团体人数不能少于5人");
            // a team package costs its fee a person a month, or a year (the year count comes as monthNumbers); a custom one has no price
            double each = r.i("packageType", 1) == 2 ? Double.parseDouble(str(prices(), "hmYearFee").replaceAll("元.*", "")) : dbl(prices(), "hmMonthFee");
            JsonObject o = Orders.create(u, "health", pt, service == 1 ? Pay.round(each * team * r.i("monthNumbers", 1)) : 0, 2);
            o.addProperty("serviceType", service);
            o.addProperty("packageType", r.i("packageType", 1));
            o.addProperty("monthNumbers", r.i("monthNumbers", 1));
            o.addProperty("teamNumbers", team);
            o.addProperty("mobile", r.need("mobile", "手机号"));
            o.addProperty("patientMobile", r.p("mobile"));
            String content = Patients.text(r.p("packageContent"));
            o.addProperty("packageContent", content);
            o.addProperty("packageName", service == 1 ? (r.i("packageType", 1) == 1 ? "团体包月" : "团体包年") : content);
            return Orders.created(o);
        });
        on("GET", "health/order/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : Orders.ofUser(r.user(), "health")) l.add(Orders.view(o));
            return page(l, r);
        });
        on("GET", "health/order/reports", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : Orders.ofUser(r.user(), "health"))
                if (o.has("reportUrl")) l.add(obj("id", num(o, "id"), "createDate", str(o, "reportDate"), "reportUrl", str(o, "reportUrl")));
            return page(l, r);
        });
        on("GET", "health/order/{id}", r -> {
            JsonObject o = Orders.own(r.user(), r.v("id"));
            JsonObject v = Orders.view(o);
            v.addProperty("idCard", str(o, "patientIdcard"));
            v.addProperty("payType", num(o, "payType") == 2 ? "到院支付" : "在线支付");
            return v;
        });
    }

    /** A value the app always sends URL-encoded. */
    private static String decoded(String s) {
        try {
            return s == null ? null : java.net.URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    private static JsonObject prices() {
        return store.cat.getAsJsonObject("prices");
    }

    private static double fee(int type) {
        JsonObject p = prices();
        return type == 1 ? dbl(p, "reportFee") : type == 2 ? dbl(p, "drugsFee") : dbl(p, "pzFee");
    }

    private static String images(Req r, String name) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < r.fileCount(); i++) b.append(i == 0 ? "" : ",").append(r.keep(i, name + "-" + i + ".png"));
        return b.toString();
    }
}
