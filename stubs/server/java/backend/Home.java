// Backend replacement (test code): home page, regions, system parameters, featured departments, search.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.*;

final class Home {
    static void routes() {
        on("GET", "common/mainPage", r -> {
            JsonObject u = r.userOrNull();
            JsonArray codes = new JsonArray();
            for (JsonObject reg : store.cat("regions"))
                for (JsonObject c : list(reg.getAsJsonArray("children"))) codes.add(str(c, "code"));
            List<JsonObject> arts = News.byCategory(-1);
            return obj("appDownLoadUrl", str(param("app_download_url"), "value"),
                    "unreadMsgNum", u == null ? 0 : Notify.unread(u, -1),
                    "assessments", store.cat.get("assessments"),
                    "featuredDepts", featuredDepts(),
                    "articles", array(arts.subList(0, Math.min(4, arts.size()))),
                    "regionCodes", codes,
                    "banners", store.cat.get("banners"),
                    "sysRollMsgs", store.cat.get("sysRollMsgs"));
        });
        on("GET", "region/list", r -> page(store.cat("regions"), r));
        on("GET", "region/{code}/childRegions", r -> {
            for (JsonObject reg : store.cat("regions"))
                for (JsonObject c : list(reg.getAsJsonArray("children")))
                    if (r.v("code").equals(str(c, "code"))) return c.get("children");
            throw refuse("没有该城市");
        });
        on("GET", "common/sysParameter/list", r -> store.cat.get("sysParameters"));
        on("GET", "common/sysParameter", r -> {
            JsonObject p = param(r.need("name", "name"));
            if (p == null) throw refuse("没有该参数");
            return p;
        });
        on("GET", "common/getSysParameterListByGroup", r -> {
            String g = r.need("groupName", "groupName");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : store.cat("sysParameters")) if (g.equals(str(p, "groupName"))) l.add(p);
            return array(l);
        });
        on("GET", "common/getVisitTypeDocData", r -> {
            JsonArray a = new JsonArray();
            a.add(obj("name", "当日挂号", "desc", "当天就诊，专人现场排队取号", "docName", "挂号规则",
                    "content", "<p>当日挂号需在就诊当天" + "完成支付。</p>"));
            a.add(obj("name", "医保卡预约", "desc", "提前预约，医保卡就诊", "docName", "预约规则",
                    "content", "<p>预约成功后请按时就诊。</p>"));
            return a;
        });
        on("GET", "featureddept/list", r -> featuredDepts());
        on("GET", "featureddept/{id}", r -> {
            JsonObject f = find(store.cat("featuredDepts"), "id", r.v("id"));
            if (f == null) throw refuse("专科不存在");
            JsonObject v = f.deepCopy();
            v.add("doctors", array(doctorsOf(num(f, "id"))));
            return v;
        });
        on("GET", "featureddept/{id}/doctorlist", r -> {
            List<JsonObject> l = new ArrayList<>();
            String kw = r.p("keywords");
            for (JsonObject d : doctorsOf(r.vl("id"))) {
                if (kw != null && !(str(d, "name") + str(d, "expert")).contains(kw)) continue;
                if (r.p("grade") != null && r.i("grade", 0) != num(d, "gradeLevel")) continue;
                if (r.p("isAvailable") != null && kw == null && Boolean.parseBoolean(r.p("isAvailable")) != "可预约".equals(str(d, "status")))
                    continue;
                l.add(d);
            }
            if (r.i("displayOrder", 0) > 0) {
                final int dir = r.i("displayOrder", 1) == 1 ? -1 : 1;
                l.sort((a, b) -> dir * Long.compare(num(a, "outpatientCount"), num(b, "outpatientCount")));
            }
            if (kw != null) {
                JsonArray a = new JsonArray();
                for (JsonObject d : l) a.add(obj("type", 2, "id", num(d, "id"), "name", str(d, "name")));
                return a;
            }
            return page(l, r);
        });
        on("GET", "assessment/list", r -> page(store.cat("assessments"), r));
        on("GET", "banner/list", r -> store.cat.get("banners"));
        on("GET", "common/search", r -> {
            String kw = r.need("keywords", "关键字");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : Booking.doctors())
                if ((str(d, "name") + str(d, "hospitalName") + str(d, "departmentName") + str(d, "expert")).contains(kw)) l.add(d);
            return page(l, r);
        });
    }

    static JsonObject param(String name) {
        return find(store.cat("sysParameters"), "name", name);
    }

    private static JsonArray featuredDepts() {
        JsonArray a = new JsonArray();
        for (JsonObject f : store.cat("featuredDepts"))
            a.add(obj("id", num(f, "id"), "name", str(f, "name"), "imageUrl", str(f, "imageUrl")));
        return a;
    }

    private static List<JsonObject> doctorsOf(long featuredId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : Booking.doctors())
            for (JsonElement e : d.getAsJsonArray("featuredDeptIds"))
                if (e.getAsLong() == featuredId) l.add(d);
        return l;
    }
}
