// Backend replacement (test code): a small working stand-in for the app's backend, which can't be had.
// JDK HttpServer on a loopback port, state in memory, catalogue from backend/catalogue.json on the class path.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Backend {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static HttpServer server;
    private static final List<Route> ROUTES = new ArrayList<>();
    static Store store;

    /** Starts the server on a free loopback port, points the app at it and returns its base URL. */
    public static synchronized String start() {
        if (server != null) {
            System.setProperty("myregister.url", url());
            return url();
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            store = new Store(loadCatalogue());
            ROUTES.clear();
            Accounts.routes();
            Home.routes();
            Patients.routes();
            News.routes();
            Notify.routes();
            Booking.routes();
            Services.routes();
            Pay.routes();
            MyOrders.routes();
            Staff.routes();
            Kefu.routes();
            on("GET", "img/{name}", r -> { // an uploaded file as it was sent (any "@!" style suffix asks for the same picture)
                byte[] kept = store.images.get(r.v("name").replaceAll("@!.*", ""));
                return new Raw("image/png", kept != null ? kept : png());
            });
            on("GET", "htmldoc/{name}", r -> new Raw("text/html;charset=UTF-8",
                    ("<html><body><h3>" + r.v("name") + "</h3></body></html>").getBytes(StandardCharsets.UTF_8)));
            server.createContext("/", Backend::serve);
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException("backend failed to start", e);
        }
        System.setProperty("myregister.url", url());
        return url();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Forgets every account, order and message: the state the catalogue starts with. */
    public static synchronized void reset() {
        try {
            store = new Store(loadCatalogue());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // ---- test hooks: what a real phone would receive out of band, and a look at the state ----

    /** The verification code last issued for this mobile number (the SMS a phone would receive). */
    public static synchronized String lastCode(String mobile) {
        return store.codes.get(mobile);
    }

    /** The account with this mobile number, or null. */
    public static synchronized JsonObject user(String mobile) {
        return Accounts.byMobile(mobile);
    }

    /** Approves a user's staff verification, as the back office would (verifyStatus 2). */
    public static synchronized void verifyStaff(String mobile) {
        JsonObject u = Accounts.byMobile(mobile);
        if (u == null) throw new IllegalArgumentException("no account " + mobile);
        u.addProperty("verifyStatus", 2);
    }

    /** Moves a severe-illness application on one step, as the back office would: review passed (orderStatus 1), then done (2). */
    public static synchronized void reviewSevereIllness(String serialNo) {
        JsonObject o = Orders.any(serialNo);
        long s = num(o, "status");
        if (o == null || !"critical".equals(str(o, "kind")) || (s != Orders.WAITING && s != Orders.ACCEPTED))
            throw new IllegalArgumentException("no severe-illness application under review " + serialNo);
        o.addProperty("status", s == Orders.WAITING ? Orders.ACCEPTED : Orders.DONE);
        o.addProperty("orderStatus", s == Orders.WAITING ? 1 : 2);
    }

    /** The feedback users sent (userId, type, content), as stored. */
    public static synchronized List<JsonObject> feedbacks() {
        return store.feedbacks;
    }

    /** All orders of every kind, as stored. */
    public static synchronized List<JsonObject> orders() {
        return store.orders;
    }

    private static JsonObject loadCatalogue() throws Exception {
        InputStream in = Backend.class.getResourceAsStream("/backend/catalogue.json");
        if (in == null) throw new IllegalStateException("backend/catalogue.json not on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StringBuilder b = new StringBuilder();
            char[] buf = new char[8192];
            for (int n; (n = r.read(buf)) > 0; ) b.append(buf, 0, n);
            return JsonParser.parseString(b.toString().replace("{base}", url())).getAsJsonObject();
        }
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] parts;
        final Handler h;

        Route(String method, String pattern, Handler h) {
            this.method = method;
            this.parts = pattern.split("/");
            this.h = h;
        }

        Map<String, String> match(String m, String[] path) {
            if (!method.equals("*") && !method.equals(m)) return null;
            if (path.length != parts.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            return vars;
        }
    }

    /** Registers a handler: method GET/POST/PUT/DELETE or * for any; {name} segments are captured. */
    static void on(String method, String pattern, Handler h) {
        ROUTES.add(new Route(method, pattern, h));
    }

    static final class Reply {
        final int status;
        final JsonObject body;

        Reply(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    /** A non-JSON answer (pictures and the pages the catalogue links to). */
    static final class Raw {
        final String type;
        final byte[] data;

        Raw(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    private static byte[] png() throws Exception {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, 0x9E9E9E);
        return png(img);
    }

    /** The picture as PNG bytes. */
    static byte[] png(java.awt.image.BufferedImage img) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    static final class Unauthorized extends RuntimeException {
    }

    /** A refusal with a message (envelope code non-zero). */
    static final class Refuse extends RuntimeException {
        final int code;

        Refuse(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static void serve(HttpExchange ex) {
        int status = 200;
        JsonObject body;
        Raw raw = null;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "").replaceAll("/+$", "");
            String[] segs = path.split("/");
            for (int i = 0; i < segs.length; i++) segs[i] = URLDecoder.decode(segs[i], "UTF-8");
            String m = ex.getRequestMethod();
            Req r = null;
            Handler h = null;
            Map<String, String> best = null;
            for (Route rt : ROUTES) {
                Map<String, String> vars = rt.match(m, segs);
                if (vars != null && (best == null || vars.size() < best.size())) {
                    best = vars;
                    h = rt.h;
                }
            }
            if (h != null) r = new Req(ex, best);
            if (h == null) {
                status = 404;
                body = envelope(404, "no such path: " + m + " " + path, null);
            } else {
                Object res;
                synchronized (Backend.class) {
                    res = h.handle(r);
                }
                if (res instanceof Raw) {
                    raw = (Raw) res;
                    body = null;
                } else if (res instanceof Reply) {
                    status = ((Reply) res).status;
                    body = ((Reply) res).body;
                } else {
                    body = envelope(0, "操作成功", res);
                }
            }
        } catch (Unauthorized u) {
            status = 401;
            body = envelope(401, "登录已过期，请重新登录", null);
        } catch (Refuse f) {
            body = envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            status = 500;
            body = envelope(500, String.valueOf(e), null);
        }
        try {
            byte[] out = raw != null ? raw.data : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", raw != null ? raw.type : "application/json;charset=UTF-8");
            ex.getResponseHeaders().set("Cache-Control", "no-cache, no-store");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception ignored) {
            ex.close();
        }
    }

    static JsonObject envelope(int code, String msg, Object object) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("object", object == null ? null : object instanceof JsonElement ? (JsonElement) object : GSON.toJsonTree(object));
        return o;
    }

    /** The envelope with extra top-level fields (for beans that read more than code/msg/object). */
    static Reply withFields(Object object, JsonObject extra) {
        JsonObject o = envelope(0, "操作成功", object);
        for (Map.Entry<String, JsonElement> e : extra.entrySet()) o.add(e.getKey(), e.getValue());
        return new Reply(200, o);
    }

    static Refuse refuse(String msg) {
        return new Refuse(1, msg);
    }

    // ---- small JSON and paging helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) o.add(k, null);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else if (v instanceof String) o.addProperty(k, (String) v);
        else o.add(k, GSON.toJsonTree(v));
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsLong();
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonArray array(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    /** One page of a list, by the request's pageNo (1-based; 0 is taken as 1) and pageSize. */
    static JsonArray page(List<JsonObject> all, Req r) {
        int size = r.i("pageSize", 10);
        int no = Math.max(1, r.i("pageNo", 1));
        int from = (no - 1) * size;
        List<JsonObject> l = from >= all.size() ? new ArrayList<JsonObject>() : all.subList(from, Math.min(all.size(), from + size));
        return array(l);
    }

    static JsonObject find(List<JsonObject> l, String key, String value) {
        for (JsonObject o : l) if (value != null && value.equals(str(o, key))) return o;
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String day(int plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    // ---- requests ----

    static final class Req {
        final HttpExchange ex;
        final Map<String, String> vars;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, List<byte[]>> files = new LinkedHashMap<>();
        JsonObject json;

        Req(HttpExchange ex, Map<String, String> vars) throws Exception {
            this.ex = ex;
            this.vars = vars;
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            ct = ct == null ? "" : ct.toLowerCase();
            if (body.length == 0) return;
            if (ct.startsWith("multipart/")) {
                parseMultipart(body, ct);
            } else if (ct.contains("json") || (body[0] == '{')) {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet())
                    if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parseForm(String q) throws Exception {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
                p.put(k, latin1(v));
            }
        }

        /** Text some screens send as UTF-8 bytes read as ISO-8859-1 (or raw in the URL): read back as UTF-8. */
        private static String latin1(String v) {
            boolean high = false;
            for (int i = 0; i < v.length(); i++) {
                if (v.charAt(i) > 0xFF) return v;
                high |= v.charAt(i) >= 0x80;
            }
            if (!high) return v;
            try {
                return StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(v.getBytes(StandardCharsets.ISO_8859_1))).toString();
            } catch (java.nio.charset.CharacterCodingException e) {
                return v;
            }
        }

        private void parseMultipart(byte[] body, String ct) {
            String boundary = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split("--" + boundary)) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h);
                String data = part.substring(h + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                String name = attr(head, "name");
                if (name == null) continue;
                if (attr(head, "filename") != null) {
                    List<byte[]> l = files.get(name);
                    if (l == null) files.put(name, l = new ArrayList<>());
                    l.add(data.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    p.put(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String attr(String head, String a) {
            int i = head.indexOf(" " + a + "=\"");
            if (i < 0) i = head.indexOf(";" + a + "=\"");
            if (i < 0) return null;
            int s = i + a.length() + 3;
            return head.substring(s, head.indexOf('"', s));
        }

        private static byte[] readAll(InputStream in) throws Exception {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return b.toByteArray();
        }

        String p(String k) {
            return p.get(k);
        }

        String v(String k) {
            return vars.get(k);
        }

        long vl(String k) {
            try {
                return Long.parseLong(vars.get(k));
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p.get(k).trim());
            } catch (Exception e) {
                return def;
            }
        }

        long l(String k, long def) {
            try {
                return Long.parseLong(p.get(k).trim());
            } catch (Exception e) {
                return def;
            }
        }

        double d(String k, double def) {
            try {
                return Double.parseDouble(p.get(k).trim());
            } catch (Exception e) {
                return def;
            }
        }

        /** Required parameter: refuses with a message when absent or blank. */
        String need(String k, String what) {
            String v = p.get(k);
            if (v == null || v.trim().isEmpty()) throw refuse(what + "不能为空");
            return v.trim();
        }

        /** The signed-in user, by the token in header authorization; else HTTP 401. */
        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new Unauthorized();
            return u;
        }

        JsonObject userOrNull() {
            String t = ex.getRequestHeaders().getFirst("authorization");
            if (t == null || t.isEmpty()) t = p.get("token");
            if (t == null || t.isEmpty()) return null;
            if (t.startsWith("Bearer ")) t = t.substring(7);
            Long id = store.tokens.get(t);
            return id == null ? null : Accounts.byId(id);
        }

        /** Keeps the i-th uploaded file under this name, for GET img/{name}; returns that URL. */
        String keep(int i, String name) {
            for (List<byte[]> l : files.values()) {
                if (i < l.size()) {
                    store.images.put(name, l.get(i));
                    break;
                }
                i -= l.size();
            }
            return Backend.url() + "img/" + name;
        }

        int fileCount() {
            int n = 0;
            for (List<byte[]> l : files.values()) n += l.size();
            return n;
        }
    }
}
