// Stand-in for the backend's database (the real backend cannot be had): the data files of stubs/server-data loaded into memory, plus the state the stub server keeps while it runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Data read from the JSON files at start, and the mutable state (users, sessions, codes, balances...). */
final class Store {
    static final long DAY = 24L * 3600 * 1000;
    final SecureRandom random = new SecureRandom();

    // read-only data
    final JsonObject config, blocks, vip, share, kdf, messages;
    final List<JsonObject> categories = new ArrayList<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final String appConfigCode;

    // state, changed by requests
    final Map<String, JsonObject> users = new LinkedHashMap<>();           // userId -> user
    final Map<String, String> sessions = new ConcurrentHashMap<>();        // userId -> cookie at login
    final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();      // phone -> {code, sentAt}
    final Set<String> cookies = Collections.newSetFromMap(new ConcurrentHashMap<>());
    final Map<String, JsonObject> pushTokens = new ConcurrentHashMap<>();  // cookie/device -> token row
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> incomes = new ArrayList<>();
    final List<JsonObject> redPackets = new ArrayList<>();
    final List<JsonObject> kdfOrders = new ArrayList<>();
    final Map<String, Integer> shareCounts = new HashMap<>();
    final Map<String, Set<String>> readMessages = new ConcurrentHashMap<>();         // userId -> message ids read
    final Map<String, Set<String>> sentTemplates = new ConcurrentHashMap<>();        // userId -> template ids sent
    final Map<String, JsonObject> payTrades = new LinkedHashMap<>();       // tradeId -> unpaid trade
    final Map<String, String> kdfTokens = new ConcurrentHashMap<>();       // token from getKdfLoginInfo -> userId
    final Map<String, String> kdfSessions = new ConcurrentHashMap<>();     // partner session token -> userId
    int nextUserId = 20001;

    Store(File dir, String baseUrl) throws IOException {
        config = load(dir, "config.json", baseUrl).getAsJsonObject();
        JsonObject prod = load(dir, "products.json", baseUrl).getAsJsonObject();
        for (JsonElement e : prod.getAsJsonArray("categories")) categories.add(e.getAsJsonObject());
        for (JsonElement e : prod.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(s(p, "itemId"), p);
        }
        blocks = load(dir, "blocks.json", baseUrl).getAsJsonObject();
        vip = load(dir, "vip.json", baseUrl).getAsJsonObject();
        share = load(dir, "share.json", baseUrl).getAsJsonObject();
        kdf = load(dir, "kdf.json", baseUrl).getAsJsonObject();
        messages = load(dir, "messages.json", baseUrl).getAsJsonObject();
        JsonObject people = load(dir, "users.json", baseUrl).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (JsonElement e : people.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            stamp(u, "registerDaysAgo", "registerTime", now);
            users.put(s(u, "userId"), u);
        }
        for (JsonElement e : people.getAsJsonArray("orders")) orders.add(stamp(e.getAsJsonObject(), "daysAgo", "time", now));
        for (JsonElement e : people.getAsJsonArray("income")) incomes.add(stamp(e.getAsJsonObject(), "daysAgo", "incomeTime", now));
        for (JsonElement e : people.getAsJsonArray("redPackets")) redPackets.add(e.getAsJsonObject());
        for (JsonElement e : kdf.getAsJsonArray("orders")) kdfOrders.add(stamp(e.getAsJsonObject(), "daysAgo", "time", now));
        appConfigCode = hash(config.get("appConfig").toString()).substring(0, 8);
    }

    private static JsonElement load(File dir, String name, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        return new JsonParser().parse(text.replace("${base}", baseUrl));
    }

    /** Turns a relative day count of the data file into a date text, so the data never goes stale. */
    private static JsonObject stamp(JsonObject o, String daysKey, String timeKey, long now) {
        if (o.has(daysKey)) o.addProperty(timeKey, fmt(now - (long) (o.get(daysKey).getAsDouble() * DAY)));
        return o;
    }

