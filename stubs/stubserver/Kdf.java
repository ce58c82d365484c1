// Stand-in for the partner (KDF) SDK's server (com/android/sdklibrary/network, data.md §3.8): its five endpoints under /kdf/.
package stubserver;

import com.google.gson.JsonObject;

/**
 * The SDK posts JSON to session.AppConfig.buildUrl(path) and expects
 * {"statusInfo":{"code":successCode,"message":...}, ...}. The path constants, buildUrl and successCode
 * live in the missing session.AppConfig and are not determinable from the tree, so this server takes
 * POST /kdf/&lt;name&gt; where name contains serverTime, logout, partnerAuth, uploadAppInfo or
 * insertRecord (case-insensitive), and its success code is -Dstubserver.kdfSuccessCode (default "0000").
 * Any method on /kdf/page/&lt;name&gt; stands for the partner's pages that KdfManager.open* show.
 */
final class Kdf {
    static String successCode() {
        return System.getProperty("stubserver.kdfSuccessCode", "0000");
    }

    static JsonObject handle(StubServer server, String name, JsonObject body, String sessionHeader) {
        Store st = server.store;
        if (name.startsWith("page/")) {
            // the partner's pages that KdfManager.open* show (home, card, bankCrawl, query, user, help, agreement)
            return status(successCode(), "合作方页面 " + name.substring(5));
        }
        if (body == null) return status("4000", "请求格式错误");
        server.kdfPost(body);
        String n = name.toLowerCase();
        long now = System.currentTimeMillis();
        if (n.contains("servertime")) {
            JsonObject o = status(successCode(), "成功");
            o.addProperty("time", now);
            return o;
        }
        if (n.contains("partnerauth")) {
            // encrypt is the token this server issued in getKdfLoginInfo
            String userId = st.kdfTokens.get(Store.s(body, "encrypt"));
            if (userId == null) return status("1001", "授权信息无效");
            String token = st.randomHex(16);
            st.kdfSessions.put(token, userId);
            JsonObject o = status(successCode(), "授权成功");
            JsonObject session = new JsonObject();
            session.addProperty("userID", "kdf" + userId);
            session.addProperty("openUserID", userId);
            session.addProperty("token", token);
            session.addProperty("timestamp", now); // the server's clock, which the SDK keeps counting on
            o.add("session", session);
            return o;
        }
        if (n.contains("logout")) {
            String token = field(sessionHeader, "token");
            if (token.isEmpty() || st.kdfSessions.remove(token) == null) return status("1002", "会话不存在");
            return status(successCode(), "已退出");
        }
        if (n.contains("uploadappinfo")) {
            return body.has("monitorInfo") ? status(successCode(), "已记录") : status("4001", "缺少monitorInfo");
        }
        if (n.contains("insertrecord")) {
            return body.has("htmlRecord") ? status(successCode(), "已记录") : status("4001", "缺少htmlRecord");
        }
        return status("4004", "未知接口 " + name);
    }

    /** Reads one part of "token=<t>;userID=<uid>;timestamp=<ms>". */
    private static String field(String header, String key) {
        if (header == null) return "";
        for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(key)) return kv[1];
        }
        return "";
    }

    private static JsonObject status(String code, String message) {
        JsonObject o = new JsonObject();
        o.add("statusInfo", Store.obj("code", code, "message", message));
        return o;
    }
}
