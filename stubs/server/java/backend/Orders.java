// Backend replacement (test code): the order record shared by every kind of order, its states and its views.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.*;

final class Orders {
    // states shared by every kind (the app's screens compare these numbers)
    static final int UNPAID = 1, WAITING = 2, ACCEPTED = 3, SERVING = 4, DONE = 9, CANCELED = 10;
    static final long PAY_MINUTES = 30;

    /** kind: order (registration), pjOrder (expert/special), pzOrder (escort/pick-up), critical, health. */
    static JsonObject create(JsonObject u, String kind, JsonObject patient, double fee, int payType) {
        long id = store.id();
        String prefix = kind.equals("order") ? "PT" : kind.equals("pjOrder") ? "PJ" : kind.equals("pzOrder") ? "PZ" : kind.equals("critical") ? "CI" : "HM";
        JsonObject o = obj("id", id, "kind", kind, "serialNo", prefix + System.currentTimeMillis() % 100000000 + id,
                "userId", num(u, "id"), "status", payType == 2 || fee <= 0 ? WAITING : UNPAID, "payType", payType,
                "totalFee", fee, "actualPay", fee, "paid", 0.0, "createdAt", System.currentTimeMillis(), "createDate", now(),
                "evaluated", false, "acceptUserId", null, "acceptorOperation", 0, "qrPaidStatus", 0,
                "orderType", kind.equals("order") ? 0 : kind.equals("pjOrder") ? 1 : kind.equals("pzOrder") ? 2 : kind.equals("critical") ? 3 : 4);
        if (patient != null) {
            o.addProperty("patientId", num(patient, "id"));
            o.addProperty("patientName", str(patient, "name"));
            o.addProperty("patientSex", num(patient, "sex") == 1 ? "女" : "男");
            o.addProperty("patientMobile", str(patient, "mobile"));
            o.addProperty("patientIdcard", str(patient, "idcard"));
            o.addProperty("patientBirthday", str(patient, "birthday"));
            o.addProperty("patientCardType", num(patient, "cardType") != 2);
            o.addProperty("patientStatus", num(patient, "status"));
        }
        store.orders.add(o);
        return o;
    }

    /** The OrderCreat answer: id and serialNo. */
    static JsonObject created(JsonObject o) {
        Notify.send(num(o, "userId"), 2, "订单提交成功", "您的订单已提交，订单号:" + str(o, "serialNo") + ";", o);
        Staff.announce(o);
        return obj("id", num(o, "id"), "serialNo", str(o, "serialNo"), "status", num(o, "status"));
    }

