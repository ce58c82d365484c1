// Stand-in for the backend's content operations (data.md §2.2): messages and fan templates, share materials, VIP items and charges, the express (KDF) orders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static stubserver.Store.copy;
import static stubserver.Store.d;
import static stubserver.Store.ev;
import static stubserver.Store.money;
import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * Registers the content operations on the StubServer as handlers that each take a request and
 * return a JsonObject. They read fixed catalogs from the Store (message templates, share items,
 * VIP items and charge types, KDF settings) and keep per-user state in Store collections:
 * templates sent per user and day, read messages, share counts, payment trades, KDF tokens and
 * orders. Some of these collections are updated under a lock on the Store. Lists are paged five
 * rows at a time, through StubServer.page or, for messages, from a lastMessageId cursor. Trades
 * built by trade() are stored as unpaid and nothing here marks them paid.
 */
final class ContentOps {
    private static final int PAGE = 5;

    static void register(StubServer sv) {
        Store st = sv.store;

        // ---------- messages ----------

        sv.op("queryMessageTemplate", r -> {
            JsonObject u = r.user();
            JsonObject m = st.messages.getAsJsonObject("templates");
            Set<String> sent = u == null ? null : Store.setOf(st.sentTemplates, s(u, "userId") + today());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : m.getAsJsonArray("list")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                boolean blocked = sent == null || sent.contains(s(t, "templateId"));
                t.addProperty("canSend", blocked ? "1" : "0");
                t.addProperty("sendErrorInfo", sent == null ? "请先登录" : blocked ? "今天已发送过，明天再来" : "");
                t.addProperty("sendDes", blocked ? "已发送" : "发送给全部粉丝");
                rows.add(t);
            }
            JsonObject out = copy(m, "rulesTitle", "rulesContent", "rulesDes");
            out.addProperty("bindWechat", u != null && !s(u, "wechatName").isEmpty() ? "YES" : "NO");
            StubServer.page(out, "templateList", rows, r.pageNo(), PAGE);
            return out;
        });

        sv.op("sendMessageTemplate", r -> {
            JsonObject u = r.user();
            if (u == null) return obj("canSend", "1", "sendErrorInfo", "请先登录", "msg", "请先登录", "state", "0");
            boolean known = false;
            for (JsonElement e : st.messages.getAsJsonObject("templates").getAsJsonArray("list")) {
                known |= s(e.getAsJsonObject(), "templateId").equals(r.p("templateId"));
            }
            if (!known) return obj("canSend", "1", "sendErrorInfo", "模板不存在", "msg", "模板不存在", "state", "0");
            if (!Store.setOf(st.sentTemplates, s(u, "userId") + today()).add(r.p("templateId"))) {
                return obj("canSend", "1", "sendErrorInfo", "今天已发送过，明天再来", "sendDes", "已发送", "msg", "今天已发送过", "state", "0");
            }
            int fans = AccountOps.fansOf(st, u, true, true).size();
            return obj("canSend", "1", "sendErrorInfo", "今天已发送过，明天再来", "sendDes", "已发送",
                    "msg", "已发送给" + fans + "位粉丝", "state", "1");
        });

        sv.op("queryMessageList", r -> {
            JsonObject u = r.user();
            String type = r.p("messageType");
            List<JsonObject> all = new ArrayList<>();
            if (u != null) {
                for (JsonObject m : AccountOps.visibleMessages(st, u)) if (type.isEmpty() || type.equals(s(m, "messageType"))) all.add(m);
            }
            all.sort((a, b) -> Long.compare((long) d(b, "messageId"), (long) d(a, "messageId"))); // newest first
            int start = 0;
            if (!r.p("lastMessageId").isEmpty()) {
                while (start < all.size() && d(all.get(start), "messageId") >= Store.num(r.p("lastMessageId"))) start++;
            }
            JsonArray list = new JsonArray();
            for (int i = start; i < Math.min(all.size(), start + PAGE); i++) {
                JsonObject m = all.get(i);
                JsonObject row = copy(m, "messageId", "icon", "title", "content", "complementContent", "extra", "extraTip",
                        "skipButtonName", "skipEvent");
                row.addProperty("date", Store.fmt(System.currentTimeMillis() - (long) (d(m, "daysAgo") * Store.DAY)));
                list.add(row);
                Store.setOf(st.readMessages, s(u, "userId")).add(s(m, "messageId"));
            }
            int[] unread = new int[5];
            if (u != null) for (JsonObject m : AccountOps.unread(st, u)) unread[(int) Math.max(0, Math.min(4, d(m, "messageType")))]++;
            int total = Math.max(1, (all.size() + PAGE - 1) / PAGE);
            return obj("friendUnReadCount", unread[1], "commissionUnReadCount", unread[2], "systemUnReadCount", unread[3],
                    "pensionUnReadCount", unread[4], "pageNo", start / PAGE + 1, "totalPage", total,
                    "isLastPage", start + PAGE >= all.size() ? "1" : "0", "messageList", list);
        });

