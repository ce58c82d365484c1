// Stand-in for the backend's start-up, shop and search operations (data.md §2.2): config, home, channels, search, item details, sharing, reports.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubserver.Store.copy;
import static stubserver.Store.d;
import static stubserver.Store.ev;
import static stubserver.Store.money;
import static stubserver.Store.obj;
import static stubserver.Store.s;

final class ShopOps {
    private static final int PAGE = 6;
    /** What ItemCrawlTask runs on the crawl page: the src of every <img>, as an array. */
    static final String CRAWL_JS = "(function(){var a=[],l=document.getElementsByTagName('img');"
            + "for(var i=0;i<l.length;i++)a.push(l[i].src);return a;})()";

    static void register(StubServer sv) {
        Store st = sv.store;

        sv.op("getCookie", r -> {
            String cookie = "ck" + st.randomHex(12);
            st.cookies.add(cookie);
            return obj("cookie", cookie);
        });

        sv.op("queryAppVersion", r -> {
            JsonObject v = st.config.getAsJsonObject("appVersion");
            String latest = s(v, "latestVersion");
            boolean older = compareVersions(r.p("version"), latest) < 0;
            boolean force = older && compareVersions(r.p("version"), s(v, "minVersion")) < 0;
            return obj("updateVersion", latest,
                    "updateUrl", older ? s(v, "updateUrl") : "",
                    "updateTitle", older ? s(v, "updateTitle").replace("{v}", latest) : "",
                    "isUpdateForce", force ? "1" : "0");
        });

        sv.op("queryAppConfig", r -> st.config.getAsJsonObject("appConfig").deepCopy());

        sv.op("reportPushToken", r -> {
            String key = r.p("cookie").isEmpty() ? r.p("deviceId") : r.p("cookie");
            JsonObject row = obj("storedToken", r.p("token"), "storedType", r.p("type"), "storedPushState", r.p("pushState"));
            if (!r.p("token").isEmpty()) st.pushTokens.put(key, row);
            JsonObject kept = st.pushTokens.get(key);
            return kept == null ? obj("storedToken", "", "storedType", "", "storedPushState", "") : kept.deepCopy();
        });

        sv.op("queryHomePage", r -> {
            String cid = r.p("cid");
            JsonObject out = obj("annunciate", s(st.blocks, "annunciate"));
            out.add("recommendCategoryList", categories(st, null));
            out.add("blockList", cid.isEmpty() && r.pageNo() == 1 ? blocks(st, st.blocks.getAsJsonArray("home")) : new JsonArray());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.products.values()) if (cid.isEmpty() || cid.equals(s(p, "cid"))) rows.add(product(p));
            StubServer.page(out, "recommendList", rows, r.pageNo(), PAGE);
            return out;
        });

        sv.op("queryHomeActivityNote", r -> st.blocks.getAsJsonObject("activityNote").deepCopy());

