// Backend replacement (test code): the staff side — waiting orders, accept, steps, vouchers, enterprise orders, scan.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.*;

final class Staff {
    static void routes() {
        on("GET", "order/myAcceptedOrders", r -> {
            JsonObject u = staff(r);
            int type = r.i("type", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : store.orders) {
                String k = str(o, "kind");
                // finished escort orders are listed with the others (row type 3)
                if (!k.equals("order") && !k.equals("pjOrder") && !(type == 4 && k.equals("pzOrder"))) continue;
                long s = num(o, "status");
                boolean mine = num(o, "acceptUserId") == num(u, "id");
                boolean ok = type == 1 ? s == Orders.WAITING && !mine && isNull(o, "acceptUserId")
                        : type == 2 ? mine && k.equals("order") && s < Orders.DONE
                        : type == 3 ? mine && k.equals("pjOrder") && s < Orders.DONE
                        : type == 4 ? mine && s == Orders.DONE : mine;
                if (ok) l.add(row(o));
            }
            return page(l, r);
        });
        on("GET", "order/waitingList", r -> {
            JsonObject u = staff(r);
            List<JsonObject> l = new ArrayList<>();
            JsonObject h = u.get("hospital") != null && u.get("hospital").isJsonObject() ? u.getAsJsonObject("hospital") : null;
            for (JsonObject o : store.orders)
                if ("order".equals(str(o, "kind")) && num(o, "status") == Orders.WAITING && isNull(o, "acceptUserId")
                        && (h == null || num(h, "id") == num(o, "hospitalId"))) l.add(row(o));
            return page(l, r);
        });
        on("POST", "order/{id}/accept", r -> {
            JsonObject u = staff(r);
            JsonObject o = Orders.any(r.v("id"));
            if (o == null) throw refuse("订单不存在");
            if (!isNull(o, "acceptUserId")) throw new Refuse(300003, "该订单已被接单");
            if (num(o, "status") != Orders.WAITING) throw refuse("该订单当前不能接单");
            accept(u, o);
            return row(o);
        });
        on("GET", "order/acceptinfo/{serialNo}", r -> {
            JsonObject u = staff(r);
            JsonObject o = Orders.any(r.v("serialNo"));
            if (o == null) throw refuse("订单不存在");
            JsonObject v = acceptView(o);
            JsonObject a = isNull(o, "acceptUserId") ? null : Accounts.byId(num(o, "acceptUserId"));
            v.add("acceptUser", a == null ? null : obj("id", num(a, "id"), "name", str(a, "name"), "nickname", str(a, "nickName"),
                    "mobile", str(a, "mobile"), "avatar", str(a, "avatar"), "hxUserName", str(a, "hxUsername"), "point", num(a, "point"),
                    "sex", num(a, "sex")));
            v.addProperty("mine", num(o, "acceptUserId") == num(u, "id"));
            return v;
        });
        on("GET", "pjOrder/myAcceptedOrders/{serialNo}", r -> acceptView(accepted(staff(r), r.v("serialNo"))));
        for (final String k : new String[]{"order", "pjOrder"}) {
            on("POST", k + "/{id}/doOperation", r -> {
                JsonObject o = accepted(staff(r), r.v("id"));
                int op = r.i("operation", 0);
                if (op < 1 || op > 6) throw refuse("操作类型错误");
                if (num(o, "status") >= Orders.DONE) throw refuse("订单已结束");
                o.addProperty("acceptorOperation", op);
                o.addProperty("operation", op);
                Notify.send(num(o, "userId"), 12, "订单调整", "陪诊员提出调整，请确认，订单号:" + str(o, "serialNo") + ";", o);
                return null;
            });
            on("POST", k + "/{id}/uploadTicket", r -> {
                JsonObject o = accepted(staff(r), r.v("id"));
                if (r.fileCount() == 0) throw refuse("请上传凭证照片");
                String url = r.keep(0, "ticket-" + num(o, "id") + "-" + store.id() + ".png");
                o.addProperty("ticketImgUrl", url);
                o.addProperty("visitSeq", r.p("visitSeq"));
                o.addProperty("currentVisitSeq", r.p("currentVisitSeq"));
                o.addProperty("currentVisitTime", r.p("currentVisitTime"));
                o.addProperty("imgUploadDate", now());
                if (num(o, "status") < Orders.SERVING) o.addProperty("status", Orders.SERVING);
                Notify.send(num(o, "userId"), 13, "已取号", "陪诊员已上传取号凭证，订单号:" + str(o, "serialNo") + ";", o);
                return url;
            });
        }
        on("POST", "order/{id}/getTicket", r -> {
            JsonObject o = accepted(staff(r), r.v("id"));
            if (num(o, "status") != Orders.SERVING) throw refuse("该订单当前不能领单");
            o.addProperty("status", Orders.DONE);
            Notify.send(num(o, "userId"), 4, "订单完成", "您的订单已完成，订单号:" + str(o, "serialNo") + ";", o);
            return null;
        });
        on("POST", "pjOrder/{id}/submit", r -> {
            JsonObject o = accepted(staff(r), r.v("id"));
            if (bool(o, "hasSubmit")) throw refuse("已确认领单");
            o.addProperty("hasSubmit", true);
            return null;
        });
        on("GET", "pjOrder/doPrivilege/{id}", r -> {
            JsonObject o = accepted(staff(r), r.v("id"));
            o.addProperty("privilege", true);
            Notify.send(num(o, "userId"), 7, "排队提醒", "陪诊员已为您发起优先排队，订单号:" + str(o, "serialNo") + ";", o);
            return null;
        });
        on("POST", "pjOrder/{id}/complete", r -> {
            JsonObject o = accepted(staff(r), r.v("id"));
            if (num(o, "status") >= Orders.DONE) throw refuse("订单已结束");
            o.addProperty("status", Orders.DONE);
            Notify.send(num(o, "userId"), 4, "订单完成", "您的订单已完成，订单号:" + str(o, "serialNo") + ";", o);
            return null;
        });

        // escort (pz) orders handed to staff, with their steps
        on("GET", "order/acceptedOrders", r -> {
            JsonObject u = staff(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : store.orders)
                if ("pzOrder".equals(str(o, "kind")) && num(o, "status") >= Orders.WAITING && num(o, "status") < Orders.CANCELED
                        && (isNull(o, "acceptUserId") || num(o, "acceptUserId") == num(u, "id"))) l.add(row(o));
            return page(l, r);
        });
        on("POST", "order/{id}/operation", r -> step(staff(r), r, "pzOrder"));
        on("GET", "order/acceptedOrder/{id}", r -> acceptView(accepted(staff(r), r.v("id"))));

        // enterprise (team health-management) orders
        on("GET", "2b/pjorder/acceptedOrder/list", r -> {
            JsonObject u = staff(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : store.orders)
                if ("health".equals(str(o, "kind")) && num(o, "status") < Orders.CANCELED
                        && (isNull(o, "acceptUserId") || num(o, "acceptUserId") == num(u, "id"))) l.add(row(o));
            return page(l, r);
        });
        on("POST", "2b/pjorder/acceptedOrder/{id}/operation", r -> step(staff(r), r, "health"));
        on("GET", "2b/pjorder/acceptedOrder/{id}", r -> acceptView(accepted(staff(r), r.v("id"))));

        on("GET", "order/waiterHistoryOrders", r -> {
            JsonObject u = staff(r);
            String kw = r.p("keywords");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : store.orders)
                if (num(o, "acceptUserId") == num(u, "id") && o.has("ticketImgUrl")
                        && (kw == null || kw.isEmpty() || (str(o, "serialNo") + str(o, "patientName")).contains(kw))) {
                    JsonObject v = row(o);
                    v.addProperty("imgUploadDate", str(o, "imgUploadDate"));
                    v.addProperty("outpatientType", Orders.outpatientCn(o));
                    l.add(v);
                }
            return page(l, r);
        });