        // ---------- share materials ----------

        sv.op("queryShareCycle", r -> shareCycle(st, r, false));
        sv.op("queryShareCycleMaterial", r -> {
            JsonObject out = shareCycle(st, r, true);
            out.addProperty("firstTabTitle", s(st.share, "firstTabTitle"));
            out.addProperty("secondTabTitle", s(st.share, "secondTabTitle"));
            return out;
        });

        sv.op("queryBuyUrl", r -> {
            JsonObject item = shareEntry(st, r.p("shareCycleId"));
            if (item == null) return sv.error(404, "素材不存在");
            String first = item.getAsJsonArray("itemIds").get(0).getAsString();
            return obj("shareCycleId", r.p("shareCycleId"), "skipEvent", ev("bcj", "item:" + first));
        });

        sv.op("queryTaoKouLing", r -> {
            JsonObject item = shareEntry(st, r.p("shareCycleId"));
            if (item == null) return sv.error(404, "素材不存在");
            String code = Store.hash(r.p("shareCycleId") + r.p("userId")).substring(0, 11);
            return obj("shareCycleId", r.p("shareCycleId"), "token", "￥" + code + "￥");
        });

        sv.op("updateShareCount", r -> {
            JsonObject item = shareEntry(st, r.p("shareCycleId"));
            if (item == null) return sv.error(404, "素材不存在");
            int n;
            synchronized (st) {
                n = st.shareCounts.merge(r.p("shareCycleId"), 1, Integer::sum);
            }
            return obj("shareCycleId", r.p("shareCycleId"), "shareCount", String.valueOf((int) d(item, "shareCount") + n));
        });

        // ---------- VIP ----------

        sv.op("queryVipInfo", r -> {
            JsonObject u = r.loggedIn;
            String level = u == null ? "" : s(u, "level").toLowerCase(Locale.ROOT);
            JsonObject out = obj("level", level, "nick", u == null ? "未登录" : s(u, "nick"),
                    "imgUrl", u == null ? s(st.config, "defaultHead") : s(u, "headImg"),
                    "remainDateStr", level.isEmpty() ? "" : "有效期至 " + new SimpleDateFormat("yyyy-MM-dd").format(
                            new Date(System.currentTimeMillis() + (long) d(u, "vipDaysLeft") * Store.DAY)),
                    // the app highlights the tip inside the text (VipUserInfoViewModel)
                    "updatesToSVip", "svip".equals(level) ? "" : "升级SVIP，返利翻倍，粉丝收益更高",
                    "updatesToSVipTip", "svip".equals(level) ? "" : "返利翻倍",
                    "contentTitle", "会员特权", "vipSkipEvent", ev("bgv", "vip"), "svipSkipEvent", ev("bgv", "svip"));
            out.add("blockList", ShopOps.blocks(st, st.vip.getAsJsonArray("blocks")));
            out.add("vipInfoList", vipInfos(st, level.isEmpty() ? "vip" : level));
            return out;
        });

        sv.op("queryVipItem", r -> {
            String type = r.p("privilegeType").isEmpty() ? "vip" : r.p("privilegeType").toLowerCase(Locale.ROOT);
            JsonArray items = new JsonArray();
            for (JsonElement e : st.vip.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                if (type.equals(s(i, "privilegeType"))) items.add(copy(i, "itemId", "days", "price", "title", "picUrl"));
            }
            return obj("chargeName", s(st.vip.getAsJsonObject("chargeNames"), type), "vipItemList", items);
        });

        sv.op("queryConfirmOrder", r -> {
            JsonObject u = r.user();
            JsonObject item = vipItem(st, r.p("itemId"));
            if (item == null) return sv.error(404, "商品不存在");
            JsonObject out = obj("vipItemInfo", copy(item, "itemId", "picUrl", "title", "price", "days"),
                    "chargeTypeList", st.vip.getAsJsonArray("chargeTypes").deepCopy());
            if (u != null && u.has("address")) out.add("userAddressInfo", u.get("address").deepCopy());
            return out;
        });

