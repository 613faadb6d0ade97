// Backend replacement (test code): hospitals, departments, doctors and schedules, follows, registration orders.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.*;

final class Booking {
    static void routes() {
        String[] lists = {"hospital/list", "hospital/list4Pj", "hospital/list4Pz", "hospital/list4CI", "hospital/nearbyHospital"};
        for (int k = 0; k < lists.length; k++) {
            final int kind = k + 1;
            on("GET", lists[k], r -> {
                String kw = r.p("keywords");
                double lon = r.d("longitude", Double.NaN), lat = r.d("latitude", Double.NaN);
                boolean located = !Double.isNaN(lon) && !Double.isNaN(lat);
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject h : store.cat("hospitals")) {
                    if (kind <= 4 && !h.getAsJsonArray("kinds").contains(new JsonPrimitive(kind))) continue;
                    if (kw != null && !kw.isEmpty() && !(str(h, "name") + str(h, "address")).contains(kw)) continue;
                    if (r.p("regionId") != null && r.l("regionId", 0) != num(h, "regionId")) continue;
                    JsonObject v = hospitalView(h);
                    if (located) v.addProperty("km", km(lon, lat, dbl(h, "longitude"), dbl(h, "latitude")));
                    v.addProperty("distance", located ? String.format(java.util.Locale.ROOT, "%.1fkm", dbl(v, "km")) : "");
                    l.add(v);
                }
                // orderBy 0: most booked first; 1, or none where the device gave a position: nearest first
                int orderBy = r.i("orderBy", located ? 1 : 0);
                if (orderBy == 1 && located) l.sort((a, b) -> Double.compare(dbl(a, "km"), dbl(b, "km")));
                else l.sort((a, b) -> Long.compare(num(b, "outpatientCount"), num(a, "outpatientCount")));
                return page(l, r);
            });
        }

        Handler first = r -> {
            JsonObject h = hospital(r.need("hospitalId", "医院"));
            JsonArray a = new JsonArray();
            for (JsonObject t : store.cat("departmentTypes"))
                if (!departments(h, num(t, "id"), r).isEmpty()) a.add(obj("id", num(t, "id"), "name", str(t, "name")));
            return a;
        };
        Handler second = r -> page(departments(hospital(r.need("hospitalId", "医院")), r.l("departmentTypeId", -1), r), r);
        for (String s : new String[]{"", "4Normal", "4Expert", "4CI"}) {
            on("GET", "department/firstGradeList" + s, first);
            on("GET", "department/secondGradeList" + s, second);
        }
        on("GET", "department/getTagsByHospitalDepartment", r -> {
            long id = r.l("hospitalDepartmentId", -1);
            StringBuilder b = new StringBuilder();
            for (JsonObject t : store.cat("departmentTypes"))
                for (JsonObject d : list(t.getAsJsonArray("departments")))
                    if (id == -1 || num(d, "id") == id)
                        for (JsonElement e : d.getAsJsonArray("tags")) b.append(e.getAsString()).append(';');
            return b.toString();
        });

