/*
 * Turns an action, given either as a URI or as an ActionEvent, into a navigation request inside
 * the app. parseUri reads the URI host as the event type and reads its query parameters into an
 * ActionEvent. dispatchEvent maps each event type to a path and query parameters on one fixed
 * https URI and appends the login and page flags. It then either hands that URI to LoadActivity in
 * a new task or navigates to it through TfRouter. Both methods are static and keep no state, and
 * exceptions in the launch step are reported through ErrorReporter rather than thrown.
 */
package com.garledex.huamao.control;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.log.Logger;
import com.garledex.huamao.module.load.LoadActivity;
import com.garledex.huamao.sdk.exception.SdkException;
import com.garledex.huamao.sdk.router.TfRouter;
import com.garledex.huamao.sdk.util.ErrorReporter;
import com.garledex.huamao.sdk.util.ImageTypeUtils;
import com.garledex.huamao.sdk.util.JsonUtils;
import com.belvara.android.router.facade.RouteRequest;
import com.belvara.android.router.facade.callback.NavigationCallback;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 页面调整跳转
 */

public class EventRouter {
    /**
     * Returns null for a null URI. Otherwise the host becomes the event type, and a missing
     * mobilePage parameter becomes an empty string, so the event never carries null there.
     */
    public static ActionEvent parseUri(Uri uri) {
        if (uri != null) {
            String type = uri.getHost();
            String arg = uri.getQueryParameter("");
            ArrayList<String> args = new ArrayList<>();
            String argsStr = uri.getQueryParameter("");
            if (!TextUtils.isEmpty(argsStr)) {
                // The limit -1 keeps trailing empty fields, so "a,,b," yields four items: "a", "",
                // "b", "". An empty or missing parameter leaves the list empty but never null.
                args.addAll(Arrays.asList(argsStr.split(",", -1)));
            }
            String needLoginStr = uri.getQueryParameter("needlogin");
            String from = uri.getQueryParameter("mobilePage");
            boolean needLogin = ImageTypeUtils.toBoolean(needLoginStr);
            return new ActionEvent(type, arg, args, needLogin, from == null ? "" : from);
        }
        return null;
    }

