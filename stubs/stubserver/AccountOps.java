// Stand-in for the backend's account operations (data.md §2.2): SMS code and login, mine page, orders, income, withdrawals, red packets, fans.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubserver.Store.copy;
import static stubserver.Store.d;
import static stubserver.Store.ev;
import static stubserver.Store.money;
import static stubserver.Store.obj;
import static stubserver.Store.plain;
import static stubserver.Store.s;

final class AccountOps {
    private static final long CODE_TTL = 5 * 60 * 1000L, CODE_GAP = 20 * 1000L;
    private static final int PAGE = 10;

    static void register(StubServer sv) {
        Store st = sv.store;

        sv.op("getMobileCode", r -> {
            String phone = plain(r.p("mobile"));
            String type = r.p("type").isEmpty() ? "login" : r.p("type");
            String regex = s(st.config.getAsJsonObject("appConfig"), "mobileRegex");
            if (!phone.matches(regex)) return obj("result", "1", "errorMsg", "请输入正确的手机号");
            String[] last = st.smsCodes.get(phone);
            if (last != null && System.currentTimeMillis() - Long.parseLong(last[1]) < CODE_GAP) {
                return obj("result", "1", "errorMsg", "验证码已发送，请稍后再试");
            }
            JsonObject owner = st.userByField("phone", phone);
            if ("bind".equals(type) && owner != null && !s(owner, "openId").isEmpty()) {
                return obj("result", "1", "errorMsg", "该手机号已绑定其他微信");
            }
            String code = st.randomDigits(6);
            st.smsCodes.put(phone, new String[] {code, String.valueOf(System.currentTimeMillis()), type});
            // stands in for the SMS gateway
            System.out.println("[stubserver] SMS code for " + phone + " (" + type + "): " + code);
            return obj("result", "0", "errorMsg", "");
        });

        sv.op("userLogin", r -> {
            if ("weixin".equals(r.p("type"))) {
                String openId = plain(r.p("openId"));
                if (openId.isEmpty()) return obj("status", "0", "errorMsg", "微信授权失败");
                JsonObject u = st.userByField("openId", openId);
                if (u == null) u = st.createUser("", openId, r.p("nick"), r.p("headImgurl"));
                if (s(u, "phone").isEmpty()) return obj("status", "3", "userId", s(u, "userId"), "errorMsg", "");
                return login(st, r, u);
            }
            String phone = plain(r.p("phoneNum"));
            if (!checkCode(st, phone, r.p("code"))) return obj("status", "2", "errorMsg", "验证码错误或已过期");
            JsonObject u = st.userByField("phone", phone);
            if (u == null) return newUser(st, r, st.createUser(phone, "", "", ""));
            return login(st, r, u);
        });

        sv.op("userBind", r -> {
            String phone = plain(r.p("phoneNum"));
            String openId = plain(r.p("openId"));
            if (!checkCode(st, phone, r.p("code"))) return obj("status", "3", "errorMsg", "验证码错误或已过期");
            JsonObject wx = st.userByField("openId", openId);
            JsonObject byPhone = st.userByField("phone", phone);
            JsonObject u;
            boolean created = byPhone == null;
            synchronized (st) {
                if (byPhone != null) {
                    if (!s(byPhone, "openId").isEmpty() && !s(byPhone, "openId").equals(openId)) {
                        return obj("status", "3", "errorMsg", "该手机号已绑定其他微信");
                    }
                    byPhone.addProperty("openId", openId);
                    if (wx != null && wx != byPhone && s(wx, "phone").isEmpty()) st.users.remove(s(wx, "userId"));
                    u = byPhone;
                } else if (wx != null) {
                    wx.addProperty("phone", phone);
                    u = wx;
                } else {
                    u = st.createUser(phone, openId, r.p("nick"), r.p("headImgurl"));
                }
            }
            return created ? newUser(st, r, u) : login(st, r, u);
        });

        sv.op("userBindInviteCode", r -> {
            JsonObject u = r.user();
            if (u == null) return obj("status", "2", "errorMsg", "请先登录");
            JsonObject inviter = st.userByField("inviteCode", r.p("inviteCode").trim().toUpperCase(Locale.ROOT));
            if (inviter == null) return obj("status", "", "errorMsg", "邀请码不存在");
            if (inviter == u) return obj("status", "", "errorMsg", "不能填写自己的邀请码");
            if (!s(u, "inviterId").isEmpty()) return obj("status", "", "errorMsg", "已绑定过邀请人");
            synchronized (st) {
                u.addProperty("inviterId", s(inviter, "userId"));
            }
            return obj("status", "1", "errorMsg", "");
        });

        sv.op("queryMine", r -> {
            JsonObject u = r.loggedIn;
            JsonObject mine = st.config.getAsJsonObject("mine");
            JsonObject out = new JsonObject();
            if (u != null) {
                out.add("userInfo", obj("headImgurl", s(u, "headImg"), "level", s(u, "level"), "nick", s(u, "nick"),
                        "inviteCode", s(u, "inviteCode"), "memberUrl", badge(st, u)));
            }
            double[] t = incomeTotals(st, u);
            out.add("income", obj("totalIncome", money(t[0]), "arrive", money(t[1]), "effect", money(t[2]),
                    "skipEvent", ev("mi", "")));
            JsonArray functions = new JsonArray();
            for (JsonElement e : mine.getAsJsonArray("functionList")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                String badgeOf = s(f, "badgeOf");
                f.remove("badgeOf");
                int n = u == null ? 0 : "messages".equals(badgeOf) ? unread(st, u).size()
                        : "redPackets".equals(badgeOf) ? drawablePackets(st, u).size() : 0;
                f.addProperty("badgeNumber", String.valueOf(n));
                functions.add(f);
            }
            out.add("functionList", functions);
            out.add("menuList", mine.getAsJsonArray("menuList").deepCopy());
            out.add("blockList", mine.getAsJsonArray("blockList").deepCopy());
            return out;
        });

        sv.op("queryMineInfo", r -> {
            JsonObject u = r.user();
            if (u == null) return obj("portrait", "", "nick", "", "mobile", "", "wechatName", "", "wechatNameFlag", "0");
            String phone = s(u, "phone");
            return obj("portrait", s(u, "headImg"), "nick", s(u, "nick"),
                    "mobile", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone,
                    "wechatName", s(u, "wechatName"), "wechatNameFlag", s(u, "wechatNameFlag"));
        });

        sv.op("updateWeChatFlag", r -> {
            JsonObject u = r.user();
            if (u == null) return new JsonObject();
            synchronized (st) {
                u.addProperty("wechatNameFlag", "1".equals(r.p("weChatNameFlag")) ? "1" : "0");
            }
            return new JsonObject();
        });

        sv.op("updateWeChatName", r -> {
            JsonObject u = r.user();
            String name = r.p("weChatName").trim();
            if (u == null) return new JsonObject();
            if (name.isEmpty() || name.length() > 20) return sv.error(400, "微信号不合法");
            synchronized (st) {
                u.addProperty("wechatName", name);
            }
            return new JsonObject();
        });

        sv.op("queryInvite", r -> {
            JsonObject u = r.user();
            String code = u == null ? "" : s(u, "inviteCode");
            return obj("inviteCode", code, "inviteUrl", s(st.config, "siteUrl") + "/invite?code=" + code,
                    "inviteList", st.config.getAsJsonArray("invitePosters").deepCopy(),
                    "invitePasteboard", u == null ? "" : "我的邀请码：" + code + "，下载惠猫一起省钱");
        });

        sv.op("queryRedPoint", r -> {
            JsonObject u = r.loggedIn;
            int system = 0;
            for (JsonObject m : visibleMessages(st, u)) {
                if ("3".equals(s(m, "messageType")) && (u == null || !Store.setOf(st.readMessages, s(u, "userId")).contains(s(m, "messageId")))) system++;
            }
            return obj("type", r.p("type").isEmpty() ? "2" : r.p("type"), "homeMessageCount", String.valueOf(system),
                    "mineMessageCount", String.valueOf(u == null ? 0 : unread(st, u).size()));
        });

        // ---------- orders ----------

        sv.op("queryMyOrder", r -> {
            JsonObject u = r.user();
            String tab = r.p("tabId");
            List<JsonObject> rows = new ArrayList<>();
            if (u != null) {
                synchronized (st) {
                    for (JsonObject o : st.orders) {
                        if (!s(o, "userId").equals(s(u, "userId"))) continue;
                        String state = s(o, "state");
                        boolean in = "2".equals(tab) ? "tracking".equals(state) : "3".equals(tab) ? "waiting".equals(state)
                                : "4".equals(tab) ? "settled".equals(state) : true;
                        if (in) rows.add(orderItem(st, o));
                    }
                }
                rows.sort(Comparator.comparing((JsonObject o) -> s(o, "tradeTimeDesc")).reversed());
            }
            JsonObject out = obj("noMoreTips", "仅显示近3个月的订单", "helpTitle", "订单问题？",
                    "helpSkipEvent", ev("wl", s(st.config, "helpUrl"), "订单帮助"));
            StubServer.page(out, "tradeList", rows, r.pageNo(), PAGE);
            return out;
        });

        sv.op("queryMyOrderDetail", r -> {
            JsonObject u = r.user();
            JsonObject o = null;
            synchronized (st) {
                for (JsonObject x : st.orders) {
                    if (x.get("tradeId").getAsString().equals(r.p("tradeId")) && u != null && s(x, "userId").equals(s(u, "userId"))) o = x;
                }
            }
            if (o == null) return u == null ? obj("title", "", "flag", "2") : sv.error(404, "订单不存在");
            JsonObject p = st.products.get(s(o, "itemId"));
            String state = s(o, "state");
            int done = "tracking".equals(state) ? 1 : "waiting".equals(state) ? 2 : "settled".equals(state) ? 3 : 1;
            String[] titles = {"下单成功", "确认收货", "返利到账"};
            JsonArray steps = new JsonArray();
            for (int i = 0; i < titles.length; i++) {
                steps.add(obj("isFinish", i < done ? "1" : "0", "title", titles[i], "time", i == 0 ? s(o, "time") : ""));
            }
            boolean settled = "settled".equals(state);
            JsonObject out = obj("title", s(p, "title"), "flag", "invalid".equals(state) ? "2" : settled ? "1" : "0",
                    "type", s(p, "type"), "imageUrl", s(p, "imageUrl"), "handPrice", ShopOps.handPrice(p),
                    "shopName", s(p, "shopName"), "rebatePre", money(d(o, "amount")),
                    "rebate", settled ? money(d(o, "amount")) : "0.00", "goodState", stateText(state),
                    "goodSkipEvent", ev("pdd".equals(s(p, "type")) ? "piid" : "iid", s(p, "itemId")), "stepList", steps);
            if (s(u, "level").isEmpty()) {
                out.addProperty("upLevelTitle", "升级VIP");
                out.addProperty("upLevelTips", "升级VIP后同类订单返利翻1.5倍");
                out.add("upLevelSkipEvent", ev("bgv", "vip"));
            }
            return out;
        });

        // ---------- income and withdrawals ----------

        sv.op("queryMyIncome", r -> {
            JsonObject u = r.user();
            String type = r.p("incomeType");
            List<JsonObject> rows = new ArrayList<>();
            String month = new SimpleDateFormat("yyyy-MM").format(new Date());
            double monthAll = 0, monthSale = 0, monthManage = 0;
            double[] t = incomeTotals(st, u);
            if (u != null) {
                synchronized (st) {
                    for (JsonObject i : st.incomes) {
                        if (!s(i, "userId").equals(s(u, "userId"))) continue;
                        double a = d(i, "amount");
                        if (a > 0 && !"2".equals(s(i, "status")) && s(i, "incomeTime").startsWith(month)) {
                            monthAll += a;
                            if ("1".equals(s(i, "incomeType"))) monthSale += a;
                            if ("2".equals(s(i, "incomeType"))) monthManage += a;
                        }
                        if (type.isEmpty() || "0".equals(type) || type.equals(s(i, "incomeType"))) {
                            rows.add(copy(i, "incomeId", "incomeName", "incomeTime", "amount", "status"));
                        }
                    }
                }
                rows.sort(Comparator.comparing((JsonObject i) -> s(i, "incomeTime")).reversed());
            }
            JsonObject out = obj("freeIncome", u == null ? "0.00" : money(d(u, "saleBalance") + d(u, "manageBalance")),
                    "monthTotalIncome", money(monthAll), "monthTotalSale", money(monthSale),
                    "monthTotalManage", money(monthManage), "totalSettlement", money(t[1]),
                    "totalUnsettlement", money(t[2]), "skipEvent", ev("dm", ""),
                    "helpSkipEvent", ev("wl", s(st.config, "helpUrl"), "收益说明"));
            StubServer.page(out, "incomeList", rows, r.pageNo(), PAGE);
            return out;
        });

        sv.op("queryDrawMoneyInfo", r -> {
            JsonObject u = r.user();
            JsonObject draw = st.config.getAsJsonObject("drawMoney");
            double sale = u == null ? 0 : d(u, "saleBalance"), manage = u == null ? 0 : d(u, "manageBalance");
            return obj("totalAmount", money("1".equals(r.p("tabId")) ? manage : sale), "saleTotalAmount", money(sale),
                    "manageTotalAmount", money(manage), "drawMoneyFee", s(draw, "fee"),
                    "minDrawMoneyAmount", s(draw, "minAmount"));
        });

        sv.op("drawMoney", r -> {
            JsonObject u = r.user();
            String key = "1".equals(r.p("tabId")) ? "manageBalance" : "saleBalance";
            return withdraw(st, u, key, r.p("tabId"), plain(r.p("realName")), plain(r.p("account")), plain(r.p("amount")));
        });

        // ---------- red packets ----------

        sv.op("queryRedPacket", r -> {
            JsonObject u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            double total = 0;
            if (u != null) {
                synchronized (st) {
                    for (JsonObject p : st.redPackets) {
                        if (!s(p, "userId").equals(s(u, "userId"))) continue;
                        rows.add(copy(p, "type", "money", "name", "explain", "des", "withdrawState"));
                        total += d(p, "money");
                    }
                }
            }
            JsonObject out = obj("totalCount", String.valueOf(rows.size()), "totalMoney", money(total));
            StubServer.page(out, "redPacketList", rows, r.pageNo(), PAGE);
            return out;
        });

        sv.op("queryRedPacketDrawMoneyInfo", r -> {
            JsonObject u = r.user();
            double sum = 0;
            if (u != null) for (JsonObject p : drawablePackets(st, u)) sum += d(p, "money");
            JsonObject draw = st.config.getAsJsonObject("redPacketDraw");
            return obj("totalAmount", money(sum), "tips", s(draw, "tips"), "minDrawMoneyAmount", s(draw, "minAmount"));
        });

        sv.op("redPacketDrawMoney", r -> {
            JsonObject u = r.user();
            if (u == null) return obj("success", "0", "msg", "请先登录");
            double amount = Store.num(plain(r.p("amount")));
            double min = d(st.config.getAsJsonObject("redPacketDraw"), "minAmount");
            List<JsonObject> drawable = drawablePackets(st, u);
            double avail = 0;
            for (JsonObject p : drawable) avail += d(p, "money");
            if (plain(r.p("account")).isEmpty() || plain(r.p("realName")).isEmpty()) return obj("success", "0", "msg", "请填写支付宝账号和姓名");
            if (amount < min || amount <= 0) return obj("success", "0", "msg", "最低提现" + money(min) + "元");
            if (amount > avail + 0.001) return obj("success", "0", "msg", "可提现红包不足");
            double taken = 0;
            synchronized (st) {
                for (JsonObject p : drawable) {
                    if (taken >= amount - 0.001) break;
                    p.addProperty("withdrawState", "1");
                    taken += d(p, "money");
                }
            }
            return obj("success", "1", "msg", "提现申请已提交", "totalAmount", money(taken),
                    "drawMoneyFee", "0.00", "realAmount", money(taken));
        });

        // ---------- fans ----------

        sv.op("queryUserFans", r -> {
            JsonObject u = r.user();
            List<JsonObject> fans = new ArrayList<>();
            if (u != null) {
                String tab = r.p("tab");
                for (JsonObject f : fansOf(st, u, !"recommend".equals(tab), !"direct".equals(tab))) {
                    String level = r.p("type");
                    if (level.isEmpty() || "ALL".equalsIgnoreCase(level) || level.equalsIgnoreCase(s(f, "level"))) fans.add(f);
                }
                Comparator<JsonObject> by = "group".equals(r.p("sortType"))
                        ? Comparator.comparingInt(f -> fansOf(st, f, true, false).size())
                        : Comparator.comparing(f -> s(f, "registerTime"));
                fans.sort("ASC".equalsIgnoreCase(r.p("sortOrder")) ? by : by.reversed());
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : fans) rows.add(member(st, f));
            JsonObject out = obj("totalFans", String.valueOf(rows.size()));
            StubServer.page(out, "fansList", rows, r.pageNo(), PAGE);
            return out;
        });

        sv.op("queryFansInfo", r -> {
            JsonObject u = r.user();
            JsonObject fan = null;
            if (u != null) for (JsonObject f : fansOf(st, u, true, true)) if (s(f, "userId").equals(r.p("fansUserId"))) fan = f;
            if (u != null && fan == null) return sv.error(404, "粉丝不存在");
            List<JsonObject> rows = new ArrayList<>();
            double total = 0, month = 0;
            if (fan != null) {
                for (JsonObject f : fansOf(st, fan, true, false)) rows.add(member(st, f));
                String m = new SimpleDateFormat("yyyy-MM").format(new Date());
                synchronized (st) {
                    for (JsonObject o : st.orders) {
                        if (!s(o, "userId").equals(s(fan, "userId")) || "invalid".equals(s(o, "state"))) continue;
                        total += d(o, "amount");
                        if (s(o, "time").startsWith(m)) month += d(o, "amount");
                    }
                }
            }
            JsonObject out = obj("headImgUrl", s(fan, "headImg"), "nick", s(fan, "nick"),
                    "registerTime", s(fan, "registerTime"), "totalIncome", money(total), "monthIncome", money(month),
                    "memberUrl", fan == null ? "" : badge(st, fan), "inviteCode", s(fan, "inviteCode"));
            StubServer.page(out, "fansList", rows, r.pageNo(), PAGE);
            return out;
        });

        ContentOps.register(sv);
    }

