// Stand-in for the app's backend and for the payment processors: orders, balance payments, withdrawals.
package standin.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Orders (1 recharge, 4 VIP package, 5 unlock a contact) are priced by the server. Balance payment
 * is real and refuses when short; WeChat / Alipay get their client parameters but stay unpaid, as
 * no payment processor exists here.
 */
final class WalletRoutes {
    private WalletRoutes() {
    }

    static BigDecimal amount(String v, String msg) {
        try {
            BigDecimal d = new BigDecimal(v);
            if (d.signum() > 0) return d.setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException ignored) {
            // refused below
        }
        throw new Halt(Envelope.FAIL, msg);
    }

    static JsonObject pack(Req q, String aid) {
        JsonObject p = q.s.find("vip_packages", "aid", aid);
        if (p == null) throw new Halt(Envelope.FAIL, "套餐不存在");
        return p;
    }

    static JsonObject order(Req q, Account me) {
        JsonObject o = q.s.orders.get(q.need("order_sn", "订单不存在"));
        if (o == null || o.get("user_id").getAsInt() != me.id) throw new Halt(Envelope.FAIL, "订单不存在");
        if (o.get("status").getAsInt() == 1) throw new Halt(Envelope.FAIL, "订单已支付");
        return o;
    }

    /** What a paid order gives: VIP days, an unlocked contact, or balance; VIP pays commissions. */
    static void deliver(Store s, Account me, JsonObject o) {
        o.addProperty("status", 1);
        BigDecimal paid = new BigDecimal(o.get("money").getAsString());
        switch (o.get("order_type").getAsInt()) {
            case 1 -> s.book(me, paid, "充值");
            case 4 -> {
                JsonObject p = s.find("vip_packages", "aid", o.get("product_id").getAsString());
                me.vipUntil = Math.max(me.vipUntil, Store.now()) + p.get("day").getAsLong() * 86400;
                me.level = p.get("level").getAsInt();
                Account first = s.users.get(me.inviter), second = first == null ? null : s.users.get(first.inviter);
                commission(s, first, me, paid, "recomm_ratio", "直推奖励");
                commission(s, second, me, paid, "recomm_ratio_sec", "间推奖励");
            }
            case 5 -> {
                Account u = s.user(o.has("target") ? o.get("target").getAsString() : null);
                if (u != null) MineRoutes.unlock(s, me, u);
            }
            default -> {
            }
        }
    }

