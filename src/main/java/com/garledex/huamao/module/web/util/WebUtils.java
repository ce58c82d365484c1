/*
 * Helpers for the in-app WebView: turning a URL into a signed cookie-writing request, checking and
 * loading web URLs, building and running JavaScript calls, merging query strings into a URL, and
 * launching other apps by package name or deep link. All methods are static and keep no state of
 * their own. The cookie URL is built from the config, login and device caches at the moment of the
 * call. The launch helpers catch failures and report them as a false return instead of throwing.
 */
package com.garledex.huamao.module.web.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.data.cache.AppConfigCache;
import com.garledex.huamao.data.cache.LoginCache;
import com.garledex.huamao.data.network.ApiSigner;
import com.garledex.huamao.log.Logger;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.net.URLEncoder;

public class WebUtils {

    /**
     * The url comes back unchanged unless the config cache accepts it and it starts with http. In
     * that case it is replaced by a request to a fixed cookie-writing endpoint, which carries the
     * original as redirectUrl. Empty session and device values are sent as empty strings, so every
     * key is present in the JSON.
     */
    public static String buildCookieUrl(String url) {
        if (AppConfigCache.getInstance().isCookieWhite(url)) {
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                JsonObject postData = new JsonObject();
                postData.addProperty("redirectUrl", url);
                postData.addProperty("cookie", TextUtils.isEmpty(DeviceInfo.getCookie()) ? "" : DeviceInfo.getCookie());
                postData.addProperty("userId", TextUtils.isEmpty(LoginCache.getInstance().getUserId()) ? "" : LoginCache.getInstance().getUserId());
                postData.addProperty("product", TextUtils.isEmpty(DeviceInfo.getProduct()) ? "" : DeviceInfo.getProduct());
                postData.addProperty("version", TextUtils.isEmpty(DeviceInfo.getVersion()) ? "" : DeviceInfo.getVersion());
                postData.addProperty("platform", TextUtils.isEmpty(DeviceInfo.getPlatform()) ? "" : DeviceInfo.getPlatform());
                String requestData = postData.toString();
                // The signature covers the exact JSON text that is then URL-encoded as
                // requestData, so that text must not change between signing and encoding.
                String sign = ApiSigner.sign(requestData + "");
                // The one-argument URLEncoder.encode uses the platform default charset, and the
                // sign value is appended without encoding.
                String params = "sign=" + sign + "&requestData=" + URLEncoder.encode(requestData);
                url = "https://wap2.shop.example/s/writecookie?" + params;
            }
        }
        return url;
    }

    public static void loadBlank(WebView webView, String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            if ("".equals(url)) {
                webView.loadUrl("");
            }
        }
    }

    /**
     * A URL passes if either Android's WEB_URL pattern or URLUtil's validity check accepts it, so
     * the test is the looser of the two.
     */
    public static boolean isWebUrl(String url) {
        return Patterns.WEB_URL.matcher(url).matches() || URLUtil.isValidUrl(url);
    }

    public static void loadUrlIfValid(WebView webView, String url) {
        if (webView != null && isWebUrl(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Loads js as a javascript: URL, adding that prefix when it is missing. When js has no opening
     * parenthesis it is taken as a function name and the args are added as single-quoted strings.
     * For example, "show" with args "a" and "b" becomes javascript:show('a','b'), and "show" with
     * no args becomes javascript:show().
     */
    public static void callJs(WebView webView, String js, String... args) {
        if (webView != null && ValidationUtils.isNotEmpty(js)) {
            if (!js.contains("(") && !js.contains("(")) {
                StringBuilder builder = new StringBuilder();
                builder.append(js).append("(");
                if (args != null && args.length > 0) {
                    // Backslashes are doubled before quotes and line breaks are escaped, so the
                    // backslashes added by those later steps are not doubled again. A null arg is
                    // appended by StringBuilder as the text null.
                    for (String arg : args) {
                        // escape so an argument cannot close the quoted JS string
                        String escaped = arg == null ? null : arg.replace("\\", "\\\\")
                                .replace("'", "\\'")
                                .replace("\n", "\\n")
                                .replace("\r", "\\r");
                        builder.append("'").append(escaped).append("',");
                    }
                    // Drops the comma after the last argument; this step is reached only when at
                    // least one arg was added.
                    builder.deleteCharAt(builder.lastIndexOf(","));
                }
                builder.append(")");
                js = builder.toString();
            }
            if (!js.startsWith("javascript:")) {
                js = "javascript:" + js;
            }
            webView.loadUrl(js);
        }
    }

    /**
     * Puts query right after the path, ahead of any parameters already on originUrl. The URL is
     * split at the first ?, or at the first # when there is no ?, and the tail is joined back with
     * ? or &. For example, a/p?x=1 with y=2 gives a/p?y=2&x=1. A null or empty originUrl is
     * returned unchanged.
     */
    public static String appendQuery(String originUrl, String query) {
        if (!TextUtils.isEmpty(originUrl)) {
            String pureUrl = "";
            String queryPos = "";
            int queryStart = originUrl.indexOf('?');
            if (queryStart != -1) {
                pureUrl = originUrl.substring(0, queryStart);
                queryPos = originUrl.substring(queryStart + 1, originUrl.length());
            } else {
                int hashStart = originUrl.indexOf('#');
                if (hashStart != -1) {
                    pureUrl = originUrl.substring(0, hashStart);
                    queryPos = originUrl.substring(hashStart, originUrl.length());
                } else {
                    pureUrl = originUrl;
                }
            }

            if (!TextUtils.isEmpty(query)) {
                pureUrl += "?" + query;
            }

            if (!TextUtils.isEmpty(queryPos)) {
                // A ? is added only when no query was inserted before the tail; otherwise the tail
                // joins with &.
                if (pureUrl.indexOf('?') == -1) {
                    pureUrl += "?";
                } else {
                    pureUrl += "&";
                }
                pureUrl += queryPos;
            }
            return pureUrl;
        }
        return originUrl;
    }

    /**
     * Splits and rejoins the URL the same way appendQuery does, and runs the key and value
     * formatting step only when both are non-empty.
     */
    public static String appendFormattedQuery(String originUrl, String key, String value) {
        if (!TextUtils.isEmpty(originUrl)) {
            String pureUrl = "";
            String queryPos = "";
            int queryStart = originUrl.indexOf('?');
            if (queryStart != -1) {
                pureUrl = originUrl.substring(0, queryStart);
                queryPos = originUrl.substring(queryStart + 1, originUrl.length());
            } else {
                int hashStart = originUrl.indexOf('#');
                if (hashStart != -1) {
                    pureUrl = originUrl.substring(0, hashStart);
                    queryPos = originUrl.substring(hashStart, originUrl.length());
                } else {
                    pureUrl = originUrl;
                }
            }

            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                pureUrl += String.format("", key, value);
            }

            if (!TextUtils.isEmpty(queryPos)) {
                if (pureUrl.indexOf('?') == -1) {
                    pureUrl += "?";
                } else {
                    pureUrl += "&";
                }
                pureUrl += queryPos;
            }
            return pureUrl;
        }
        return originUrl;
    }

    /**
     * Starts the launch intent the package manager returns for packageName, and reports whether
     * startActivity completed without throwing. It returns false without trying when the context
     * is not alive or the name is empty. Any exception is logged and makes the result false.
     */
    public static boolean openApp(@NonNull Context context, @NonNull String packageName) {
        boolean result = false;
        if (ValidationUtils.isContextAlive(context) && ValidationUtils.isNotEmpty(packageName)) {
            result = true;
            try {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                context.startActivity(intent);
            } catch (Exception e) {
                result = false;
                Logger.d("openApp openAppWithPackageName fail : app is not found , packageName %s", packageName);
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Opens deepLink with an ACTION_VIEW intent only when some activity resolves it, and returns
     * whether it was started.
     */
    public static boolean openDeepLink(@NonNull Context context, @NonNull String deepLink) {
        boolean result = false;
        if (ValidationUtils.isNotEmpty(deepLink)) {
            result = true;
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(deepLink));
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    // NEW_TASK allows the start from a context that is not an Activity.
                    // RESET_TASK_IF_NEEDED lets the system reset the target's task if that task is
                    // brought forward.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    context.startActivity(intent);
                } else {
                    result = false;
                    Logger.d("openApp openAppWithDeepLink fail : app is not found , deepLink %s", deepLink);
                }
            } catch (Exception e) {
                result = false;
                e.printStackTrace();
                Logger.d("openApp openAppWithDeepLink fail : app is not found , deepLink %s", deepLink);
            }
        }
        return result;
    }
}