        on("GET", "orderBid/{id}", r -> {
            JsonObject o = Orders.any(r.v("id"));
            if (o == null) throw refuse("订单不存在");
            return obj("id", num(o, "id"), "bidValue", o.has("bidValue") ? dbl(o, "bidValue") : null, "order", acceptView(o));
        });
        on("POST", "orderBid/{id}", r -> {
            staff(r);
            JsonObject o = Orders.any(r.v("id"));
            if (o == null) throw refuse("订单不存在");
            if (!isNull(o, "acceptUserId")) throw new Refuse(300003, "该订单已被接单");
            o.addProperty("bidValue", r.d("value", 0));
            return null;
        });
    }

    /** Tells staff who take order pushes that an order waits to be taken (message type 0). */
    static void announce(JsonObject o) {
        String k = str(o, "kind");
        if (num(o, "status") != Orders.WAITING || !(k.equals("order") || k.equals("pjOrder") || k.equals("pzOrder"))) return;
        for (JsonObject u : store.users)
            if (num(u, "verifyStatus") == 2 && bool(u, "acceptOrderPush") && num(u, "id") != num(o, "userId"))
                Notify.send(num(u, "id"), 0, "新订单预警", "有新的订单等待接单，订单号:" + str(o, "serialNo") + ";", o);
    }

    /** The signed-in user, who must be verified staff (verifyStatus 2). */
    static JsonObject staff(Req r) {
        JsonObject u = r.user();
        if (num(u, "verifyStatus") != 2) throw refuse("您还不是认证陪诊员");
        return u;
    }

    /** An order this staff user has accepted. */
    static JsonObject accepted(JsonObject u, String id) {
        JsonObject o = Orders.any(id);
        if (o == null || num(o, "acceptUserId") != num(u, "id")) throw refuse("订单不存在");
        return o;
    }

    private static void accept(JsonObject u, JsonObject o) {
        o.addProperty("acceptUserId", num(u, "id"));
        o.addProperty("acceptDate", now());
        o.addProperty("acceptStatus", 2);
        o.addProperty("status", Orders.ACCEPTED);
        // an order paid at the hospital is paid to the staff member there, through the QR pay code
        if (num(o, "payType") == 2 && dbl(o, "paid") <= 0 && num(o, "qrPaidStatus") == 0) o.addProperty("qrPaidStatus", 1);
        Notify.send(num(o, "userId"), 3, "已接单", "您的订单已被接单，订单号:" + str(o, "serialNo") + ";", o);
    }

    /** operation 2 take, 5 begin, 6 end, 7 stop (escort and enterprise orders). */
    private static Object step(JsonObject u, Req r, String kind) {
        JsonObject o = Orders.any(r.v("id"));
        if (o == null || !kind.equals(str(o, "kind"))) throw refuse("订单不存在");
        int op = r.i("operation", 0);
        if (op == 2) {
            if (!isNull(o, "acceptUserId")) throw new Refuse(300003, "该订单已被接单");
            if (num(o, "status") != Orders.WAITING) throw refuse("该订单当前不能接单");
            accept(u, o);
            return null;
        }
        if (num(o, "acceptUserId") != num(u, "id")) throw refuse("订单不存在");
        long s = num(o, "status");
        if (op == 5 && s == Orders.ACCEPTED) o.addProperty("status", Orders.SERVING);
        else if (op == 6 && s == Orders.SERVING) o.addProperty("status", Orders.DONE);
        else if (op == 7 && s < Orders.DONE) o.addProperty("status", Orders.CANCELED);
        else throw refuse("当前状态不能进行该操作");
        if (op == 6 && kind.equals("health")) { // a finished health-management service leaves its report
            o.addProperty("reportUrl", Backend.url() + "htmldoc/report-" + str(o, "serialNo") + ".html");
            o.addProperty("reportDate", now());
        }
        Notify.send(num(o, "userId"), kind.equals("pzOrder") ? 31 : 100, Orders.statusCn(o), "订单" + Orders.statusCn(o) + "，订单号:" + str(o, "serialNo") + ";", o);
        return null;
    }

    private static JsonObject row(JsonObject o) {
        JsonObject v = Orders.view(o);
        v.addProperty("type", "pjOrder".equals(str(o, "kind")) ? 2 : "pzOrder".equals(str(o, "kind")) ? 3 : 1);
        v.addProperty("acceptStatus", isNull(o, "acceptUserId") ? 1 : 2);
        v.addProperty("hasSubmit", bool(o, "hasSubmit"));
        v.addProperty("isHasSubmit", bool(o, "hasSubmit"));
        JsonObject pt = find(store.patients, "id", str(o, "patientId"));
        JsonObject ci = pt == null || !pt.has("certificationInfo") || pt.get("certificationInfo").isJsonNull() ? null : pt.getAsJsonObject("certificationInfo");
        v.addProperty("patientStatus", pt == null ? 0 : num(pt, "status"));
        v.addProperty("idcardFrontImg", ci == null ? null : str(ci, "idcardFrontImg"));
        v.addProperty("idcardBackImg", ci == null ? null : str(ci, "idcardBackImg"));
        return Orders.legacy(v, o);
    }

    private static JsonObject acceptView(JsonObject o) {
        JsonObject v = Orders.view(o);
        JsonObject rv = row(o);
        for (String k : new String[]{"type", "acceptStatus", "hasSubmit", "isHasSubmit", "patientStatus", "idcardFrontImg", "idcardBackImg"})
            v.add(k, rv.get(k));
        v.addProperty("acceptUser", (String) null);
        v.addProperty("operation", num(o, "acceptorOperation"));
        v.addProperty("acceptQRCode", Backend.url() + "img/accept-" + str(o, "serialNo") + ".png");
        v.addProperty("doctorName", str(o, "doctorName"));
        v.add("statusLogs", steps(o));
        return v;
    }

    /** The staff detail screens' step indicator: four steps for registrations, three for the other kinds. */
    private static JsonArray steps(JsonObject o) {
        boolean reg = "order".equals(str(o, "kind"));
        String[] names = reg ? new String[]{"提交订单", "已接单", "已取号", "已完成"} : new String[]{"已接单", "服务中", "已完成"};
        int[] at = reg ? new int[]{0, Orders.ACCEPTED, Orders.SERVING, Orders.DONE} : new int[]{Orders.ACCEPTED, Orders.SERVING, Orders.DONE};
        long s = num(o, "status");
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            boolean last = i == names.length - 1;
            boolean c = s == Orders.CANCELED ? last || at[i] == 0 : s >= at[i];
            String n = s == Orders.CANCELED && last ? Orders.statusCn(o) : names[i];
            a.add(obj("name", n, "checked", c, "isChecked", c));
        }
        return a;
    }

    private static boolean isNull(JsonObject o, String k) {
        return o.get(k) == null || o.get(k).isJsonNull();
    }
}