    /**
     * 根据事件类型进入对应的tab页面或着activity
     *
     * @param isLoad
     */
    public static void dispatchEvent(Context context, boolean isLoad, String from, String fromId, ActionEvent event) {
        // Stops with only a log line when there is no context, no event or an empty event type, so
        // nothing below has to check these.
        if (context == null || event == null || TextUtils.isEmpty(event.eventType)) {
            Logger.info("handleEvent error");
            return;
        }

        String eventType = event.eventType;
        String arg = event.arg;
        ArrayList<String> args = event.args;
        String mobilePage = event.mobilePage;
        boolean needLogin = event.isLoginRequired();

        Logger.info("handleEventByRouter isLoad: %s , eventType: %s , arg: %s , from: %s , fromId: %s , mobilePage: %s ",
                isLoad, eventType, arg, from, fromId, mobilePage);

        // Every route starts from the same scheme and authority, and the event type picks the path
        // segment and its own query parameters. The switch has no default, so an unlisted type
        // gets no path and carries only the two flags appended after the switch.
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https")
                .authority("router.app.example");
        switch (eventType) {
            case "wcp": {
                builder.appendPath("wcp");
                builder.appendQueryParameter("pasteboard", arg);
                // Optional extras are taken from args by position and added only when the list is
                // long enough, so a null or short list just omits them.
                if (args != null && args.size() > 0) {
                    builder.appendQueryParameter("key_wechat_title", args.get(0));
                }
                break;
            }

            case "wl": {
                String mobilePageParams = "push";
                String url = arg;
                if (mobilePageParams.equals(mobilePage)) {
                    url = url + (url.contains("?") ? "&" : "?") + "mobilePage=push";
                }
                builder.appendPath("wl");
                builder.appendQueryParameter("url", url);
                if (args != null && args.size() > 0) {
                    builder.appendQueryParameter("title", args.get(0));
                }
                break;
            }

            case "bw":
                builder.appendPath("bw");
                builder.appendQueryParameter("url", arg);
                if (args != null && args.size() > 0) {
                    builder.appendQueryParameter("title", args.get(0));
                }
                break;
            case "tbw":
                builder.appendPath("tbw");
                builder.appendQueryParameter("url", arg);
                if (args != null && args.size() > 0) {
                    builder.appendQueryParameter("title", args.get(0));
                }
                break;
            case "ol":
                builder.appendPath("ol");
                break;
            case "mc":
                builder.appendPath("mc");
                break;
            case "mi":
                builder.appendPath("mi");
                break;

            case "pdd":
                builder.appendPath("pdd");
                break;

            case "gp":
                // The blank segment only adds "/", so "gp" arrives at the "sw" route below.
                builder.appendPath("");
                // 没有 break，继续执行 "sw" 分支

            case "sw":
                builder.appendPath("sw");
                if (args != null && args.size() > 0) {
                    // The whole args list is serialized to JSON as one parameter rather than read
                    // by position; without args the parameter is absent.
                    builder.appendQueryParameter("urls", JsonUtils.listToJson(args));
                }
                break;
            case "od":
                builder.appendPath("od");
                builder.appendQueryParameter("extra_tradeid", arg);
                break;
            case "bgv":
                builder.appendPath("bgv");
                builder.appendQueryParameter("extra_privilegetype", arg);
                break;
            case "bv":
                builder.appendPath("bv");
                builder.appendQueryParameter("item", arg);
                break;
            case "st":
                builder.appendPath("st");
                builder.appendQueryParameter("key_show_toast", arg);
                break;
            case "ctp":
                builder.appendPath("ctp");
                builder.appendQueryParameter("key_copy_content", arg);
                break;
            case "mt":
                builder.appendPath("mt");
                break;
            case "iid":
                String itemId = arg;
                builder.appendPath("iid");
                builder.appendQueryParameter("itemId", itemId);
                break;

            case "kw":
                String keyword = arg;
                builder.appendPath("kw");
                builder.appendQueryParameter("keyword", keyword);
                // sortType comes from the first arg and searchType from the second, and each is
                // checked on its own, so a single arg adds only sortType.
                if (args != null && args.size() > 0) {
                    builder.appendQueryParameter("sortType", args.get(0));
                }
                if (args != null && args.size() > 1) {
                    builder.appendQueryParameter("searchType", args.get(1));
                }
                break;
            case "sr":
                builder.appendPath("sr");
                break;
            case "tac":
                String authUrl = arg;
                builder.appendPath("tac");
                builder.appendQueryParameter("authUrl", authUrl);
                if (args != null && args.size() > 0) {
                    builder.appendQueryParameter("redirectSkipEvent", args.get(0));
                }
                break;
            case "bcj":
                String skipParameter = arg;
                builder.appendPath("bcj");
                builder.appendQueryParameter("skipParameter", skipParameter);
                // desc and tips are added together only when both are present; a single arg adds
                // neither.
                if (args != null && args.size() >= 2) {
                    builder.appendQueryParameter("desc", args.get(0));
                    builder.appendQueryParameter("tips", args.get(1));
                }
                break;
            case "bcw":
                String tbUrl = arg;
                builder.appendPath("bcw");
                builder.appendQueryParameter("url", tbUrl);
                if (args != null && args.size() > 0) {
                    builder.appendQueryParameter("title", args.get(0));
                }
                break;

            case "sh": {
                String copyContent = arg;
                builder.appendPath("sh");
                builder.appendQueryParameter("content", copyContent);
                builder.appendQueryParameter("sharedItemListJson", args.get(0));
                // sharedId is optional and comes from the second arg when there is one.
                if (args.size() > 1) {
                    builder.appendQueryParameter("sharedId", args.get(1));
                }
                break;
            }

            case "inv":
                builder.appendPath("inv");
                break;
            case "dm":
                builder.appendPath("dm");
                break;
            case "rp":
                builder.appendPath("rp");
                break;
            case "piid":
                builder.appendPath("piid");
                builder.appendQueryParameter("itemId", arg);
                break;
            case "fd":
                builder.appendPath("fd");
                builder.appendQueryParameter("fansUserId", arg);
                if (args != null && args.size() > 0) {
                    builder.appendQueryParameter("title", args.get(0));
                }
                break;

            case "fl": {
                builder.appendPath("fl");
                break;
            }
            case "vbr": {
                builder.appendPath("vbr");
                builder.appendQueryParameter("tradeNo", arg);
                if (args != null && args.size() > 0) {
                    builder.appendQueryParameter("chargeType", args.get(0));
                }
                break;
            }
            case "kdfh":
                builder.appendPath("kdfh");
                break;
            case "kdfo":
                builder.appendPath("kdfo");
                break;
            case "tj": {
                builder.appendPath("tj");
                builder.appendQueryParameter("tab", arg);
                break;
            }
            case "se": {
                builder.appendPath("se");
                builder.appendQueryParameter("searchType", arg);
                break;
            }
            case "cl": {
                builder.appendPath("cl");
                builder.appendQueryParameter("", arg);
                break;
            }
            case "is": {
                builder.appendPath("is");
                builder.appendQueryParameter("itemId", arg);
                if (args != null && args.size() > 0) {
                    builder.appendQueryParameter("type", args.get(0));
                }
                break;
            }
        }

        builder.appendQueryParameter("hmksNeedLogin", needLogin ? "1" : "0");
        builder.appendQueryParameter("hmksMobilePage", mobilePage);
        String router = builder.build().toString();

        Logger.info("handleEventByRouter router: " + router);

        try {
            // When isLoad is false, the URI is not routed here. LoadActivity is started as a
            // launcher entry and receives the URI in the "router" extra. FLAG_ACTIVITY_NEW_TASK is
            // needed because the context may not be an activity. Otherwise TfRouter navigates
            // directly and passes from and fromId along.
            if (!isLoad) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setClass(context, LoadActivity.class);
                intent.putExtra("router", router);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                Logger.info("handleEventByRouter router main");
            } else {
                TfRouter.build(context, router, from, fromId).navigate(
                        new NavigationCallback() {
                            @Override
                            public void onArrival(RouteRequest request) {

                            }

                            // A navigation failure is reported with the full URI so the failing
                            // route can be identified; an interruption is reported without it.
                            @Override
                            public void onError(RouteRequest request, Throwable error) {
                                ErrorReporter.getInstance().report(new SdkException("Router onFail: " + router, error));
                            }

                            @Override
                            public void onInterrupt(RouteRequest request, Throwable error) {
                                ErrorReporter.getInstance().report(new SdkException("Router onInterrupt", error));
                            }
                        });
            }
        } catch (Exception e) {
            // Any exception from starting the activity or from navigation is printed and reported,
            // not rethrown, so callers such as the push service carry on.
            e.printStackTrace();
            ErrorReporter.getInstance().report(new SdkException("Router catch Exception", e));
        }

    }
}