    static void commission(Store s, Account to, Account payer, BigDecimal paid, String ratio, String award) {
        if (to == null) return;
        BigDecimal v = paid.multiply(new BigDecimal(s.config.get(ratio).getAsString())).divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN);
        if (v.signum() <= 0) return;
        s.book(to, v, "推广奖励");
        JsonObject m = s.moneyLog.get(0);
        m.addProperty("from", payer.id);
        m.addProperty("award_type", award);
        m.addProperty("order_order_money", Store.money(paid));
    }

    static void register(Router r) {
        r.on("/api/m3017/645c63d7216ef", q -> {
            q.me();
            JsonObject p = pack(q, q.need("aid", "套餐不存在")), o = new JsonObject();
            BigDecimal yh = new BigDecimal(p.get("yh_money").getAsString());
            o.addProperty("yh_money", Store.money(yh));
            o.addProperty("the_money", Store.money(new BigDecimal(p.get("money").getAsString()).subtract(yh)));
            return o;
        });
        r.on("/api/m3017/62c803a711123", q -> {
            Account me = q.me();
            int type = q.i("order_type", 0);
            String payType = q.need("pay_type", "请选择支付方式");
            JsonObject o = new JsonObject();
            BigDecimal money;
            if (type == 4) {
                JsonObject p = pack(q, q.need("product_id", "套餐不存在"));
                money = new BigDecimal(p.get("money").getAsString()).subtract(new BigDecimal(p.get("yh_money").getAsString()));
                o.add("product_id", p.get("aid"));
            } else if (type == 5) {
                money = BigDecimal.valueOf(q.s.conf("lock_money"));
                if (q.str("user_id") != null) o.addProperty("target", q.str("user_id"));
            } else if (type == 1) {
                money = amount(q.str("payable_money", ""), "请输入正确的充值金额");
                if (payType.contains("balance")) throw new Halt(Envelope.FAIL, "充值不能使用余额支付");
            } else throw new Halt(Envelope.FAIL, "订单类型错误");
            String sn = Store.date(Store.now(), "yyyyMMddHHmmss") + q.s.next();
            o.addProperty("order_sn", sn);
            o.addProperty("user_id", me.id);
            o.addProperty("order_type", type);
            o.addProperty("pay_type", payType);
            o.addProperty("money", Store.money(money));
            o.addProperty("status", 0);
            o.addProperty("time", Store.now());
            q.s.orders.put(sn, o);
            JsonObject out = new JsonObject();
            out.addProperty("order_sn", sn);
            out.addProperty("payable_money", Store.money(money));
            return out;
        });
        r.on("/api/m3017/6368d2de26ca9", q -> {
            Account me = q.me();
            JsonObject o = order(q, me);
            if (o.get("order_type").getAsInt() == 1) throw new Halt(Envelope.FAIL, "充值不能使用余额支付");
            BigDecimal money = new BigDecimal(o.get("money").getAsString());
            if (me.money.compareTo(money) < 0) throw new Halt(Envelope.FAIL, "余额不足");
            q.s.book(me, money.negate(), o.get("order_type").getAsInt() == 4 ? "购买会员" : "解锁联系方式");
            deliver(q.s, me, o);
            q.msg = "支付成功";
            JsonObject out = new JsonObject();
            out.add("order_sn", o.get("order_sn"));
            out.addProperty("status", 1);
            return out;
        });
        // WeChat Pay: the client's PayReq fields; the order stays unpaid.
        r.on("/api/m3017/62e335233b477", q -> {
            JsonObject o = order(q, q.me()), w = new JsonObject();
            // The prepay id is made up here from a random UUID, whereas WeChat Pay issues it from
            // its own order API, so it names no order that WeChat knows.
            String prepay = "wx" + UUID.randomUUID().toString().replace("-", "");
            o.addProperty("prepay_id", prepay);
            w.addProperty("appid", "wxstandin");
            w.addProperty("partnerid", "1900000000");
            w.addProperty("prepayid", prepay);
            w.addProperty("package", "Sign=WXPay");
            w.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            w.addProperty("timestamp", String.valueOf(Store.now()));
            // Here the sign is only the upper-case hex of the hash code of these fields' JSON
            // text. WeChat Pay computes the PayReq sign from the fields with the merchant's key,
            // so this value does not pass WeChat's own check.
            w.addProperty("sign", Integer.toHexString(w.toString().hashCode()).toUpperCase());
            return w;
        });
        // Alipay: the order string for the client SDK; the order stays unpaid.
        r.on("/api/m3017/62e342a23919c", q -> {
            JsonObject o = order(q, q.me());
            // The string carries no sign or sign_type and leaves its values unencoded. Alipay
            // needs a signed order string with URL-encoded parameters, so its SDK would not accept
            // this one.
            return "app_id=standin&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + Store.date(Store.now())
                    + "&biz_content={\"out_trade_no\":\"" + o.get("order_sn").getAsString() + "\",\"total_amount\":\""
                    + o.get("money").getAsString() + "\",\"subject\":\"订单支付\"}";
        });
        // Balance changes: change_type 0 all, 1 income, 2 spending; create_time "yyyy-MM" picks a month.
        r.on("/api/m3017/62c630df668c7", q -> {
            Account me = q.me();
            int type = q.i("change_type", 0);
            String month = q.str("create_time");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : q.s.moneyLog) {
                if (m.get("user_id").getAsInt() != me.id || (type != 0 && m.get("change_type").getAsInt() != type)) continue;
                if (month != null && !Store.date(m.get("time").getAsLong(), "yyyy-MM").equals(month)) continue;
                JsonObject o = m.deepCopy();
                o.addProperty("create_time", Store.date(m.get("time").getAsLong()));
                rows.add(o);
            }
            return Envelope.page(q, rows);
        });
        r.on("/api/m3017/645cb67eba6eb", q -> {
            Account me = q.me();
            BigDecimal money = amount(q.str("cash_fee", ""), "请输入正确的提现金额");
            String type = q.need("account_type", "请选择提现方式");
            JsonObject method = q.s.find("withdraw_methods", "method_code", type);
            JsonObject acc = q.s.payAccounts.get(me.id + ":" + type);
            if (method == null) throw new Halt(Envelope.FAIL, "不支持的提现方式");
            if (acc == null) throw new Halt(Envelope.FAIL, "请先绑定" + method.get("method_name").getAsString() + "账号");
            if (money.compareTo(new BigDecimal(method.get("method_min").getAsString())) < 0) throw new Halt(Envelope.FAIL, "最低提现" + method.get("method_min").getAsString() + "元");
            if (money.compareTo(new BigDecimal(method.get("method_max").getAsString())) > 0) throw new Halt(Envelope.FAIL, "最高提现" + method.get("method_max").getAsString() + "元");
            if (me.money.compareTo(money) < 0) throw new Halt(Envelope.FAIL, "余额不足");
            q.s.book(me, money.negate(), "提现");
            JsonObject w = new JsonObject();
            w.addProperty("aid", q.s.next());
            w.addProperty("user_id", me.id);
            w.addProperty("change_money", Store.money(money));
            w.addProperty("fee", Store.money(money.multiply(new BigDecimal(method.get("method_fee").getAsString())).divide(BigDecimal.valueOf(100))));
            w.addProperty("cash_name", method.get("method_name").getAsString());
            w.addProperty("account", acc.get("account").getAsString());
            w.addProperty("check_status", "1");
            w.addProperty("check_name", "审核中");
            w.addProperty("time", Store.now());
            q.s.withdrawals.add(0, w);
            q.msg = "提现申请已提交，请等待审核";
            return null;
        });
        // Withdrawals, optionally between start_data and end_data (yyyy-MM-dd).
        r.on("/api/m3017/645f2aa2a4d60", q -> {
            Account me = q.me();
            String from = q.str("start_data"), to = q.str("end_data");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : q.s.withdrawals) {
                String day = Store.date(w.get("time").getAsLong(), "yyyy-MM-dd");
                if (w.get("user_id").getAsInt() != me.id || (from != null && day.compareTo(from) < 0) || (to != null && day.compareTo(to) > 0)) continue;
                JsonObject o = w.deepCopy();
                o.addProperty("create_time", Store.date(w.get("time").getAsLong()));
                rows.add(o);
            }
            return Envelope.page(q, rows);
        });
        r.on("/api/m3017/645cb3acc5da5", q -> {
            Account me = q.me();
            String type = q.need("account_type", "请选择账号类型");
            if (!type.equals("wx") && !type.equals("alipay")) throw new Halt(Envelope.FAIL, "暂不支持该账号类型");
            JsonObject a = new JsonObject();
            a.addProperty("account_type", type);
            a.addProperty("real_name", q.need("real_name", "请输入真实姓名"));
            a.addProperty("account", q.need("account", type.equals("wx") ? "请上传收款码" : "请输入支付宝账号"));
            if (type.equals("wx")) a.addProperty("qrcode_url", q.str("account"));
            q.s.checkCode(me.mobile, q.str("code"), true);
            q.s.payAccounts.put(me.id + ":" + type, a);
            q.msg = "绑定成功";
            return null;
        });
        r.on("/api/m3017/645cb5d53d759", q -> {
            JsonObject a = q.s.payAccounts.get(q.me().id + ":" + q.str("account_type"));
            if (a == null) q.msg = "未绑定";
            return a;
        });
        r.on("/api/m3017/5f64a4d364b44", q -> {
            Account me = q.me();
            if (me.payPassword == null) throw new Halt(Envelope.FAIL, "请先设置支付密码");
            JsonObject o = new JsonObject();
            o.addProperty("falg", me.payPassword.equals(q.str("password")) ? 1 : 0);
            return o;
        });
    }
}