    // ---------- users and sessions ----------

    synchronized JsonObject userByField(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject u : users.values()) if (value.equals(s(u, field))) return u;
        return null;
    }

    synchronized JsonObject createUser(String phone, String openId, String nick, String head) {
        JsonObject u = new JsonObject();
        String id = String.valueOf(nextUserId++);
        u.addProperty("userId", id);
        u.addProperty("phone", phone == null ? "" : phone);
        u.addProperty("openId", openId == null ? "" : openId);
        u.addProperty("nick", nick != null && !nick.isEmpty() ? nick
                : "用户" + (phone != null && phone.length() >= 4 ? phone.substring(phone.length() - 4) : id));
        u.addProperty("headImg", head != null && !head.isEmpty() ? head : s(config, "defaultHead"));
        u.addProperty("level", "");
        u.addProperty("inviteCode", newInviteCode());
        u.addProperty("inviterId", "");
        u.addProperty("registerTime", fmt(System.currentTimeMillis()));
        u.addProperty("saleBalance", "0.00");
        u.addProperty("manageBalance", "0.00");
        u.addProperty("wechatName", "");
        u.addProperty("wechatNameFlag", "0");
        users.put(id, u);
        return u;
    }

    private String newInviteCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(letters.charAt(random.nextInt(letters.length())));
            if (userByField("inviteCode", sb.toString()) == null) return sb.toString();
        }
    }

    /** The logged-in user of a request: a known user with a session whose cookie matches (when both are set). */
    JsonObject sessionUser(String userId, String cookie) {
        if (userId == null || userId.isEmpty()) return null;
        String sessionCookie = sessions.get(userId);
        if (sessionCookie == null) return null;
        if (!sessionCookie.isEmpty() && cookie != null && !cookie.isEmpty() && !sessionCookie.equals(cookie)) return null;
        synchronized (this) {
            return users.get(userId);
        }
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---------- small JSON helpers ----------

    static String s(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String key) {
        return num(s(o, key));
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format("%.2f", Math.round(v * 100) / 100.0);
    }

    /** Builds an object from key/value pairs; values may be String, Number, JsonElement, List or null (left out). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v == null) return;
        o.add(key, elem(v));
    }

    static JsonElement elem(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive(String.valueOf(v)); // numbers travel as text
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object x : (Iterable<?>) v) a.add(elem(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** An ActionEvent: eventType, arg, args, needLogin. */
    static JsonObject ev(String type, String arg, String... args) {
        JsonObject e = obj("eventType", type, "arg", arg);
        if (args.length > 0) {
            JsonArray a = new JsonArray();
            for (String x : args) a.add(x);
            e.add("args", a);
        }
        return e;
    }

    static JsonObject copy(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    static String hash(String text) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : h) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app passes phone numbers, names, accounts and amounts through BitmapUtil.encode/encrypt, whose
     * transform is not in the tree. A value that already reads as plain text is taken as it is; else a
     * Base64 reading that gives printable text is taken.
     */
    static String plain(String v) {
        if (v == null) return "";
        if (v.matches("[0-9.+\\- ]*") || !v.matches("[A-Za-z0-9+/_=-]+") || v.length() % 4 == 1) return v;
        for (Base64.Decoder dec : new Base64.Decoder[] {Base64.getDecoder(), Base64.getUrlDecoder()}) {
            try {
                String t = new String(dec.decode(v), StandardCharsets.UTF_8);
                if (!t.isEmpty() && t.codePoints().allMatch(c -> c >= 0x20 && c != 0xFFFD)) return t;
            } catch (IllegalArgumentException ignored) {
                // not Base64: plain text
            }
        }
        return v;
    }

    static Set<String> setOf(Map<String, Set<String>> m, String key) {
        return m.computeIfAbsent(key, k -> ConcurrentHashMap.newKeySet());
    }
}