        sv.op("queryConfirmPay", r -> {
            JsonObject u = r.user();
            if (u == null) return obj("stateCode", "1", "msg", "请先登录");
            JsonObject item = vipItem(st, r.p("itemId"));
            if (item == null) return obj("stateCode", "1", "msg", "商品不存在");
            for (String k : new String[] {"name", "mobile", "province", "city", "address"}) {
                if (r.p(k).trim().isEmpty()) return obj("stateCode", "1", "msg", "请填写完整的收货地址");
            }
            if (!isChargeType(st, r.p("chargeType"))) return obj("stateCode", "1", "msg", "请选择支付方式");
            synchronized (st) {
                u.add("address", copy(r.body, "name", "mobile", "province", "city", "area", "address"));
            }
            JsonObject trade = trade(st, u, s(item, "privilegeType"), s(item, "title"), d(item, "price"), r.p("chargeType"));
            return obj("stateCode", "0", "msg", "", "tradeId", s(trade, "tradeId"), "payUrl", s(trade, "payUrl"));
        });

        sv.op("queryCharge", r -> {
            String item = r.p("item").toLowerCase(Locale.ROOT);
            String unit = s(st.vip.getAsJsonObject("units"), item);
            if (unit.isEmpty()) return sv.error(404, "商品不存在");
            JsonArray types = new JsonArray();
            for (JsonElement e : st.vip.getAsJsonArray("chargeTypes")) types.add(copy(e.getAsJsonObject(), "chargeType", "chargeUrl", "chargeName"));
            return obj("unitPrice", unit, "chargeName", s(st.vip.getAsJsonObject("chargeNames"), item), "chargeTypeList", types);
        });

        sv.op("charge", r -> {
            JsonObject u = r.user();
            String item = r.p("item").toLowerCase(Locale.ROOT);
            double unit = d(st.vip.getAsJsonObject("units"), item);
            int months = (int) Store.num(r.p("num"));
            if (u == null || unit <= 0 || months < 1 || !isChargeType(st, r.p("chargeType"))) {
                return sv.error(400, "下单失败");
            }
            JsonObject trade = trade(st, u, item, s(st.vip.getAsJsonObject("chargeNames"), item) + months + "个月",
                    unit * months, r.p("chargeType"));
            return obj("tradeId", s(trade, "tradeId"), "payUrl", s(trade, "payUrl"));
        });

        sv.op("chargeResult", r -> {
            JsonObject u = r.user();
            JsonObject trade;
            synchronized (st) {
                trade = st.payTrades.get(r.p("tradeId"));
            }
            if (trade == null || u == null || !s(trade, "userId").equals(s(u, "userId"))) return sv.error(404, "订单不存在");
            // the payment stand-in never pays, so the trade stays unpaid and the level does not change
            return obj("time", s(trade, "time"), "item", s(trade, "item"), "vipInfoList", vipInfos(st, s(trade, "item")));
        });

        // ---------- express (KDF) orders ----------

        sv.op("getKdfLoginInfo", r -> {
            JsonObject u = r.user();
            if (u == null) return obj("token", "");
            String token = st.randomHex(16);
            st.kdfTokens.put(token, s(u, "userId"));
            JsonObject out = st.kdf.getAsJsonObject("loginInfo").deepCopy();
            out.addProperty("token", token);
            return out;
        });

        sv.op("queryKdfOrder", r -> {
            JsonObject u = r.user();
            boolean history = "2".equals(r.p("secondTabId"));
            String tab = r.p("tabId").isEmpty() ? "1" : r.p("tabId");
            List<JsonObject> rows = new ArrayList<>();
            if (u != null) {
                synchronized (st) {
                    for (JsonObject o : st.kdfOrders) {
                        if (!s(o, "userId").equals(s(u, "userId")) || !tab.equals(s(o, "status"))) continue;
                        if (history != o.has("history")) continue;
                        JsonObject t = copy(o, "crawlId", "orderId", "itemTitle", "itemImage", "bankCode", "bank", "cardId",
                                "custName", "amount");
                        String[] desc = kdfStatus(s(o, "status"));
                        t.addProperty("statusDesc", desc[0]);
                        t.addProperty("orderDesc", desc[1]);
                        t.addProperty("amountDesc", desc[2]);
                        t.addProperty("tradeTimeDesc", "提交时间 " + s(o, "time"));
                        rows.add(t);
                    }
                }
            }
            JsonObject out = copy(st.kdf, "helpTitle", "helpSkipEvent", "emptyTitle", "emptySkipEvent");
            StubServer.page(out, "tradeList", rows, r.pageNo(), PAGE);
            return out;
        });

        sv.op("deleteKdfOrder", r -> {
            JsonObject u = r.user();
            if (u == null) return obj("stateCode", "1", "msg", "请先登录");
            synchronized (st) {
                for (JsonObject o : st.kdfOrders) {
                    if (!s(o, "orderId").equals(r.p("orderId")) || !s(o, "userId").equals(s(u, "userId"))) continue;
                    if (!"4".equals(s(o, "status"))) return obj("stateCode", "1", "msg", "该订单不能删除");
                    st.kdfOrders.remove(o);
                    return obj("stateCode", "0", "msg", "订单已删除");
                }
            }
            return obj("stateCode", "1", "msg", "订单不存在");
        });