        sv.op("queryChannelList", r -> {
            JsonObject ch = st.blocks.getAsJsonObject("channels").getAsJsonObject(r.p("lid"));
            if (ch == null) return sv.error(404, "频道不存在");
            List<JsonObject> inChannel = new ArrayList<>();
            for (JsonObject p : st.products.values()) if (inChannel(ch, p)) inChannel.add(p);
            JsonObject out = obj("title", s(ch, "title"));
            out.add("recommendCategoryList", categories(st, inChannel));
            out.add("blockList", r.pageNo() == 1 ? blocks(st, ch.getAsJsonArray("blocks")) : new JsonArray());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : inChannel) if (r.p("cid").isEmpty() || r.p("cid").equals(s(p, "cid"))) rows.add(product(p));
            StubServer.page(out, "recommendList", rows, r.pageNo(), PAGE);
            return out;
        });

        sv.op("querySearchMiddlePage", r -> {
            JsonObject out = new JsonObject();
            out.add("blockList", blocks(st, st.blocks.getAsJsonArray("searchMiddle")));
            return out;
        });

        sv.op("queryTaobaoSearchCourse", r -> st.blocks.getAsJsonObject("searchCourse").deepCopy());

        sv.op("queryTbItemSearch", r -> search(st, r, false));
        sv.op("queryPddItemSearch", r -> search(st, r, true));

        sv.op("queryPddPage", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.products.values()) if ("pdd".equals(s(p, "type"))) rows.add(product(p));
            JsonObject out = new JsonObject();
            StubServer.page(out, "goodList", rows, r.pageNo(), PAGE);
            return out;
        });

        sv.op("queryItemDetail", r -> {
            JsonObject p = st.products.get(r.p("itemId"));
            if (p == null) return sv.error(404, "商品不存在");
            return detail(st, p, r.loggedIn);
        });

        sv.op("queryPddItemDetail", r -> {
            JsonObject p = st.products.get(r.p("itemId"));
            if (p == null || !"pdd".equals(s(p, "type"))) return obj("stateCode", "1", "msg", "商品已下架");
            JsonObject out = detail(st, p, r.loggedIn);
            out.addProperty("stateCode", "0");
            return out;
        });

        sv.op("queryItemShare", r -> {
            JsonObject u = r.user();
            JsonObject p = st.products.get(r.p("itemId"));
            if (p == null) return sv.error(404, "商品不存在");
            JsonObject item = shareItem(st, p, u);
            String text = s(p, "title") + "\n原价¥" + s(p, "price") + "，券后¥" + handPrice(p);
            JsonObject out = obj("type", "1".equals(r.p("type")) ? "2" : "0",
                    "imgUrlList", p.getAsJsonArray("images").deepCopy(), "shareItem", item,
                    "comment", s(p, "comment"), "shareText", text,
                    "shareContent", text + "\n邀请码：" + s(item, "inviteCode"),
                    "qrCodeUrl", s(item, "qrCodeUrl"), "qrCodeShareContent", "长按识别二维码，领券购买",
                    "qrCodeComment", s(p, "comment"), "recommendReason", s(p, "comment"), "shareTextTip", "复制文案，分享给好友",
                    "topImage", s(st.config, "shareTopImage"), "topDetailImage", s(p, "imageUrl"),
                    "topImageSkipEvent", ev("wl", s(st.config, "shareGuideUrl"), "分享攻略"));
            return out;
        });

        sv.op("queryItemWapFanli", r -> {
            // the app sends the item id its goodRegex (config.json) takes from the page url
            String url = r.p("itemId");
            for (JsonObject p : st.products.values()) {
                if (url.equals(s(p, "itemId"))) {
                    JsonObject u = r.loggedIn;
                    boolean vip = u != null && !s(u, "level").isEmpty();
                    return obj("state", vip ? "2" : "1",
                            "leftTitle", vip ? "已享会员返现" : "加入会员可返现",
                            "rightTitle", "本单预计返¥" + s(p, "earnAmount"),
                            "leftSkipEvent", vip ? ev("is", s(p, "itemId")) : ev("bgv", "vip"),
                            "rightSkipEvent", ev("iid", s(p, "itemId")));
                }
            }
            return obj("state", "0", "leftTitle", "", "rightTitle", "");
        });

        sv.op("queryBaichuanJump", r -> {
            String arg = r.p("skipParameter");
            JsonObject bc = st.config.getAsJsonObject("baichuan");
            JsonObject out = copy(bc, "appkey", "pid", "adzoneId");
            if (arg.startsWith("http")) {
                out.addProperty("jumpType", "url");
                out.addProperty("jumpParameter", arg);
            } else if (st.products.containsKey(arg.replace("item:", ""))) {
                out.addProperty("jumpType", "item");
                out.addProperty("jumpParameter", arg.replace("item:", ""));
            } else {
                out.addProperty("jumpType", "shop");
                out.addProperty("jumpParameter", arg.replace("shop:", ""));
            }
            return out;
        });

        sv.op("queryPasteboardInfo", r -> {
            String paste = r.p("paste").trim();
            JsonObject hit = null;
            for (JsonObject p : st.products.values()) {
                if (!paste.isEmpty() && (paste.contains(s(p, "title")) || paste.contains("id=" + s(p, "itemId")))) hit = p;
            }
            if (hit != null) {
                return obj("canShow", "1", "title", "发现商品", "content", s(hit, "title"), "contentMaxLines", "2",
                        "confirm", "查看详情", "cancel", "取消", "confirmSkipEvent", ev("iid", s(hit, "itemId")),
                        "cleanPasteboard", "1", "checkBoxType", "showAgain", "paste", paste);
            }
            if (!paste.isEmpty() && paste.length() <= 20 && !matches(st, paste, false).isEmpty()) {
                return obj("canShow", "1", "title", "搜索商品", "content", paste, "contentMaxLines", "1",
                        "confirm", "搜索", "cancel", "取消", "confirmSkipEvent", ev("kw", paste, "DEFAULT"),
                        "cleanPasteboard", "0", "checkBoxType", "showAgain", "paste", paste);
            }
            return obj("canShow", "0", "checkBoxType", "", "paste", paste);
        });

        // operations the app only posts, nothing read back: kept with the reports
        for (String op : new String[] {"report", "reportError", "reportErrorMsg", "reportClickEvent",
                "reportItemDetailImage", "reportNetSwitch"}) {
            sv.op(op, r -> {
                sv.report(r.body);
                return new JsonObject();
            });
        }
    }

    // ---------- products ----------

    static String handPrice(JsonObject p) {
        return money(d(p, "price") - d(p, "couponAmount"));
    }

    static JsonObject product(JsonObject p) {
        JsonObject o = copy(p, "itemId", "title", "price", "couponAmount", "earnAmount", "imageUrl", "provCity",
                "shopName", "sale", "type");
        o.addProperty("handPrice", handPrice(p));
        o.add("skipEvent", "pdd".equals(s(p, "type")) ? ev("piid", s(p, "itemId")) : ev("iid", s(p, "itemId")));
        return o;
    }

    static JsonObject shareItem(Store st, JsonObject p, JsonObject user) {
        String code = user == null ? "" : s(user, "inviteCode");
        JsonObject o = copy(p, "itemId", "title", "price", "couponAmount", "imageUrl");
        o.addProperty("itemType", s(p, "type"));
        o.addProperty("handPrice", handPrice(p));
        o.addProperty("imageType", "0");
        o.addProperty("inviteCode", code);
        o.addProperty("qrCodeUrl", s(st.config, "siteUrl") + "/item/" + s(p, "itemId") + "?ic=" + code);
        return o;
    }

    private static JsonArray categories(Store st, List<JsonObject> only) {
        JsonArray a = new JsonArray();
        for (JsonObject c : st.categories) {
            boolean used = only == null;
            if (only != null) for (JsonObject p : only) used |= s(p, "cid").equals(s(c, "cid"));
            if (used) a.add(copy(c, "cid", "title"));
        }
        return a;
    }

    private static boolean inChannel(JsonObject ch, JsonObject p) {
        if (ch.has("maxHandPrice") && Store.num(handPrice(p)) > d(ch, "maxHandPrice")) return false;
        if (ch.has("types")) {
            for (JsonElement t : ch.getAsJsonArray("types")) if (t.getAsString().equals(s(p, "type"))) return true;
            return false;
        }
        return true;
    }

    /** Products matching every word of the keyword (title, shop, category, tags); all when the keyword is empty. */
    static List<JsonObject> matches(Store st, String keyWord, boolean pdd) {
        String[] words = keyWord.trim().toLowerCase(Locale.ROOT).split("\\s+");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.products.values()) {
            if (pdd != "pdd".equals(s(p, "type"))) continue;
            String cat = "";
            for (JsonObject c : st.categories) if (s(c, "cid").equals(s(p, "cid"))) cat = s(c, "title");
            String hay = (s(p, "title") + " " + s(p, "shopName") + " " + cat + " " + s(p, "tags")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) all &= hay.contains(w);
            if (all) out.add(p);
        }
        return out;
    }

    private static JsonObject search(Store st, StubServer.Req r, boolean pdd) {
        String sortType = r.p("sortType").isEmpty() ? "DEFAULT" : r.p("sortType").toUpperCase(Locale.ROOT);
        String sortOrder = r.p("sortOrder").isEmpty() ? ("PRICE".equals(sortType) ? "ASC" : "DESC")
                : r.p("sortOrder").toUpperCase(Locale.ROOT);
        String onlyCoupon = "1".equals(r.p("onlyCoupon")) ? "1" : "0";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : matches(st, r.p("keyWord"), pdd)) if (onlyCoupon.equals("0") || d(p, "couponAmount") > 0) found.add(p);
        Comparator<JsonObject> by = null;
        if ("VOLUME".equals(sortType)) by = Comparator.comparingDouble(p -> d(p, "sale"));
        if ("PRICE".equals(sortType)) by = Comparator.comparingDouble(p -> Store.num(handPrice(p)));
        // a sales sort lists the most sold first, as a shop's does, whatever the order the app holds
        if (by != null) found.sort("DESC".equals(sortOrder) || "VOLUME".equals(sortType) ? by.reversed() : by);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : found) rows.add(product(p));
        JsonObject out = obj("sortType", sortType, "sortOrder", sortOrder, "onlyCoupon", onlyCoupon);
        StubServer.page(out, "recommendList", rows, r.pageNo(), PAGE);
        return out;
    }

    private static JsonObject detail(Store st, JsonObject p, JsonObject user) {
        String id = s(p, "itemId");
        String level = user == null ? "" : s(user, "level").toUpperCase(Locale.ROOT);
        double earn = d(p, "earnAmount");
        JsonArray scores = p.getAsJsonArray("scores");
        JsonObject out = obj("type", s(p, "type"), "title", s(p, "title"), "shopName", s(p, "shopName"),
                "price", s(p, "price"), "handPrice", handPrice(p), "sale", s(p, "sale"),
                "imageList", p.getAsJsonArray("images").deepCopy(),
                "detailImageList", p.getAsJsonArray("detailImages").deepCopy(),
                "itemDescNum", scores.get(0).getAsString(), "sellerDescNum", scores.get(1).getAsString(),
                "logisticsDescNum", scores.get(2).getAsString(),
                "earnAmountStr", "预估赚¥" + money(earn * levelRate(level)),
                "couponAmount", d(p, "couponAmount") > 0 ? money(d(p, "couponAmount")) + "元优惠券" : "",
                "couponDesc", d(p, "couponAmount") > 0 ? "（使用后预计最高省" + money(d(p, "couponAmount") + earn) + "元）" : "",
                // a product without detail images (p10) has its crawl page instead; the app runs the script there
                "crawlItemUrl", s(p, "crawlUrl"), "crawlItemJs", s(p, "crawlUrl").isEmpty() ? "" : CRAWL_JS,
                "stateCode", "1", "msg", "");
        if (!"SVIP".equals(level)) {
            String next = "VIP".equals(level) ? "SVIP" : "VIP";
            out.addProperty("upLevelTips", "升级" + next + "本单多赚¥" + money(earn * (levelRate(next) - levelRate(level))));
            out.add("upLevelSkipEvent", ev("bgv", next.toLowerCase(Locale.ROOT)));
        } else {
            out.addProperty("upLevelTips", "");
        }
        JsonObject share = ev("is", id, "0");
        share.addProperty("needLogin", true);
        out.add("shareSkipEvent", share);
        out.add("buySkipEvent", "pdd".equals(s(p, "type")) ? ev("wl", s(p, "buyUrl"), s(p, "title")) : ev("bcj", "item:" + id));
        // recent buyers of this item: main text in url, time in title (the client shows them that way round)
        JsonArray msgs = new JsonArray();
        synchronized (st) {
            for (JsonObject o : st.orders) {
                if (!id.equals(s(o, "itemId"))) continue;
                JsonObject buyer = st.users.get(s(o, "userId"));
                String nick = buyer == null ? "用户" : s(buyer, "nick");
                msgs.add(obj("url", nick.charAt(0) + "** 购买了此商品", "title", s(o, "time")));
            }
        }
        out.add("messageList", msgs);
        List<JsonObject> rec = new ArrayList<>();
        for (JsonObject q : st.products.values()) if (q != p && s(q, "cid").equals(s(p, "cid"))) rec.add(product(q));
        out.add("recommendList", Store.elem(rec));
        return out;
    }

    private static double levelRate(String level) {
        return "SVIP".equals(level) ? 2.0 : "VIP".equals(level) ? 1.5 : 1.0;
    }

    // ---------- blocks ----------

    /** Blocks of a data file, with product cells filled in from the products and countdowns computed. */
    static JsonArray blocks(Store st, JsonArray src) {
        JsonArray out = new JsonArray();
        if (src == null) return out;
        for (JsonElement e : src) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            JsonArray cells = new JsonArray();
            if (b.has("productsOfCid")) {
                for (JsonObject p : st.products.values()) if (s(p, "cid").equals(s(b, "productsOfCid"))) cells.add(cell(p));
                b.remove("productsOfCid");
            }
            if (b.has("cellList")) {
                for (JsonElement c : b.getAsJsonArray("cellList")) {
                    JsonObject co = c.getAsJsonObject();
                    JsonObject p = st.products.get(s(co, "productId"));
                    cells.add(p != null ? cell(p) : co);
                }
            }
            int i = 0;
            for (JsonElement c : cells) {
                JsonObject co = c.getAsJsonObject();
                if (!co.has("cellId")) co.addProperty("cellId", s(b, "blockId") + "_" + i);
                i++;
            }
            b.add("cellList", cells);
            JsonObject ext = b.getAsJsonObject("extension");
            if (ext != null && "midnight".equals(s(ext, "restTime"))) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                ext.addProperty("restTime", String.valueOf(c.getTimeInMillis() - System.currentTimeMillis()));
            }
            out.add(b);
        }
        return out;
    }

    private static JsonObject cell(JsonObject p) {
        JsonObject prod = product(p);
        JsonObject c = copy(prod, "title", "imageUrl", "skipEvent");
        c.addProperty("cellId", s(p, "itemId"));
        c.addProperty("cellType", "product");
        c.addProperty("imageScale", "1");
        c.addProperty("desc", s(p, "shopName"));
        boolean coupon = d(p, "couponAmount") > 0;
        c.add("cellExtension", obj("handPrice", handPrice(p), "price", s(p, "price"), "originalPrice", s(p, "price"),
                "couponAmount", s(p, "couponAmount"), "earnAmount", s(p, "earnAmount"), "isCoupon", coupon ? "1" : "0",
                "isEmpty", "0", "frontStr", "券后", "middleStr", "¥" + handPrice(p), "afterStr", coupon ? "省" + s(p, "couponAmount") : ""));
        JsonArray texts = new JsonArray();
        texts.add(obj("text", "返", "colorStyle", "1"));
        texts.add(obj("text", "¥" + s(p, "earnAmount"), "colorStyle", "1", "fontStyle", "3", "isBold", "yes"));
        c.add("descStyleTexts", texts);
        return c;
    }

    /** -1, 0 or 1 comparing dotted version texts number by number ("2.02" &lt; "2.10"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            double p = i < x.length ? Store.num(x[i]) : 0, q = i < y.length ? Store.num(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }
}
