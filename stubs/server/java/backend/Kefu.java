// Backend replacement (test code): the customer-service message relay the Kefu code reaches over REST.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import static backend.Backend.*;

final class Kefu {
    static void routes() {
        // A message from a visitor or an agent: kept until the addressee polls.
        on("POST", "v1/imgateway/messages", r -> {
            JsonObject m = r.json;
            if (m == null || str(m, "from") == null || str(m, "to") == null || !m.has("bodies") || m.getAsJsonArray("bodies").size() == 0)
                return raw(obj("status", "FAIL", "errorCode", "bad_request"));
            JsonObject ext = m.has("ext") && m.get("ext").isJsonObject() ? m.getAsJsonObject("ext") : new JsonObject();
            JsonObject weichat = ext.has("weichat") && ext.get("weichat").isJsonObject() ? ext.getAsJsonObject("weichat") : new JsonObject();
            if (!weichat.has("msgId")) weichat.addProperty("msgId", "kf" + store.id());
            ext.add("weichat", weichat);
            store.kefu.add(obj("from", str(m, "from"), "to", str(m, "to"), "bodies", m.get("bodies"), "ext", ext,
                    "orgName", str(m, "orgName"), "appName", str(m, "appName"), "timestamp", System.currentTimeMillis()));
            return raw(obj("status", "OK"));
        });
        // Messages addressed to the visitor (the client drops those it already has, by weichat.msgId).
        on("GET", "v1/imgateway/messages", r -> {
            String visitor = r.need("visitorEasemobId", "visitorEasemobId");
            JsonArray a = new JsonArray();
            for (JsonObject m : store.kefu) if (visitor.equals(str(m, "to"))) a.add(m);
            return raw(obj("status", "OK", "entities", a));
        });
    }

    private static Raw raw(JsonObject o) {
        return new Raw("application/json;charset=UTF-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }
}