    // ---------- helpers ----------

    private static JsonObject login(Store st, StubServer.Req r, JsonObject u) {
        st.sessions.put(s(u, "userId"), r.p("cookie"));
        r.loggedIn = u;
        r.needLogout = false;
        return obj("status", "1", "userId", s(u, "userId"), "errorMsg", "");
    }

    /**
     * A user created just now (by phone, or a WeChat user once its phone is bound): logged in here and
     * answered status "2", whose panel offers the invite code (and WeChat login); userBindInviteCode
     * with another user's code then completes the login on the device ("1").
     */
    private static JsonObject newUser(Store st, StubServer.Req r, JsonObject u) {
        JsonObject o = login(st, r, u);
        o.addProperty("status", "2");
        return o;
    }

    private static boolean checkCode(Store st, String phone, String code) {
        String[] sent = st.smsCodes.get(phone);
        if (sent == null || code == null || !sent[0].equals(code.trim())) return false;
        if (System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_TTL) return false;
        st.smsCodes.remove(phone);
        return true;
    }

    static String badge(Store st, JsonObject u) {
        return s(st.config.getAsJsonObject("levelBadges"), s(u, "level").toUpperCase(Locale.ROOT));
    }

    /** {all positive income, settled, pending} of a user. */
    static double[] incomeTotals(Store st, JsonObject u) {
        double[] t = new double[3];
        if (u == null) return t;
        synchronized (st) {
            for (JsonObject i : st.incomes) {
                double a = d(i, "amount");
                if (!s(i, "userId").equals(s(u, "userId")) || a <= 0) continue;
                t[0] += a;
                if ("1".equals(s(i, "status"))) t[1] += a;
                else if (!"2".equals(s(i, "status"))) t[2] += a;
            }
        }
        return t;
    }

