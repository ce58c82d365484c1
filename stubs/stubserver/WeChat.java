// Stand-in for WeChat's sign-in service (its OAuth API, which cannot be had here): the two calls net/WeChatApi makes, answered plainly from the code it is given.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * GET /sns/oauth2/access_token?code=… answers the openid "wx" + code and an access token for it;
 * GET /sns/userinfo?access_token=…&amp;openid=… answers that openid's nickname, sex, place and head
 * image. So a code names one WeChat user. Errors come as WeChat's {"errcode","errmsg"}; appid and
 * secret are not checked.
 */
final class WeChat {
    static JsonObject handle(String name, JsonObject query, String baseUrl) {
        JsonObject q = query == null ? new JsonObject() : query;
        if ("oauth2/access_token".equals(name)) {
            String code = s(q, "code");
            if (code.isEmpty()) return error(40029, "invalid code");
            String openId = "wx" + code;
            return obj("access_token", token(openId), "expires_in", 7200, "refresh_token", "refresh-" + openId,
                    "openid", openId, "scope", "snsapi_userinfo");
        }
        if ("userinfo".equals(name)) {
            String openId = s(q, "openid");
            if (openId.isEmpty() || !token(openId).equals(s(q, "access_token"))) return error(40001, "invalid access_token");
            return obj("openid", openId, "nickname", "微信" + openId.substring(2), "sex", 1 + (openId.length() & 1),
                    "country", "中国", "province", "广东", "city", "深圳", "headimgurl", baseUrl + "/img/" + openId + ".png",
                    "privilege", new JsonArray());
        }
        return error(40066, "invalid url");
    }

    private static String token(String openId) {
        return "token-" + openId;
    }

    private static JsonObject error(int code, String msg) {
        return obj("errcode", code, "errmsg", msg);
    }
}
