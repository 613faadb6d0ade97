// Backend replacement (test code): the user's notifications, grouped, with read and clear.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.*;

final class Notify {
    static void routes() {
        on("GET", "notify/group", r -> {
            JsonObject u = r.user();
            JsonArray a = new JsonArray();
            for (JsonObject g : store.cat("notifyGroups")) {
                List<JsonObject> l = of(u, num(g, "id"));
                a.add(obj("id", num(g, "id"), "title", str(g, "title"), "desc", l.isEmpty() ? str(g, "desc") : str(l.get(0), "title"),
                        "icon", str(g, "icon"), "unreadNum", unread(u, num(g, "id")),
                        "recentDate", l.isEmpty() ? "" : str(l.get(0), "createDate")));
            }
            return a;
        });
        on("GET", "notify/list", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : of(u, r.l("groupId", -1))) l.add(view(n));
            return page(l, r);
        });
        on("POST", "notify/{id}/read", r -> {
            JsonObject n = own(r.user(), r.v("id"));
            n.addProperty("readed", true);
            JsonObject o = n.has("orderId") ? find(store.orders, "id", str(n, "orderId")) : null;
            if (o == null) return null;
            JsonObject v = Orders.legacy(Orders.view(o), o);
            v.addProperty("pzType", num(o, "serviceType"));
            return v;
        });
        on("GET", "notify/{id}/orderinfo", r -> {
            JsonObject n = own(r.user(), r.v("id"));
            JsonObject o = n.has("orderId") ? find(store.orders, "id", str(n, "orderId")) : null;
            if (o == null) throw refuse("订单不存在");
            JsonObject v = Orders.view(o);
            v.addProperty("accepted", o.get("acceptUserId") != null && !o.get("acceptUserId").isJsonNull());
            v.addProperty("canBeAccept", !bool(v, "accepted") && num(o, "status") == Orders.WAITING);
            return v;
        });
        on("POST", "notify/clearAll", r -> {
            JsonObject u = r.user();
            store.notices.removeIf(n -> num(n, "userId") == num(u, "id"));
            return null;
        });
    }

    /** Records a notification for a user; order notices carry "serialNo:<no>;" in data, as the app parses it. */
    static void send(long userId, int type, String title, String alert, JsonObject order) {
        if (order != null && type != 0) {
            String kind = str(order, "kind");
            if ("pjOrder".equals(kind)) type = type == 4 ? 22 : 21;
            else if ("pzOrder".equals(kind)) type = 31;
            else if ("critical".equals(kind) || "health".equals(kind)) type = 100;
        }
        String data = order == null ? alert : "serialNo:" + str(order, "serialNo") + ";" + num(order, "serviceType") + ";orderType:" + num(order, "orderType");
        JsonObject n = obj("id", store.id(), "userId", userId, "type", type, "title", title, "alert", alert, "data", data,
                "createDate", now(), "readed", false, "orderId", order == null ? null : num(order, "id"));
        store.notices.add(n);
    }

    static int unread(JsonObject u, long groupId) {
        int c = 0;
        for (JsonObject n : of(u, groupId)) if (!bool(n, "readed")) c++;
        return c;
    }

    private static List<JsonObject> of(JsonObject u, long groupId) {
        JsonObject g = groupId < 0 ? null : find(store.cat("notifyGroups"), "id", String.valueOf(groupId));
        List<JsonObject> l = new ArrayList<>();
        for (int i = store.notices.size() - 1; i >= 0; i--) {
            JsonObject n = store.notices.get(i);
            if (num(n, "userId") != num(u, "id")) continue;
            if (g != null) {
                boolean in = false;
                for (JsonElement t : g.getAsJsonArray("types")) in |= t.getAsLong() == num(n, "type");
                if (!in) continue;
            }
            l.add(n);
        }
        return l;
    }

    private static JsonObject own(JsonObject u, String id) {
        JsonObject n = find(store.notices, "id", id);
        if (n == null || num(n, "userId") != num(u, "id")) throw refuse("消息不存在");
        return n;
    }

    private static JsonObject view(JsonObject n) {
        JsonObject v = n.deepCopy();
        v.addProperty("isReaded", bool(n, "readed"));
        v.addProperty("createDate", Orders.iso(str(n, "createDate")));
        v.add("msgType", obj("name", str(n, "title"), "value", num(n, "type")));
        v.remove("userId");
        return v;
    }
}