    private static JsonObject withdraw(Store st, JsonObject u, String key, String tab, String name, String account, String amountText) {
        if (u == null) return obj("success", "0", "msg", "请先登录");
        JsonObject draw = st.config.getAsJsonObject("drawMoney");
        double amount = Store.num(amountText), fee = d(draw, "fee"), min = d(draw, "minAmount");
        if (name.isEmpty() || account.isEmpty()) return obj("success", "0", "msg", "请填写支付宝账号和真实姓名");
        synchronized (st) {
            double balance = d(u, key);
            if (amount < min) return obj("success", "0", "msg", "最低提现" + money(min) + "元", "totalAmount", money(balance));
            if (amount > balance + 0.001) return obj("success", "0", "msg", "余额不足", "totalAmount", money(balance));
            u.addProperty(key, money(balance - amount));
            String tail = account.length() > 4 ? account.substring(account.length() - 4) : account;
            JsonObject row = obj("incomeId", "w" + st.randomHex(4), "userId", s(u, "userId"),
                    "incomeType", "1".equals(tab) ? "2" : "1", "incomeName", "提现至支付宝(" + tail + ")",
                    "incomeTime", Store.fmt(System.currentTimeMillis()), "amount", "-" + money(amount), "status", "0");
            st.incomes.add(row);
            return obj("success", "1", "msg", "提现申请已提交，预计1-3个工作日到账", "totalAmount", money(amount),
                    "drawMoneyFee", money(fee), "realAmount", money(amount - fee));
        }
    }

