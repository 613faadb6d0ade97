// Backend replacement (test code): the in-memory state and the catalogue it was started with.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Store {
    final JsonObject cat;
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> patients = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> charges = new ArrayList<>();
    final List<JsonObject> notices = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> coupons = new ArrayList<>();
    final List<JsonObject> cashLogs = new ArrayList<>();
    final List<JsonObject> pointLogs = new ArrayList<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    final List<JsonObject> follows = new ArrayList<>();
    final List<JsonObject> kefu = new ArrayList<>();
    final Map<String, byte[]> images = new HashMap<>();
    final List<JsonObject> articles;
    private long nextId = 1000;

    Store(JsonObject cat) {
        this.cat = cat;
        this.articles = Backend.list(cat.getAsJsonArray("articles"));
    }

    long id() {
        return ++nextId;
    }

    /** A catalogue section as a list of objects. */
    List<JsonObject> cat(String name) {
        return Backend.list(cat.getAsJsonArray(name));
    }
}
