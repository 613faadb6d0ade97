// Backend replacement (test code): charges and their notify, balance and recharge, VIP, points, coupons, sharing.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.*;

final class Pay {
    static void routes() {
        for (final String kind : new String[]{"order", "pjOrder", "pzOrder"}) {
            on("GET", kind + "/{id}/getPayOrderPageData", r -> payPage(Orders.own(r.user(), r.v("id")), r.user()));
            on("POST", kind + "/{id}/pay", r -> {
                JsonObject u = r.user();
                JsonObject o = Orders.own(u, r.v("id"));
                if (num(o, "status") != Orders.UNPAID || Orders.payRemaining(o) <= 0) throw refuse("订单当前不能支付");
                String channel = channel(r);
                double due = dbl(o, "actualPay");
                JsonObject coupon = null;
                if (r.p("couponseId") != null && !r.p("couponseId").isEmpty()) {
                    coupon = find(coupons(u), "id", r.p("couponseId"));
                    if (coupon == null || bool(coupon, "used") || bool(coupon, "expired")) throw refuse("代金券不可用");
                    due = Math.max(0, due - dbl(coupon, "money"));
                }
                double fromBalance = "true".equals(r.p("useBalance")) ? Math.min(due, dbl(u, "banlance")) : 0;
                due = round(due - fromBalance);
                if (due <= 0) {
                    use(u, o, coupon, fromBalance);
                    paid(o, 0);
                    return null;
                }
                JsonObject ch = charge(kind, num(o, "id"), due, channel, str(o, "serialNo"));
                ch.addProperty("couponseId", coupon == null ? null : str(coupon, "id"));
                ch.addProperty("balancePay", fromBalance);
                return publicCharge(ch);
            });
            on("GET", kind + "/notify", r -> {
                JsonObject ch = find(store.charges, "id", r.need("chargeid", "chargeid"));
                if (ch == null || !kind.equals(str(ch, "kind"))) throw refuse("支付单不存在");
                return Orders.view(settle(str(ch, "id")));
            });
            on("GET", kind + "/{id}/paySuccessPageData", r -> {
                JsonObject o = Orders.own(r.user(), r.v("id"));
                JsonObject v = Orders.view(o);
                v.addProperty("payMoney", dbl(o, "paid"));
                v.addProperty("total_fee", dbl(o, "paid"));
                v.addProperty("payType", num(o, "payType") == 2 ? "到院支付" : "在线支付");
                v.addProperty("payDate", str(o, "payDate"));
                v.addProperty("pzType", num(o, "serviceType"));
                return v;
            });
        }
        for (final String kind : new String[]{"order", "pjOrder"}) {
            on("POST", kind + "/{id}/qrpay", r -> {
                JsonObject o = Staff.accepted(r.user(), r.v("id"));
                double fee = dbl(o, "qrFee") > 0 ? dbl(o, "qrFee") : dbl(o, "registrationFee");
                JsonObject ch = charge(kind, num(o, "id"), fee, channel(r), str(o, "serialNo"));
                ch.addProperty("qr", true);
                o.addProperty("qrPaidStatus", 1);
                o.addProperty("qrChargeId", str(ch, "id"));
                return Backend.url() + "qr/" + str(ch, "id");
            });
            on("GET", kind + "/{id}/paystatus/polling", r -> {
                JsonObject o = Staff.accepted(r.user(), r.v("id"));
                return obj("qrPaidStatus", num(o, "qrPaidStatus"));
            });
        }
        on("POST", "account/recharge", r -> {
            JsonObject u = r.user();
            double amount = r.d("amount", 0);
            if (amount < 10 || amount > 50000) throw refuse("充值金额须在10至50000元之间");
            JsonObject ch = charge("account", num(u, "id"), amount, channel(r), "RC" + store.id());
            return publicCharge(ch);
        });
        on("GET", "account/notify", r -> {
            JsonObject ch = find(store.charges, "id", r.need("chargeid", "chargeid"));
            if (ch == null || !"account".equals(str(ch, "kind")) || num(ch, "target") != num(r.user(), "id")) throw refuse("支付单不存在");
            return Accounts.view(settle(str(ch, "id")));
        });
        on("GET", "account", r -> {
            JsonObject u = r.user();
            List<JsonObject> logs = new ArrayList<>();
            for (int i = store.cashLogs.size() - 1; i >= 0; i--)
                if (num(store.cashLogs.get(i), "userId") == num(u, "id")) {
                    JsonObject c = store.cashLogs.get(i).deepCopy();
                    c.addProperty("description", str(c, "comments"));
                    c.addProperty("money", (dbl(c, "value") > 0 ? "+" : "") + dbl(c, "value"));
                    c.addProperty("operationDate", str(c, "operateTime"));
                    c.addProperty("operateTime", Orders.iso(str(c, "operateTime")));
                    logs.add(c);
                }
            return obj("money", dbl(u, "banlance"), "shareIncome", dbl(u, "shareIncome"), "orderIncome", dbl(u, "orderIncome"),
                    "userCashLogs", page(logs, r));
        });
        on("GET", "account/rechargePackages", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : store.cat("rechargePackages"))
                a.add(obj("id", num(p, "id"), "rechargeAmount", (long) dbl(p, "amount"), "extraGift", "赠送" + (long) dbl(p, "present") + "元"));
            return obj("banlance", dbl(r.user(), "banlance"), "rechargePackages", a);
        });
        on("GET", "member/center", r -> {
            JsonObject u = r.user();
            JsonObject cur = member((int) num(u, "memberLevel"));
            return obj("name", cur == null ? "普通用户" : str(cur, "name"), "memberItems", store.cat.get("memberItems"),
                    "docUrl", Backend.url() + "htmldoc/vip.html", "curAvailableTimes", num(u, "curAvailableTimes"));
        });

        on("GET", "point", r -> {
            JsonObject u = r.user();
            JsonArray days = new JsonArray();
            int serial = 0;
            for (int i = 0; i < 7; i++) {
                boolean signed = signedOn(u, day(i));
                days.add(obj("date", day(i), "presentedPointNum", signPoint(), "sign", signed, "isSign", signed));
            }
            for (int i = 0; signedOn(u, day(-i)); i++) serial++;
            return obj("pointRuleUrl", Backend.url() + "htmldoc/pointRule.html", "validityOfExchangeCoupons", "30天",
                    "point", num(u, "point"), "serialSignCount", serial, "openSignWarn", bool(u, "openSignWarn"),
                    "isOpenSignWarn", bool(u, "openSignWarn"), "tomorrowPoint", signPoint(), "signDates", days,
                    "couponses", couponTemplates());
        });
        on("POST", "point/sign", r -> {
            JsonObject u = r.user();
            if (signedOn(u, day(0))) throw refuse("今天已经签到过了");
            addPoints(u, signPoint(), "每日签到");
            return obj("point", num(u, "point"));
        });
        on("POST", "point/setSignWarn", r -> {
            JsonObject u = r.user();
            u.addProperty("openSignWarn", Boolean.parseBoolean(r.need("isOpenSignWarn", "isOpenSignWarn")));
            return null;
        });
        on("POST", "point/exchangeCoupons", r -> {
            JsonObject u = r.user();
            JsonObject t = find(store.cat("couponTemplates"), "id", r.need("couponsId", "代金券"));
            if (t == null) throw refuse("代金券不存在");
            if (num(u, "point") < num(t, "point")) throw refuse("挂号豆不足");
            addPoints(u, -(int) num(t, "point"), "兑换" + str(t, "name"));
            return giveCoupon(u, t);
        });
        on("GET", "point/myExchangeCoupons", r -> page(coupons(r.user()), r));
        on("GET", "point/userPointLogs", r -> {
            List<JsonObject> l = new ArrayList<>();
            JsonObject u = r.user();
            for (int i = store.pointLogs.size() - 1; i >= 0; i--) {
                JsonObject p = store.pointLogs.get(i);
                if (num(p, "userId") == num(u, "id"))
                    l.add(obj("id", num(p, "id"), "comments", str(p, "title"), "operateDate", str(p, "createDate"),
                            "type", num(p, "pointNum") >= 0 ? 1 : 2, "changeValue", num(p, "pointNum")));
            }
            return obj("currentPoint", num(u, "point"), "toExpirePoint", 0, "expireDate", day(365), "logs", page(l, r));
        });
        on("GET", "userCoupons/list", r -> page(coupons(r.user()), r));
        on("GET", "pjOrder/couponsList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : coupons(r.user())) if (!bool(c, "used") && !bool(c, "expired")) l.add(c);
            return array(l);
        });

        on("GET", "share", r -> {
            JsonObject u = r.user();
            int people = 0;
            for (JsonObject o : store.users) if (str(u, "selfcode").equals(str(o, "referrerCode"))) people++;
            String link = str(Home.param("share_url"), "value") + "?type=1;data=" + str(u, "selfcode");
            JsonArray rules = new JsonArray();
            rules.add(obj("title", "邀请好友", "desctiption", "好友填写您的邀请码，您得" + SHARE_REWARD + "元奖励和10挂号豆"));
            return obj("appShareLink4Wx", link, "appShareLink4Other", link, "wxShareLink", link, "qrcodeUrl", link,
                    "invitationCode", str(u, "selfcode"), "hasUnfinishedWithdrawalLog", false, "rate", 1.0,
                    "totalShareNum", people, "totalNumOfPeople", people, "totalNumOfCoupons", coupons(u).size(),
                    "totalGainMoney", dbl(u, "shareIncome"), "availableMoney", dbl(u, "banlance"), "shareRules", rules,
                    "shareLogs", page(incomes(u), r), "resultDesc", "已邀请" + people + "人",
                    "descLink", Backend.url() + "htmldoc/share.html", "docLink", Backend.url() + "htmldoc/shareRule.html");
        });
        on("GET", "share/myShareIncomes", r -> page(incomes(r.user()), r));
        on("GET", "share/rankingList", r -> {
            JsonObject me = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : store.users)
                l.add(obj("id", num(o, "id"), "name", str(o, "nickName"), "avatar", str(o, "avatar"), "money", String.valueOf(dbl(o, "shareIncome"))));
            l.sort((a, b) -> Double.compare(Double.parseDouble(str(b, "money")), Double.parseDouble(str(a, "money"))));
            int rank = 0;
            for (int i = 0; i < l.size(); i++) if (num(l.get(i), "id") == num(me, "id")) rank = i + 1;
            return obj("myRank", rank, "rankItems", page(l, r));
        });
        Handler banks = r -> store.cat.get("banks");
        on("GET", "share/bankList", banks);
        on("GET", "bank/list", banks);
        Handler cards = r -> {
            JsonObject u = r.user();
            return u.has("bankCards") ? u.get("bankCards") : new JsonArray();
        };
        on("GET", "share/bankCardList", cards);
        on("GET", "account/bankCardList", cards);
        on("POST", "bank/addBankCard", r -> {
            JsonObject u = r.user();
            JsonObject b = find(store.cat("banks"), "id", r.need("bankId", "银行"));
            if (b == null) throw refuse("银行不存在");
            String no = r.p("cardNo") != null ? r.p("cardNo") : r.p("bankCardNo");
            JsonObject card = obj("id", store.id(), "bankId", num(b, "id"), "bankName", str(b, "name"), "bankIconUrl", str(b, "iconUrl"),
                    "iconUrl", str(b, "iconUrl"), "cardNo", no, "name", r.p("name"), "cityName", r.p("cityName"), "branchBank", r.p("branchBank"), "bank", b);
            if (!u.has("bankCards")) u.add("bankCards", new JsonArray());
            u.getAsJsonArray("bankCards").add(card);
            return card;
        });
        Handler withdraw = r -> {
            JsonObject u = r.user();
            double amount = r.d("amount", r.d("money", 0));
            if (amount <= 0) throw refuse("请输入提现金额");
            if (amount > dbl(u, "banlance")) throw refuse("余额不足");
            addBalance(u, -amount, "提现");
            return obj("money", dbl(u, "banlance"));
        };
        on("POST", "share/withdrawal", withdraw);
        on("POST", "account/withdrawal", withdraw);
        on("POST", "feedback", r -> {
            JsonObject u = r.user();
            String content = Patients.text(r.need("content", "反馈内容"));
            int type = r.i("type", 1); // 1 建议 (the kind the screen shows chosen), 2 咨询, 3 投诉
            if (type < 1 || type > 3) throw refuse("反馈类型不正确");
            store.feedbacks.add(obj("id", store.id(), "userId", num(u, "id"), "type", type, "content", content, "createDate", now()));
            return null;
        });
    }

    static final double SHARE_REWARD = 5.0;

    /** An invited friend joined: the referrer gets the share reward into the balance. */
    static void shareReward(JsonObject referrer, JsonObject friend) {
        referrer.addProperty("shareIncome", round(dbl(referrer, "shareIncome") + SHARE_REWARD));
        addBalance(referrer, SHARE_REWARD, "邀请好友奖励");
        store.cashLogs.get(store.cashLogs.size() - 1).addProperty("share", true);
        store.cashLogs.get(store.cashLogs.size() - 1).addProperty("friend", str(friend, "nickName"));
    }

    private static List<JsonObject> incomes(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (int i = store.cashLogs.size() - 1; i >= 0; i--) {
            JsonObject c = store.cashLogs.get(i);
            if (num(c, "userId") == num(u, "id") && bool(c, "share"))
                l.add(obj("name", str(c, "friend"), "money", String.valueOf(dbl(c, "value")), "createDate", str(c, "operateTime"),
                        "desctiption", str(c, "title"), "description", str(c, "title"), "status", "已到账", "withdrawal", "false",
                        "title", str(c, "title"), "operationDate", str(c, "operateTime")));
        }
        return l;
    }

    private static String channel(Req r) {
        String c = r.need("channel", "支付方式");
        if (!c.matches("wx|alipay|wx_pub_qr|alipay_qr|wx_qr")) throw refuse("不支持的支付方式");
        return c;
    }

    private static JsonObject charge(String kind, long target, double amount, String channel, String orderNo) {
        JsonObject ch = obj("id", "ch_" + Long.toHexString(System.nanoTime()) + store.id(), "object", "charge", "kind", kind,
                "target", target, "amount", Math.round(amount * 100), "channel", channel, "currency", "cny",
                "order_no", orderNo, "subject", "订单支付", "body", orderNo, "paid", false, "livemode", false,
                "created", System.currentTimeMillis() / 1000, "credential", obj(channel, obj("orderInfo", orderNo)));
        store.charges.add(ch);
        return ch;
    }

    private static JsonObject publicCharge(JsonObject ch) {
        JsonObject v = ch.deepCopy();
        v.remove("kind");
        v.remove("target");
        v.remove("couponseId");
        v.remove("balancePay");
        v.remove("qr");
        return v;
    }

    /** Marks a charge paid and applies it: the order becomes paid, or the account is credited. */
    static JsonObject settle(String chargeId) {
        JsonObject ch = find(store.charges, "id", chargeId);
        if (ch == null) throw refuse("支付单不存在");
        String kind = str(ch, "kind");
        boolean already = bool(ch, "paid");
        ch.addProperty("paid", true);
        double amount = num(ch, "amount") / 100.0;
        if ("account".equals(kind)) {
            JsonObject u = Accounts.byId(num(ch, "target"));
            if (!already) recharge(u, amount);
            return u;
        }
        JsonObject o = find(store.orders, "id", str(ch, "target"));
        if (already) return o;
        if (bool(ch, "qr")) {
            o.addProperty("qrPaidStatus", 2);
            return o;
        }
        JsonObject u = Accounts.byId(num(o, "userId"));
        if (num(o, "status") != Orders.UNPAID) {
            addBalance(u, amount, "订单已关闭，支付款退回余额");
            return o;
        }
        JsonObject coupon = ch.get("couponseId").isJsonNull() ? null : find(store.coupons, "id", str(ch, "couponseId"));
        use(u, o, coupon, dbl(ch, "balancePay"));
        paid(o, amount);
        return o;
    }

    private static void use(JsonObject u, JsonObject o, JsonObject coupon, double fromBalance) {
        if (coupon != null) {
            coupon.addProperty("used", true);
            coupon.addProperty("isUsed", true);
            o.addProperty("couponsePay", dbl(coupon, "money"));
        }
        if (fromBalance > 0) {
            addBalance(u, -fromBalance, "订单支付 " + str(o, "serialNo"));
            o.addProperty("balancePay", fromBalance);
        }
        o.addProperty("paid", dbl(o, "paid") + fromBalance);
    }

    private static void paid(JsonObject o, double amount) {
        o.addProperty("paid", round(dbl(o, "paid") + amount));
        o.addProperty("status", Orders.WAITING);
        o.addProperty("payDate", now());
        Notify.send(num(o, "userId"), 3, "支付成功", "您的订单已支付成功，订单号:" + str(o, "serialNo") + ";", o);
        Staff.announce(o);
    }

    private static void recharge(JsonObject u, double amount) {
        addBalance(u, amount, "账户充值");
        JsonObject best = null;
        for (JsonObject m : store.cat("memberItems")) if (amount >= dbl(m, "threshold")) best = m;
        if (best != null && num(best, "level") > num(u, "memberLevel")) {
            u.addProperty("memberLevel", num(best, "level"));
            u.addProperty("discountRate", dbl(best, "discountRate"));
            u.addProperty("curAvailableTimes", num(best, "times"));
        }
    }

    private static JsonObject payPage(JsonObject o, JsonObject u) {
        JsonObject v = Orders.view(o); // with an expert order's own discountRate, discountName and discountMoney, fixed when it was made
        v.addProperty("orderDetail", str(o, "hospitalName") + " " + str(o, o.has("serviceTypeCn") ? "serviceTypeCn" : "departmentName"));
        JsonArray fees = "pzOrder".equals(str(o, "kind")) ? pzFees(o)
                : Orders.fees("挂号费", dbl(o, "registrationFee"), "服务费", dbl(o, "serviceFee") + dbl(o, "pzFee"));
        if (dbl(o, "issuingFee") != 0) fees.add(obj("name", "办卡费", "value", dbl(o, "issuingFee")));
        v.add("orderFee", fees);
        JsonObject best = null;
        for (JsonObject c : coupons(u))
            if (!bool(c, "used") && !bool(c, "expired") && (best == null || dbl(c, "money") > dbl(best, "money"))) best = c;
        v.add("couponse_pay", best);
        v.addProperty("banlance", dbl(u, "banlance"));
        return v;
    }

    /** An escort or pick-up order's fee rows: the parts its amount was computed from, where not 0. */
    private static JsonArray pzFees(JsonObject o) {
        JsonArray a = new JsonArray();
        String[][] parts = {{num(o, "serviceType") == 0 ? "陪诊费" : "服务费", "pzFee"}, {"接送费", "transferFee"}, {"保险费", "insuranceFee"}, {"药费", "drugFee"}};
        for (String[] p : parts) if (dbl(o, p[1]) != 0) a.add(obj("name", p[0], "value", dbl(o, p[1])));
        return a;
    }

    static JsonObject member(int level) {
        return find(store.cat("memberItems"), "level", String.valueOf(level));
    }

    static void addBalance(JsonObject u, double delta, String title) {
        u.addProperty("banlance", round(dbl(u, "banlance") + delta));
        store.cashLogs.add(obj("id", store.id(), "userId", num(u, "id"), "title", title, "comments", title, "type", delta >= 0 ? 1 : 2,
                "value", delta, "operateTime", now()));
        Notify.send(num(u, "id"), 5, "余额变动", title + " " + delta + "元，余额:" + dbl(u, "banlance") + ";", null);
    }

    static void addPoints(JsonObject u, int delta, String title) {
        u.addProperty("point", num(u, "point") + delta);
        store.pointLogs.add(obj("id", store.id(), "userId", num(u, "id"), "title", title, "pointNum", delta, "point", delta,
                "createDate", now(), "day", day(0)));
    }

    private static boolean signedOn(JsonObject u, String day) {
        for (JsonObject l : store.pointLogs)
            if (num(l, "userId") == num(u, "id") && "每日签到".equals(str(l, "title")) && day.equals(str(l, "day"))) return true;
        return false;
    }

    private static int signPoint() {
        return Integer.parseInt(str(Home.param("sign_point"), "value"));
    }

    private static JsonArray couponTemplates() {
        JsonArray a = new JsonArray();
        for (JsonObject t : store.cat("couponTemplates"))
            a.add(obj("id", num(t, "id"), "name", str(t, "name"), "description", str(t, "desc"), "money", (long) dbl(t, "money"),
                    "exchangePoint", num(t, "point"), "beginDate", day(0), "endDate", day((int) num(t, "days")), "createDate", now(),
                    "imgUrl", str(t, "imgUrl"), "useCondition", str(t, "useCondition"), "useScope", str(t, "useScope")));
        return a;
    }

    static JsonObject giveCoupon(JsonObject u, JsonObject t) {
        JsonObject c = obj("id", store.id(), "userId", num(u, "id"), "templateId", num(t, "id"), "name", str(t, "name"),
                "money", dbl(t, "money"), "desc", str(t, "desc"), "imgUrl", str(t, "imgUrl"), "useCondition", str(t, "useCondition"),
                "useScope", str(t, "useScope"), "beginDate", day(0), "createDate", now(), "endDate", day((int) num(t, "days")),
                "used", false, "isUsed", false, "expired", false, "isExpired", false);
        store.coupons.add(c);
        Notify.send(num(u, "id"), 8, "获得代金券", "您获得了" + str(t, "name") + ";", null);
        return c;
    }

    static List<JsonObject> coupons(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : store.coupons) if (num(c, "userId") == num(u, "id")) l.add(c);
        return l;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
