// Backend replacement (test code): the patient's orders — lists, detail, cancel, delete, evaluate, feedback, queue.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import static backend.Backend.*;

final class MyOrders {
    static void routes() {
        on("GET", "order/myRegistrationOrders", r -> {
            String kind = "2".equals(r.p("type")) ? "pjOrder" : "order";
            if (r.p("type") == null) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : Orders.ofUser(r.user(), kind)) l.add(Orders.legacy(Orders.view(o), o));
                return page(l, r);
            }
            return rows(Orders.ofUser(r.user(), kind), r);
        });
        on("GET", "pzOrder/list", r -> rows(Orders.ofUser(r.user(), "pzOrder"), r));
        on("GET", "critical/illness/criticalIllnessOrderList", r -> rows(Orders.ofUser(r.user(), "critical"), r));
        on("GET", "img/ticketQRCode/{serialNo}", r -> new Raw("image/png", qrCode(r.v("serialNo"))));
        on("GET", "order/patientHistoryOrder", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : Orders.ofUser(u, "order")) if (r.p("patientId") == null || r.p("patientId").equals(str(o, "patientId"))) l.add(Orders.view(o));
            return array(l);
        });

        String[][] kinds = {{"order", "order"}, {"pjOrder", "pjOrder"}, {"pzOrder", "pzOrder"}, {"critical/illness", "critical"}};
        for (final String[] k : kinds) {
            on("GET", k[0] + "/{serialNo}", r -> detail(Orders.own(r.user(), r.v("serialNo")), k[1]));
            on("POST", k[0] + "/{id}/cancel", r -> Orders.cancel(Orders.own(r.user(), r.v("id"))));
            on("POST", k[0] + "/{id}/delete", r -> Orders.delete(Orders.own(r.user(), r.v("id"))));
        }
        for (final String k : new String[]{"order", "pjOrder"}) {
            on("POST", k + "/{id}/doFeedback", r -> {
                JsonObject o = Orders.own(r.user(), r.v("id"));
                if (num(o, "acceptorOperation") == 0) throw refuse("没有待确认的调整");
                boolean agree = Boolean.parseBoolean(r.need("isAgree", "isAgree"));
                o.addProperty("feedback", agree);
                o.addProperty("acceptorOperation", 0);
                // a refused change ends the order; an expert order's only change is a stopped clinic, which ends it when confirmed
                return !agree || k.equals("pjOrder") ? Orders.cancel(o) : null;
            });
            on("GET", k + "/pushMsg/{id}", r -> {
                JsonObject o = Orders.own(r.user(), r.v("id"));
                if (num(o, "status") < Orders.WAITING || num(o, "status") >= Orders.DONE) throw refuse("当前订单不能查询排队");
                Notify.send(num(o, "userId"), 7, "排队进度", "您的订单当前排队号:" + (num(o, "visitSeq") > 0 ? num(o, "visitSeq") : 1) + ";", o);
                return null;
            });
        }
        on("GET", "order/{id}/createEvaluation", r -> {
            JsonObject o = Orders.any(r.v("id"));
            JsonObject u = r.userOrNull();
            if (o == null || (u != null && num(o, "userId") != num(u, "id"))) throw refuse("订单不存在");
            if (num(o, "status") != Orders.DONE) throw refuse("订单完成后才能评价");
            if (bool(o, "evaluated")) throw refuse("该订单已评价");
            JsonObject e = obj("orderType", r.i("orderType", 0), "totalEvaluation", r.i("totalEvaluation", 5),
                    "qualityEvaluation", r.i("qualityEvaluation", 5), "timeEvaluation", r.i("timeEvaluation", 5),
                    "mannerEvaluation", r.i("mannerEvaluation", 5), "comment", Patients.text(r.p("comment")), "createDate", now());
            o.add("evaluation", e);
            o.addProperty("evaluated", true);
            Pay.addPoints(Accounts.byId(num(o, "userId")), Integer.parseInt(str(Home.param("evaluate_point"), "value")), "评价订单");
            return e;
        });
        on("GET", "order/{id}/showEvaluation", r -> {
            JsonObject o = Orders.any(r.v("id"));
            if (o == null || !o.has("evaluation")) throw refuse("该订单还没有评价");
            return o.get("evaluation");
        });
    }

    private static JsonArray rows(List<JsonObject> l, Req r) {
        List<JsonObject> v = new ArrayList<>();
        for (JsonObject o : l) v.add(Orders.view(o));
        return page(v, r);
    }

    private static JsonObject detail(JsonObject o, String kind) {
        if (!kind.equals(str(o, "kind"))) throw refuse("订单不存在");
        JsonObject v = Orders.view(o);
        v.addProperty("visitSeqNotice", num(o, "visitSeq") > 0 ? "<p>您的就诊序号为" + num(o, "visitSeq") + "</p>" : "");
        v.addProperty("getTicketQRCode", Backend.url() + "img/ticketQRCode/" + str(o, "serialNo"));
        v.addProperty("ticketQrcode", Backend.url() + "img/ticketQRCode/" + str(o, "serialNo"));
        v.add("statusLogs", steps(o, kind));
        if (num(o, "acceptorOperation") == 0) v.add("acceptorOperation", JsonNull.INSTANCE); // no change waits for the patient
        v.addProperty("payType", num(o, "payType") == 2 ? "到院支付" : "在线支付"); // the detail beans read it as text, list rows as a number
        if (kind.equals("pjOrder")) v.add("orderFeeFrom", Orders.fees("陪诊费", dbl(o, "pzFee"), "挂号费", dbl(o, "registrationFee")));
        if (kind.equals("pzOrder")) {
            JsonObject h = find(store.cat("hospitals"), "id", str(o, "hospitalId"));
            v.addProperty("hospAddr", str(h, "address"));
            v.addProperty("waiterName", v.get("acceptUser").isJsonNull() ? null : v.get("acceptUser").getAsString());
            v.addProperty("insured", bool(o, "isInsured"));
            v.addProperty("payTypeCn", str(v, "payType"));
            v.addProperty("canBeCancelled", num(o, "status") < Orders.SERVING ? 0 : 1);
            v.addProperty("total_fee", dbl(o, "totalFee"));
            v.addProperty("service_fee", Pay.round(dbl(o, "totalFee") - dbl(o, "drugFee"))); // before coupon and balance; a drug pick-up shows its drug fee in a row of its own
            v.addProperty("actual_pay", dbl(o, "actualPay"));
            v.addProperty("banlance_pay", dbl(o, "balancePay"));
            v.add("couponse_pay", obj("money", num(o, "couponsePay")));
        }
        return v;
    }

    /** A ticket's QR code as PNG: black modules on white, holding the text the escort's scanner reads (the serial number). */
    private static byte[] qrCode(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        return png(img);
    }

    /** The detail screens' step indicator: four steps (three for severe illness); a cancelled order ends on its state. */
    private static JsonArray steps(JsonObject o, String kind) {
        boolean ci = kind.equals("critical");
        String[] names = ci ? new String[]{"提交订单", "审核通过", "已完成"}
                : new String[]{"提交订单", "已接单", kind.equals("pzOrder") ? "服务中" : "已取号", "已完成"};
        int[] at = ci ? new int[]{0, Orders.ACCEPTED, Orders.DONE} : new int[]{0, Orders.ACCEPTED, Orders.SERVING, Orders.DONE};
        long s = num(o, "status");
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            boolean last = i == names.length - 1;
            boolean c = s == Orders.CANCELED ? last || at[i] == 0 : s >= at[i];
            a.add(obj("name", s == Orders.CANCELED && last ? Orders.statusCn(o) : names[i], "checked", c, "isChecked", c));
        }
        return a;
    }
}