    static List<JsonObject> ofUser(JsonObject u, String kind) {
        List<JsonObject> l = new ArrayList<>();
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            JsonObject o = store.orders.get(i);
            if (num(o, "userId") == num(u, "id") && (kind == null || kind.equals(str(o, "kind"))) && !bool(o, "deleted")) l.add(o);
        }
        return l;
    }

    /** The user's own order by id or serial number. */
    static JsonObject own(JsonObject u, String idOrSerial) {
        JsonObject o = any(idOrSerial);
        if (o == null || num(o, "userId") != num(u, "id") || bool(o, "deleted")) throw refuse("订单不存在");
        return o;
    }

    static JsonObject any(String idOrSerial) {
        JsonObject o = find(store.orders, "id", idOrSerial);
        return o != null ? o : find(store.orders, "serialNo", idOrSerial);
    }

    static long payRemaining(JsonObject o) {
        if (num(o, "status") != UNPAID) return 0;
        long left = num(o, "createdAt") + PAY_MINUTES * 60000 - System.currentTimeMillis();
        if (left <= 0) {
            o.addProperty("status", CANCELED);
            o.addProperty("closed", true);
            return 0;
        }
        return left / 1000;
    }

    static String statusCn(JsonObject o) {
        switch ((int) num(o, "status")) {
            case UNPAID: return "待支付";
            case WAITING: return str(o, "kind").equals("critical") ? "待审核" : "待接单";
            case ACCEPTED: return str(o, "kind").equals("critical") ? "审核通过" : "已接单";
            case SERVING: return "服务中";
            case DONE: return "已完成";
            default: return bool(o, "closed") ? "已关闭" : "已取消";
        }
    }

    static JsonArray statusLogs(JsonObject o) {
        int s = (int) num(o, "status");
        JsonArray a = new JsonArray();
        String[] names = {"提交订单", "支付成功", "已接单", "服务中", "已完成"};
        int[] at = {0, WAITING, ACCEPTED, SERVING, DONE};
        for (int i = 0; i < names.length; i++) {
            boolean c = s != CANCELED ? s >= at[i] : i == 0;
            a.add(obj("name", names[i], "checked", c, "isChecked", c));
        }
        if (s == CANCELED) a.add(obj("name", statusCn(o), "checked", true, "isChecked", true));
        return a;
    }

    static JsonArray fees(Object... nameValue) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < nameValue.length; i += 2) a.add(obj("name", nameValue[i], "value", nameValue[i + 1]));
        return a;
    }

    /** Everything common to list rows and detail screens (field names as the beans read them). */
    static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        long remaining = payRemaining(o);
        int st = (int) num(o, "status");
        v.addProperty("status", str(o, "kind").equals("pjOrder") && st < DONE ? Math.min(4, st + 1) : st);
        v.addProperty("statusCn", statusCn(o));
        v.addProperty("statusDesc", statusCn(o));
        v.addProperty("processStatus", statusCn(o));
        v.addProperty("payRemainingTime", remaining);
        v.addProperty("regRemainingTime", remaining);
        v.addProperty("remainingTime", remaining);
        v.addProperty("isEvaluated", bool(o, "evaluated"));
        v.addProperty("hospName", str(o, "hospitalName"));
        v.addProperty("deptName", str(o, "departmentName"));
        v.addProperty("servicePhone", "400-555-0100");
        v.addProperty("payType", String.valueOf(num(o, "payType")));
        v.addProperty("outpatientType", outpatientCn(o));
        v.add("statusLogs", statusLogs(o));
        v.add("orderFeeFrom", fees("挂号费", dbl(o, "registrationFee"), "服务费", dbl(o, "serviceFee")));
        v.add("orderFeeTo", fees("代金券", dbl(o, "couponsePay"), "余额", dbl(o, "balancePay")));
        JsonObject acc = o.get("acceptUserId") == null || o.get("acceptUserId").isJsonNull() ? null : Accounts.byId(num(o, "acceptUserId"));
        v.addProperty("acceptUser", acc == null ? null : str(acc, "nickName"));
        v.addProperty("acceptorMobile", acc == null ? null : str(acc, "mobile"));
        v.addProperty("waiterMobile", acc == null ? null : str(acc, "mobile"));
        v.remove("kind");
        v.remove("userId");
        return v;
    }

    /** Adds the older Order shape (objects for hospital/patient/acceptUser, numbers, ISO dates) used by list rows. */
    static JsonObject legacy(JsonObject v, JsonObject o) {
        JsonObject h = o.has("hospitalId") ? find(store.cat("hospitals"), "id", str(o, "hospitalId")) : null;
        JsonObject pt = find(store.patients, "id", str(o, "patientId"));
        JsonObject acc = o.get("acceptUserId") == null || o.get("acceptUserId").isJsonNull() ? null : Accounts.byId(num(o, "acceptUserId"));
        v.add("hospital", h == null ? null : Booking.hospitalView(h));
        v.add("patient", pt == null ? null : pt.deepCopy());
        v.add("acceptUser", acc == null ? null : Accounts.view(acc));
        v.addProperty("outpatientType", num(o, "outpatientType"));
        v.addProperty("orderStatus", num(o, "status"));
        v.addProperty("paymentStatus", dbl(o, "paid") > 0 ? 1 : 0);
        v.addProperty("amount", dbl(o, "totalFee"));
        v.addProperty("doctor", str(o, "doctorName"));
        v.addProperty("acceptDate", iso(str(o, "acceptDate")));
        v.remove("createDate");
        return v;
    }

    /** "yyyy-MM-dd HH:mm:ss" as ISO 8601, which Gson reads into a Date with or without a date pattern. */
    static String iso(String t) {
        return t == null ? null : t.replace(' ', 'T') + java.time.ZonedDateTime.now().getOffset().getId();
    }

    static String outpatientCn(JsonObject o) {
        long t = num(o, "outpatientType");
        return t == 2 ? "特需号" : t == 1 ? "专家号" : "普通号";
    }

    /** Cancels an order of the user; paid money goes back to the balance. */
    static JsonObject cancel(JsonObject o) {
        int s = (int) num(o, "status");
        if (s == CANCELED || s == DONE || s == SERVING) throw refuse("当前订单状态不能取消");
        if (dbl(o, "paid") > 0) {
            JsonObject u = Accounts.byId(num(o, "userId"));
            Pay.addBalance(u, dbl(o, "paid"), "订单退款 " + str(o, "serialNo"));
        }
        o.addProperty("status", CANCELED);
        Notify.send(num(o, "userId"), 4, "订单已取消", "您的订单已取消，订单号:" + str(o, "serialNo") + ";", o);
        return null;
    }

    static JsonObject delete(JsonObject o) {
        int s = (int) num(o, "status");
        if (s != CANCELED && s != DONE) throw refuse("进行中的订单不能删除");
        o.addProperty("deleted", true);
        return null;
    }
}
