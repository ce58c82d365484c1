// Stand-in for the app's backend at ApiConfig.URL_API, its report server (URL_REPORT), the partner (KDF) SDK server and WeChat's sign-in API (WeChatApi.URL), which cannot be had: a small loopback HTTP server on the JDK's HttpServer and gson.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Answers every operationType of the app (shared/gaps/data.md §2) from the data files in
 * stubs/server-data and its own in-memory state. All operations share one endpoint: a POST on any
 * path whose body is the request's JSON, or a form with requestData=&lt;json&gt; (sign is not checked).
 */
public final class StubServer {
    private final HttpServer http;
    private ExecutorService pool;
    private final String baseUrl;
    final Store store;
    private final Map<String, Function<Req, JsonObject>> ops = new HashMap<>();
    private final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> kdfPosts = Collections.synchronizedList(new ArrayList<>());

    private StubServer(int port, File dataDir) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(dataDir, baseUrl);
        ShopOps.register(this);
        AccountOps.register(this);
        http.createContext("/", this::handle);
        http.setExecutor(pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 takes any free port. Data from -Dstubserver.data (default stubs/server-data). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port, new File(System.getProperty("stubserver.data", "stubs/server-data")));
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Report posts received (operationType report, reportError and the other report* operations). */
    public List<JsonObject> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    /** Publishes a release: queryAppVersion offers it from now on to older app versions. */
    public void publishVersion(String latestVersion) {
        store.config.getAsJsonObject("appVersion").addProperty("latestVersion", latestVersion);
    }

    /** The last SMS code sent to a phone and not used yet (what the user reads off the SMS), or null. */
    public String smsCode(String phone) {
        String[] sent = store.smsCodes.get(phone);
        return sent == null ? null : sent[0];
    }

    /** Bodies posted to the partner (KDF) SDK endpoints. */
    public List<JsonObject> kdfPosts() {
        synchronized (kdfPosts) {
            return new ArrayList<>(kdfPosts);
        }
    }

    void op(String operationType, Function<Req, JsonObject> handler) {
        ops.put(operationType, handler);
    }

    void kdfPost(JsonObject body) {
        kdfPosts.add(body);
    }

    void report(JsonObject body) {
        reports.add(body);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8680;
        StubServer s = start(port);
        System.out.println("stub server listening on " + s.baseUrl() + " (data: "
                + new File(System.getProperty("stubserver.data", "stubs/server-data")).getAbsolutePath() + ")");
        Thread.currentThread().join();
    }