        sv.op("queryKdfShare", r -> {
            JsonObject u = r.user();
            JsonObject out = st.kdf.getAsJsonObject("share").deepCopy();
            String code = u == null ? "" : s(u, "inviteCode");
            out.addProperty("qrCodeUrl", s(st.config, "siteUrl") + "/kdf/invite?code=" + code
                    + (r.p("extraInfo").isEmpty() ? "" : "&extra=" + r.p("extraInfo")));
            out.addProperty("shareContent", s(out, "shareText") + "\n邀请码：" + code);
            out.addProperty("stateCode", u == null ? "1" : "0");
            out.addProperty("msg", u == null ? "请先登录" : "");
            return out;
        });
    }

    private static String today() {
        return ":" + new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    private static JsonObject shareEntry(Store st, String id) {
        for (JsonElement e : st.share.getAsJsonArray("items")) {
            if (s(e.getAsJsonObject(), "shareCycleId").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject shareCycle(Store st, StubServer.Req r, boolean material) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject u = r.loggedIn;
        for (JsonElement e : st.share.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            if (material != i.has("material")) continue;
            String id = s(i, "shareCycleId");
            JsonArray shareItems = new JsonArray();
            for (JsonElement pid : i.getAsJsonArray("itemIds")) {
                JsonObject p = st.products.get(pid.getAsString());
                if (p != null) shareItems.add(ShopOps.shareItem(st, p, u));
            }
            int days = (int) d(i, "daysAgo");
            int count;
            synchronized (st) {
                count = (int) d(i, "shareCount") + st.shareCounts.getOrDefault(id, 0);
            }
            JsonObject row = obj("shareCycleId", id, "title", s(i, "title"), "headUrl", s(st.config, "appLogo"),
                    "content", s(i, "content"), "dateStr", days == 0 ? "今天" : days + "天前", "comment", s(i, "comment"),
                    "shareCount", String.valueOf(count), "shareItemList", shareItems,
                    "skipEvent", ev("iid", i.getAsJsonArray("itemIds").get(0).getAsString()));
            if (!material) row.addProperty("type", s(i, "type"));
            if (!i.has("buyUrlLater")) row.add("shareSkipEvent", ev("sh", s(i, "comment"), shareItems.toString(), id));
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        StubServer.page(out, "shareCycleList", rows, r.pageNo(), PAGE);
        return out;
    }

    private static JsonArray vipInfos(Store st, String level) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.vip.getAsJsonArray("vipInfoList")) {
            JsonObject v = e.getAsJsonObject();
            if (!"svip".equals(level) && v.has("svipOnly")) continue;
            out.add(copy(v, "title", "desc", "icon", "flag", "skipEvent"));
        }
        return out;
    }

    private static JsonObject vipItem(Store st, String itemId) {
        for (JsonElement e : st.vip.getAsJsonArray("items")) if (s(e.getAsJsonObject(), "itemId").equals(itemId)) return e.getAsJsonObject();
        return null;
    }

    private static boolean isChargeType(Store st, String type) {
        for (JsonElement e : st.vip.getAsJsonArray("chargeTypes")) if (s(e.getAsJsonObject(), "chargeType").equals(type)) return true;
        return false;
    }

    /** An unpaid trade and the order-info text the app hands to the Alipay SDK. */
    private static JsonObject trade(Store st, JsonObject u, String item, String subject, double amount, String chargeType) {
        String id = "T" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + st.randomDigits(4);
        // The app_id and sign are fixed placeholders rather than a merchant RSA2 signature, so
        // Alipay would reject this order string and no real payment can follow from it.
        String payUrl = "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + obj("out_trade_no", id, "total_amount", money(amount), "subject", subject, "product_code", "QUICK_MSECURITY_PAY")
                + "&sign_type=RSA2&sign=stub";
        JsonObject t = obj("tradeId", id, "userId", s(u, "userId"), "item", item, "amount", money(amount),
                "chargeType", chargeType, "time", Store.fmt(System.currentTimeMillis()), "state", "unpaid", "payUrl", payUrl);
        synchronized (st) {
            st.payTrades.put(id, t);
        }
        return t;
    }

    /** {statusDesc, orderDesc, amountDesc} of a KDF status 1..4 (the app's tabs 浏览记录, 待下卡, 已完成, 已失效). */
    private static String[] kdfStatus(String status) {
        switch (status) {
            case "1": return new String[] {"已浏览", "未确认是否提交申请", "预计到账"};
            case "2": return new String[] {"待下卡", "银行审核中，可查询进度", "预计到账"};
            case "3": return new String[] {"已到账", "奖励已发放", "已返利"};
            default: return new String[] {"已失效", "订单未通过审核", "无返利"};
        }
    }
}