    static List<JsonObject> drawablePackets(Store st, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (st) {
            for (JsonObject p : st.redPackets) {
                String w = s(p, "withdrawState");
                if (s(p, "userId").equals(s(u, "userId")) && (w.isEmpty() || "0".equals(w))) out.add(p);
            }
        }
        return out;
    }

    /** Direct fans (invited by u) and/or their fans (invited by a direct fan). */
    static List<JsonObject> fansOf(Store st, JsonObject u, boolean direct, boolean indirect) {
        List<JsonObject> out = new ArrayList<>();
        String id = s(u, "userId");
        synchronized (st) {
            for (JsonObject f : st.users.values()) {
                String inviter = s(f, "inviterId");
                if (inviter.isEmpty()) continue;
                if (direct && inviter.equals(id)) out.add(f);
                JsonObject up = st.users.get(inviter);
                if (indirect && up != null && id.equals(s(up, "inviterId"))) out.add(f);
            }
        }
        return out;
    }

    private static JsonObject member(Store st, JsonObject f) {
        JsonObject inviter = st.users.get(s(f, "inviterId"));
        return obj("nick", s(f, "nick"), "headImgUrl", s(f, "headImg"), "memberUrl", badge(st, f),
                "fansUserId", s(f, "userId"), "inviteCount", String.valueOf(fansOf(st, f, true, false).size()),
                "inviteNick", s(inviter, "nick"), "skipEvent", ev("fd", s(f, "userId"), s(f, "nick")));
    }