    // ---------- HTTP ----------

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            String method = x.getRequestMethod();
            if (path.startsWith("/img/")) {
                send(x, 200, "image/png", Png.solid(path.substring(5)));
            } else if (path.startsWith("/crawl/")) {
                // an item's page for the detail crawl: its crawlImages as <img> tags
                StringBuilder html = new StringBuilder("<html><body>");
                JsonObject p = store.products.get(path.substring(7));
                if (p != null && p.has("crawlImages")) {
                    for (JsonElement e : p.getAsJsonArray("crawlImages")) html.append("<img src=\"").append(e.getAsString()).append("\">");
                }
                send(x, 200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/kdf/")) {
                sendJson(x, Kdf.handle(this, path.substring(5), parse(readBody(x), null),
                        x.getRequestHeaders().getFirst("x-user-session")));
            } else if (path.startsWith("/sns/")) {
                sendJson(x, WeChat.handle(path.substring(5), parse("", x.getRequestURI().getRawQuery()), baseUrl));
            } else if (path.startsWith("/s/writecookie")) {
                // cookie hand-off page (data.md §3.4): go on to redirectUrl
                JsonObject data = parse("", x.getRequestURI().getRawQuery());
                String to = data == null ? "" : Store.s(data, "redirectUrl");
                x.getResponseHeaders().add("Location", to.isEmpty() ? "/" : to);
                send(x, 302, "text/plain", new byte[0]);
            } else if ("POST".equals(method)) {
                JsonObject req = parse(readBody(x), x.getRequestURI().getRawQuery());
                sendJson(x, dispatch(req, path));
            } else {
                send(x, 200, "text/plain; charset=utf-8", ("stub backend; POST operations to " + baseUrl + "/\n")
                        .getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(x, error(500, "服务异常"));
        } finally {
            x.close();
        }
    }

    JsonObject dispatch(JsonObject body, String path) {
        if (body == null) return error(400, "无法解析请求");
        String type = Store.s(body, "operationType");
        if (type.isEmpty()) {
            if (path.contains("report")) { // a bare post at a report path
                report(body);
                return envelope(new JsonObject(), null, false);
            }
            return error(400, "缺少operationType");
        }
        Function<Req, JsonObject> h = ops.get(type);
        if (h == null) return error(404, "未知操作 " + type);
        Req r = new Req(this, body);
        JsonObject out = h.apply(r);
        if (out.has("resultStatus")) return out; // an error envelope made by the handler
        return envelope(out, r.loggedIn, r.needLogout);
    }

    private JsonObject envelope(JsonObject out, JsonObject user, boolean needLogout) {
        out.addProperty("resultStatus", 200);
        out.addProperty("needLogout", needLogout ? "1" : "0");
        out.add("checkCode", Store.obj("appConfigCode", store.appConfigCode));
        if (user != null) out.add("redPoint", AccountOps.redPoint(this, user));
        return out;
    }

    JsonObject error(int status, String msg) {
        JsonObject o = Store.obj("msg", msg, "errorMsg", msg, "needLogout", "0");
        o.addProperty("resultStatus", status);
        return o;
    }

    private static String readBody(HttpExchange x) throws IOException {
        InputStream in = x.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A JSON body, or a form (body or query) holding requestData=&lt;json&gt; or plain fields. */
    static JsonObject parse(String body, String query) {
        String text = body == null ? "" : body.trim();
        try {
            if (text.startsWith("{")) return new JsonParser().parse(text).getAsJsonObject();
            String form = !text.isEmpty() ? text : query == null ? "" : query;
            JsonObject fields = new JsonObject();
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                fields.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            String data = Store.s(fields, "requestData");
            if (!data.isEmpty()) return new JsonParser().parse(data).getAsJsonObject();
            return text.isEmpty() && fields.size() == 0 ? new JsonObject() : fields;
        } catch (Exception e) {
            return null;
        }
    }

    private static void sendJson(HttpExchange x, JsonObject o) throws IOException {
        send(x, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, int status, String type, byte[] bytes) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = x.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** One request: its fields, and who sent it. */
    static final class Req {
        final StubServer server;
        final Store store;
        final JsonObject body;
        JsonObject loggedIn;
        boolean needLogout;

        Req(StubServer server, JsonObject body) {
            this.server = server;
            this.store = server.store;
            this.body = body;
            loggedIn = store.sessionUser(p("userId"), p("cookie"));
            // the app thinks it is logged in but the session is unknown here: tell it to log out
            needLogout = loggedIn == null && !p("userId").isEmpty();
        }

        String p(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int pageNo() {
            int n = (int) Store.num(p("pageNo"));
            return n < 1 ? 1 : n;
        }

        /** The user for an operation that needs a login; null (and needLogout) when there is none. */
        JsonObject user() {
            if (loggedIn == null) needLogout = true;
            return loggedIn;
        }
    }

    /** Puts one page of rows into out under listKey, with pageNo and totalPage as text. */
    static void page(JsonObject out, String listKey, List<JsonObject> rows, int pageNo, int size) {
        int total = Math.max(1, (rows.size() + size - 1) / size);
        List<JsonObject> pageRows = new ArrayList<>();
        for (int i = (pageNo - 1) * size; i < Math.min(rows.size(), pageNo * size); i++) pageRows.add(rows.get(i));
        out.add(listKey, Store.elem(pageRows));
        out.addProperty("pageNo", String.valueOf(pageNo));
        out.addProperty("totalPage", String.valueOf(total));
    }
}
