// Stand-in for the app's backend: notification switches, passwords, phone change, cancellation, feedback.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Endpoints of the settings screens over the store. */
final class SettingsRoutes {
    private SettingsRoutes() {
    }

    static String payPassword(Req q, String key) {
        String p = q.need(key, "请输入支付密码");
        if (!p.matches("\\d{6}")) throw new Halt(Envelope.FAIL, "支付密码为6位数字");
        return p;
    }

    static void register(Router r) {
        r.on("/api/m3017/643a407fd5a44", q -> q.me().notify);
        r.on("/api/m3017/643a41024fa8a", q -> {
            Account me = q.me();
            for (String k : me.notify.keySet()) if (q.str(k) != null) me.notify.addProperty(k, "1".equals(q.str(k)) ? 1 : 0);
            q.msg = "设置成功";
            return null;
        });
        // Change the login password with the old one (security_code = old, password = new).
        Router.Handler change = q -> {
            Account me = q.me();
            String pwd = AccountRoutes.password(q, "password");
            if (me.password != null && !me.password.equals(q.str("security_code"))) throw new Halt(Envelope.FAIL, "原密码错误");
            if (q.str("password_code") != null && !pwd.equals(q.str("password_code"))) throw new Halt(Envelope.FAIL, "两次输入的密码不一致");
            me.password = pwd;
            q.msg = "密码修改成功";
            return null;
        };
        r.on("/api/m3017/5da9ab4c4c7af", change);
        r.on("/api/v1/5da9ab4c4c7af", change);
        // Check an SMS code sent to the own phone; the code stays valid for the next step.
        r.on("/api/m3017/5f6db4db8abcf", q -> {
            Account me = q.me();
            if (!me.mobile.equals(AccountRoutes.mobile(q))) throw new Halt(Envelope.FAIL, "手机号与绑定手机号不一致");
            q.s.checkCode(me.mobile, q.str("code"), false);
            q.msg = "验证成功";
            return null;
        });
        r.on("/api/m3017/5f6c915d69d1f", q -> {
            Account me = q.me();
            String m = AccountRoutes.mobile(q);
            if (q.s.byMobile(m) != null) throw new Halt(Envelope.FAIL, "该手机号已被绑定");
            q.s.checkCode(m, q.str("code"), true);
            me.mobile = m;
            q.msg = "手机号修改成功";
            return null;
        });
        // With a code: set the payment password after an SMS check; without: check the payment password.
        r.on("/api/v1/5f69e1b6a9b68", q -> {
            Account me = q.me();
            if (q.str("code") == null) {
                JsonObject o = new JsonObject();
                o.addProperty("falg", me.payPassword != null && me.payPassword.equals(q.str("pay_password")) ? 1 : 0);
                return o;
            }
            String p = payPassword(q, "pay_password");
            q.s.checkCode(me.mobile, q.str("code"), true);
            me.payPassword = p;
            q.msg = "支付密码设置成功";
            return null;
        });
        // Set a first payment password, or replace it with the old one or an SMS code.
        r.on("/api/v1/5f69e0271835d", q -> {
            Account me = q.me();
            if (q.str("set_pay_password") != null) {
                if (me.payPassword != null) throw new Halt(Envelope.FAIL, "已设置支付密码");
                me.payPassword = payPassword(q, "set_pay_password");
            } else {
                String p = payPassword(q, "new_pay_password");
                if (q.str("code") != null) q.s.checkCode(me.mobile, q.str("code"), true);
                else if (me.payPassword != null && !me.payPassword.equals(q.str("pay_password"))) throw new Halt(Envelope.FAIL, "原支付密码错误");
                me.payPassword = p;
            }
            q.msg = "支付密码设置成功";
            return null;
        });
        r.on("/api/v1/5f69dfd20a8c5", q -> {
            Account me = q.me();
            String p = payPassword(q, "new_pay_password");
            if (me.payPassword == null) throw new Halt(Envelope.FAIL, "请先设置支付密码");
            if (!me.payPassword.equals(q.str("pay_password"))) throw new Halt(Envelope.FAIL, "原支付密码错误");
            me.payPassword = p;
            q.msg = "支付密码修改成功";
            return null;
        });
        // Cancellation: status 0 none, 1 under review.
        r.on("/api/m3017/637c4deb97aa9", q -> {
            Account me = q.me();
            JsonObject o = new JsonObject();
            o.addProperty("status", me.cancelStatus);
            o.addProperty("cancel_reason", me.cancelReason);
            return o;
        });
        r.on("/api/m3017/637c4d70d3aa8", q -> {
            Account me = q.me();
            if (me.cancelStatus != 0) throw new Halt(Envelope.FAIL, "注销申请正在处理中");
            me.cancelReason = q.need("cancel_reason", "请选择注销原因");
            me.cancelStatus = 1;
            q.msg = "提交注销申请成功";
            return true;
        });
        r.on("/api/m3017/64362416ce775", q -> {
            Account me = q.me();
            JsonObject f = new JsonObject();
            f.addProperty("aid", q.s.next());
            f.addProperty("user_id", me.id);
            f.addProperty("type", q.need("type", "请选择反馈类型"));
            f.addProperty("body", q.need("body", "请输入反馈内容"));
            f.addProperty("content", q.str("body"));
            f.addProperty("contact", q.str("contact"));
            f.addProperty("thumb", q.str("thumb"));
            f.addProperty("status", 0);
            f.addProperty("create_time", Store.date(Store.now()));
            q.s.feedbacks.add(0, f);
            q.msg = "提交成功";
            return null;
        });
        r.on("/api/m3017/62b9070b2f711", q -> {
            Account me = q.me();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : q.s.feedbacks) if (f.get("user_id").getAsInt() == me.id) rows.add(f);
            return Envelope.page(q, rows);
        });
    }
}