    private static JsonObject orderItem(Store st, JsonObject o) {
        JsonObject p = st.products.get(s(o, "itemId"));
        String state = s(o, "state");
        boolean settled = "settled".equals(state);
        JsonObject e = ev("od", s(o, "tradeId"));
        e.addProperty("needLogin", true);
        return obj("tradeId", s(o, "tradeId"), "itemTitle", s(p, "title"), "itemImage", s(p, "imageUrl"),
                "orderDesc", stateText(state), "amount", money(d(o, "amount")),
                "amountDesc", settled ? "已返利" : "invalid".equals(state) ? "无返利" : "预计返利",
                "tradeTimeDesc", "下单时间 " + s(o, "time"), "flag", "invalid".equals(state) ? "2" : settled ? "1" : "0",
                "skipEvent", e);
    }

    private static String stateText(String state) {
        switch (state) {
            case "tracking": return "已付款";
            case "waiting": return "待到账";
            case "settled": return "已到账";
            default: return "已失效";
        }
    }

    /** Messages a user may see: those for everybody and their own. */
    static List<JsonObject> visibleMessages(Store st, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.messages.getAsJsonArray("messageList")) {
            JsonObject m = e.getAsJsonObject();
            String to = s(m, "userId");
            if (to.isEmpty() || (u != null && to.equals(s(u, "userId")))) out.add(m);
        }
        return out;
    }

    static List<JsonObject> unread(Store st, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (st) {
            java.util.Set<String> read = Store.setOf(st.readMessages, s(u, "userId"));
            for (JsonObject m : visibleMessages(st, u)) if (!read.contains(s(m, "messageId"))) out.add(m);
        }
        return out;
    }

    /** The redPoint of the envelope: unread messages and red packets that can be drawn. */
    static JsonObject redPoint(StubServer sv, JsonObject u) {
        int msgs = unread(sv.store, u).size(), packets = drawablePackets(sv.store, u).size();
        return obj("msg", msgs > 0 ? String.valueOf(msgs) : "", "msg_sys", msgs > 0 ? String.valueOf(msgs) : "",
                "mine", packets > 0 ? String.valueOf(packets) : "");
    }
}
