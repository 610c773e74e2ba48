// Stand-in for the app's backend and its SMS gateway: sign-up, log-in, passwords, the current user.
package standin.backend;

import com.google.gson.JsonObject;

/** SMS codes, registration, password / code / WeChat / one-tap login, forgotten password, current user. */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static String mobile(Req q) {
        String m = q.str("mobile", q.str("account"));
        if (m == null || !m.matches("1\\d{10}")) throw new Halt(Envelope.FAIL, "请输入正确的手机号");
        return m;
    }

    static String password(Req q, String key) {
        String p = q.need(key, "请输入密码");
        if (p.length() < 6 || p.length() > 20) throw new Halt(Envelope.FAIL, "密码长度为6-20位");
        return p;
    }

    static Account registered(Store s, String mobile) {
        Account a = s.byMobile(mobile);
        if (a == null) throw new Halt(Envelope.FAIL, "该手机号未注册");
        return a;
    }

    static void register(Router r) {
        // SMS code. type 1 register, 2 password reset, 3 login, 5 change / bind phone, 8 wallet, PAY_PASSWORD_REPLACE.
        r.on("/api/m3017/5b5bdc44796e8", q -> {
            String m = mobile(q), type = q.str("type", "");
            if (type.equals("1") && q.s.byMobile(m) != null) throw new Halt(Envelope.FAIL, "该手机号已注册，请直接登录");
            if (type.equals("2") && q.s.byMobile(m) == null) throw new Halt(Envelope.FAIL, "该手机号未注册");
            if (type.equals("5") && q.user() != null && q.s.byMobile(m) != null && q.s.byMobile(m) != q.user()) throw new Halt(Envelope.FAIL, "该手机号已被绑定");
            String code = q.s.sendCode(m);
            JsonObject o = new JsonObject();
            if ("1".equals(q.str("is_test"))) o.addProperty("code", code);
            q.msg = "验证码已发送";
            return o;
        });
        r.on("/api/m3017/5cad9f63e4f94", q -> {
            String m = mobile(q), pwd = password(q, "password");
            if (q.s.byMobile(m) != null) throw new Halt(Envelope.FAIL, "该手机号已注册，请直接登录");
            q.s.checkCode(m, q.str("code"), true);
            Account a = q.s.create(m);
            a.password = pwd;
            q.msg = "注册成功";
            return Users.login(q, a);
        });
        r.on("/api/m3017/5c78dbfd977cf", q -> {
            Account a = q.s.byMobile(mobile(q));
            if (a == null || a.password == null || !a.password.equals(q.str("password"))) throw new Halt(Envelope.FAIL, "手机号或密码错误");
            q.msg = "登录成功";
            return Users.login(q, a);
        });
        // Code login; an unknown number is registered on the way.
        r.on("/api/m3017/5c78dca45ebc1", q -> {
            String m = mobile(q);
            q.s.checkCode(m, q.str("code"), true);
            Account a = q.s.byMobile(m);
            q.msg = "登录成功";
            return Users.login(q, a != null ? a : q.s.create(m));
        });
        Router.Handler reset = q -> {
            String m = mobile(q), pwd = password(q, "password");
            Account a = registered(q.s, m);
            q.s.checkCode(m, q.str("code"), true);
            a.password = pwd;
            q.msg = "密码设置成功";
            return null;
        };
        r.on("/api/m3017/5caeeba9866aa", reset);
        r.on("/api/v1/5caeeba9866aa", reset);
        // WeChat login: known openid logs in; otherwise -999 asks to bind a phone.
        r.on("/api/m3017/5d7660a421e69", q -> {
            String openid = q.need("openid", "微信授权失败");
            for (Account a : q.s.users.values()) {
                if (openid.equals(a.wxOpenId) && a.cancelStatus != 2) {
                    q.msg = "登录成功";
                    return Users.login(q, a);
                }
            }
            throw new Halt(-999, "请先绑定手机号");
        });
        r.on("/api/m3017/5d7757d28d076", q -> {
            String m = mobile(q), openid = q.str("openId", q.str("unionId"));
            if (openid == null) throw new Halt(Envelope.FAIL, "微信授权失败");
            q.s.checkCode(m, q.str("code"), true);
            Account a = q.s.byMobile(m);
            if (a == null) {
                a = q.s.create(m);
                a.password = password(q, "password");
            }
            a.wxOpenId = openid;
            q.msg = "绑定成功";
            return Users.login(q, a);
        });
        // One-tap login needs the carrier's number lookup, which does not exist here.
        r.on("/api/m3017/6440f0bfbe136", q -> {
            throw new Halt(Envelope.FAIL, "本机号码一键登录不可用，请使用验证码或密码登录");
        });
        r.on("/api/m3017/5c78c4772da97", q -> Users.info(q, q.me()));
    }
}