        on("GET", "doctor/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : doctors()) {
                if (r.p("hospitalId") != null && r.l("hospitalId", 0) != num(d, "hospitalId")) continue;
                if (r.p("departmentId") != null && r.l("departmentId", 0) != num(d, "departmentId")) continue;
                if (r.p("keywords") != null && !(str(d, "name") + str(d, "expert")).contains(r.p("keywords"))) continue;
                if (r.p("type") != null && r.i("type", 0) != 3 && r.i("type", 0) != clinicTypeCode(d)) continue;
                if (r.p("filterDate") != null && !hasSchedule(d, r.p("filterDate"), r.i("apm", 0))) continue;
                l.add(d);
            }
            return page(l, r);
        });
        on("GET", "doctor/listFilterDates", r -> {
            JsonArray titles = new JsonArray();
            for (int i = 1; i <= 14; i++) titles.add(day(i));
            JsonArray dates = new JsonArray();
            for (JsonObject d : doctors()) {
                if (r.p("hospitalId") != null && r.l("hospitalId", 0) != num(d, "hospitalId")) continue;
                if (r.p("departmentId") != null && r.l("departmentId", 0) != num(d, "departmentId")) continue;
                for (JsonObject s : list(d.getAsJsonArray("schedules")))
                    dates.add(obj("scheduleDate", str(s, "scheduleDate"), "apm", "上午".equals(str(s, "apm")) ? 1 : 2,
                            "clinicType", clinicTypeCode(d)));
            }
            return obj("titleDates", titles, "filterDates", dates);
        });
        on("GET", "doctor/search", r -> {
            String kw = r.need("keywords", "关键字"); // hospitals (type 1) and doctors (type 2) for the expert list
            JsonArray a = new JsonArray();
            for (JsonObject h : store.cat("hospitals"))
                if (h.getAsJsonArray("kinds").contains(new JsonPrimitive(2)) && str(h, "name").contains(kw))
                    a.add(obj("type", 1, "id", num(h, "id"), "name", str(h, "name")));
            for (JsonObject d : doctors())
                if (str(d, "name").contains(kw)) a.add(obj("type", 2, "id", num(d, "id"), "name", str(d, "name")));
            return a;
        });
        on("GET", "doctor/{id}", r -> {
            JsonObject d = doctor(r.v("id"));
            JsonObject u = r.userOrNull();
            boolean followed = u != null && followOf(u, num(d, "id")) != null;
            d.addProperty("followed", followed);
            d.addProperty("isFollowed", followed);
            JsonArray all = new JsonArray();
            for (int i = 1; i <= 14; i++) all.add(day(i));
            d.add("allDates", all);
            d.add("discountRules", store.cat.get("discountRules"));
            d.addProperty("discountRuleDoc", Backend.url() + "htmldoc/discountRule.html");
            return d;
        });
        on("GET", "doctor/listByDepartmentTypeId", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : doctors()) if (r.p("departmentTypeId") == null || num(d, "departmentTypeId") == r.l("departmentTypeId", 0)) l.add(d);
            return page(l, r);
        });
        on("GET", "doctor/critical/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : doctors())
                if (bool(d, "critical") && (r.p("hospitalId") == null || num(d, "hospitalId") == r.l("hospitalId", 0))
                        && (r.p("departmentId") == null || num(d, "departmentId") == r.l("departmentId", 0))) l.add(d);
            return page(l, r);
        });

        on("POST", "follow/{id}/follow", r -> {
            JsonObject u = r.user();
            JsonObject d = doctor(r.v("id"));
            if (followOf(u, num(d, "id")) != null) throw refuse("已关注该医生");
            store.follows.add(obj("userId", num(u, "id"), "doctorId", num(d, "id")));
            return null;
        });
        on("POST", "follow/{id}/unfollow", r -> {
            JsonObject f = followOf(r.user(), r.vl("id"));
            if (f == null) throw refuse("未关注该医生");
            store.follows.remove(f);
            return null;
        });
        on("GET", "follow/list", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : doctors()) if (followOf(u, num(d, "id")) != null) l.add(d);
            return page(l, r);
        });

        on("GET", "order/getPageData4OrderCreate", r -> {
            JsonObject u = r.user();
            JsonObject p = store.cat.getAsJsonObject("prices");
            JsonElement h = u.get("hospital");
            boolean firstOrder = Orders.ofUser(u, "order").isEmpty();
            // the card is checked for medical-insurance-card appointments (visitType 1), not for self-pay
            boolean checkCard = "true".equals(str(Home.param("check_medical_card"), "value")) && r.i("visitType", 0) == 1;
            return obj("normalPrice", dbl(p, "normalPrice"), "serviceFee", dbl(p, "serviceFee"), "hospital", h,
                    "patients", Patients.of(u), "enabled", true, "orderPzFee", dbl(p, "pzFee"),
                    "totalFee", dbl(p, "normalPrice") + dbl(p, "serviceFee"), "pzUrl", Backend.url() + "htmldoc/pz.html",
                    "defPayType", 1, "ruleDocUrl", Backend.url() + "htmldoc/rule.html", "orderOriginPzFee", dbl(p, "pzFee"),
                    "isCheckMedicalCardMatch", checkCard, "checkMedicalCardMatch", checkCard,
                    "isFirstOrder", firstOrder, "firstOrder", firstOrder);
        });
        on("GET", "order/checkMedicalCardIsMatchHospital", r -> {
            JsonObject pt = Patients.own(r.user(), r.need("patientId", "就诊人"));
            JsonObject h = hospital(r.need("hospitalId", "医院"));
            boolean medical = bool(h, "openMedicalCard"), social = bool(h, "openSocialSecurityCard");
            if ((medical || social) && !(medical && has(pt, "medicalCard")) && !(social && has(pt, "socialSecurityCard")))
                throw refuse("该就诊人没有" + str(h, "name") + "可用的" + (medical ? "就诊卡" : "社保卡"));
            return null;
        });
        on("POST", "order", r -> createOrder(r, r.i("outpatientType", 0)));
        on("POST", "order/createPjOrder", r -> createOrder(r, 1));
    }

    /** A registration order (normal or, from the older screens, expert). */
    private static Object createOrder(Req r, int outpatientType) {
        {
            JsonObject u = r.user();
            JsonObject pt = Patients.own(u, r.need("patientId", "就诊人"));
            JsonObject h = hospital(r.need("hospitalId", "医院"));
            JsonObject dep = department(r.need("departmentId", "科室"));
            String visitDate = r.need("visitDate", "就诊时间");
            int payType = r.i("payType", 1);
            double fee = r.p("amount") != null ? r.d("amount", 0) : r.d("registrationFee", 0) + r.d("serviceFee", 0) + r.d("issuingFee", 0);
            int cost = Integer.parseInt(str(Home.param("order_point_cost"), "value"));
            if (num(u, "point") < cost) throw new Refuse(100018, "挂号豆不足");
            Pay.addPoints(u, -cost, "挂号消耗");
            JsonObject o = Orders.create(u, "order", pt, fee, payType);
            o.addProperty("hospitalId", num(h, "id"));
            o.addProperty("hospitalName", str(h, "name"));
            o.addProperty("departmentId", num(dep, "id"));
            o.addProperty("departmentName", str(dep, "name"));
            o.add("department", obj("id", num(dep, "id"), "name", str(dep, "name"), "weekSchedule", "1,2,3,4,5"));
            o.addProperty("outpatientType", outpatientType);
            o.addProperty("doctorName", Patients.text(r.p("doctor")));
            o.addProperty("isAgreeAdjustment", "true".equals(r.p("isAgreeAdjustment")));
            o.addProperty("visitType", r.i("visitType", 0));
            o.addProperty("visitDate", visitDate);
            o.addProperty("registrationFee", r.d("registrationFee", 0));
            o.addProperty("serviceFee", r.d("serviceFee", 0));
            o.addProperty("issuingFee", r.d("issuingFee", 0));
            o.addProperty("comments", Patients.text(r.p("patientComments")));
            o.addProperty("patientComments", Patients.text(r.p("patientComments")));
            o.addProperty("socialSecurityCard", r.p("socialSecurityCard"));
            return Orders.created(o);
        }
    }

    private static boolean has(JsonObject o, String k) {
        return str(o, k) != null && !str(o, k).trim().isEmpty();
    }

    static JsonObject hospital(String id) {
        JsonObject h = find(store.cat("hospitals"), "id", id);
        if (h == null) throw refuse("医院不存在");
        return h;
    }

    static JsonObject hospitalView(JsonObject h) {
        JsonObject v = h.deepCopy();
        v.addProperty("isOnlineQueue", bool(h, "onlineQueue"));
        v.addProperty("isNeedRealnameAuth", bool(h, "needRealnameAuth"));
        v.addProperty("isOpenMedicalCard", bool(h, "openMedicalCard"));
        v.addProperty("isOpenSocialSecurityCard", bool(h, "openSocialSecurityCard"));
        v.addProperty("isNeedSSC", bool(h, "needSSC"));
        return v;
    }

    /** Great-circle distance in km between two positions. */
    private static double km(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    static JsonObject department(String id) {
        for (JsonObject t : store.cat("departmentTypes"))
            for (JsonObject d : list(t.getAsJsonArray("departments")))
                if (id.equals(str(d, "id"))) {
                    JsonObject v = d.deepCopy();
                    v.addProperty("departmentTypeId", num(t, "id"));
                    return v;
                }
        throw refuse("科室不存在");
    }

    /** Second-grade departments of a hospital under a first-grade one (-1: all). */
    private static List<JsonObject> departments(JsonObject h, long typeId, Req r) {
        JsonObject hd = find(store.cat("hospitalDepartments"), "hospitalId", str(h, "id"));
        boolean child = "true".equals(r.p("isChildEmergency"));
        boolean expert = r.ex.getRequestURI().getPath().endsWith("4Expert"); // only those with expert doctors here
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : store.cat("departmentTypes")) {
            if (typeId != -1 && num(t, "id") != typeId) continue;
            for (JsonObject d : list(t.getAsJsonArray("departments"))) {
                boolean in = false;
                for (JsonElement e : hd.getAsJsonArray("departmentIds")) in |= e.getAsLong() == num(d, "id");
                if (!in || (expert && !hasDoctor(h, d)) || (child && !bool(d, "childEmergency"))) continue;
                l.add(obj("id", num(d, "id"), "name", str(d, "name"), "openStatus", 1, "serviceFee",
                        dbl(store.cat.getAsJsonObject("prices"), "serviceFee"), "weekSchedule", "1,2,3,4,5", "startByHalfDay", 0,
                        "departmentTypeId", num(t, "id")));
            }
        }
        return l;
    }

    private static boolean hasDoctor(JsonObject h, JsonObject d) {
        for (JsonObject doc : store.cat("doctors"))
            if (num(doc, "hospitalId") == num(h, "id") && num(doc, "departmentId") == num(d, "id")) return true;
        return false;
    }

    /** Every doctor as the app reads it, with schedules counted from today. */
    static List<JsonObject> doctors() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : store.cat("doctors")) {
            JsonObject d = c.deepCopy();
            JsonObject h = hospital(str(c, "hospitalId"));
            JsonObject dep = department(str(c, "departmentId"));
            d.addProperty("hospitalName", str(h, "name"));
            d.addProperty("hospitalLevel", num(h, "level") == 3 ? 1 : 2); // the app reads 1 as 三甲
            d.addProperty("departmentName", str(dep, "name"));
            d.addProperty("departmentTypeId", num(dep, "departmentTypeId"));
            d.addProperty("doctorName", str(c, "name"));
            d.addProperty("gradeLevel", num(c, "grade"));
            d.addProperty("grade", str(c, "title"));
            d.addProperty("img", str(c, "avatar"));
            d.addProperty("description", str(c, "expert"));
            d.addProperty("checked", false);
            JsonArray s = new JsonArray();
            int k = 0;
            for (JsonElement e : c.getAsJsonArray("days")) {
                for (String apm : new String[]{"上午", "下午"}) {
                    long sid = num(c, "id") * 1000 + (k++);
                    boolean full = booked(sid) >= (c.has("quota") ? num(c, "quota") : 20); // numbers a half day
                    s.add(obj("id", sid, "doctorId", num(c, "id"), "scheduleDate", day(e.getAsInt()), "apm", apm,
                            "type", full ? 3 : clinicTypeCode(c), "price", dbl(c, "price"),
                            "clinicType", str(c, "clinicType"), "outpatientType", clinicTypeCode(c)));
                }
            }
            d.add("schedules", s);
            boolean open = false;
            for (JsonElement e : s) open |= num(e.getAsJsonObject(), "type") != 3;
            d.addProperty("status", open ? "可预约" : "已约满");
            d.remove("days");
            l.add(d);
        }
        return l;
    }

    static JsonObject doctor(String id) {
        JsonObject d = find(doctors(), "id", id);
        if (d == null) throw refuse("医生不存在");
        return d;
    }

    static JsonObject schedule(JsonObject d, String id) {
        JsonObject s = find(list(d.getAsJsonArray("schedules")), "id", id);
        if (s == null) throw refuse("排班不存在");
        if (num(s, "type") == 3) throw refuse("该时段已约满");
        return s;
    }

    private static int booked(long scheduleId) {
        int n = 0;
        for (JsonObject o : store.orders) if (num(o, "scheduleId") == scheduleId && num(o, "status") != Orders.CANCELED) n++;
        return n;
    }

    private static int clinicTypeCode(JsonObject d) {
        return "特需门诊".equals(str(d, "clinicType")) ? 2 : 1;
    }

    private static boolean hasSchedule(JsonObject d, String date, int apm) {
        for (JsonObject s : list(d.getAsJsonArray("schedules")))
            if (date.equals(str(s, "scheduleDate")) && (apm <= 0 || ("上午".equals(str(s, "apm")) ? 1 : 2) == apm)) return true;
        return false;
    }

    private static JsonObject followOf(JsonObject u, long doctorId) {
        for (JsonObject f : store.follows) if (num(f, "userId") == num(u, "id") && num(f, "doctorId") == doctorId) return f;
        return null;
    }
}
