// Stand-in for the app's backend: the own profile, album, follows / fans / visitors, unlocks, promotion, verification.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** Endpoints of the "mine" screens over the store. */
final class MineRoutes {
    private MineRoutes() {
    }

    /** Copies each present parameter to the profile under the same name. */
    static void copy(Req q, Account a, String... keys) {
        for (String k : keys) if (q.str(k) != null) a.p.addProperty(k, q.str(k));
    }

    static String[] split(String csv) {
        return csv == null ? new String[0] : csv.split(",");
    }

    static JsonObject addPhoto(Req q, Account a, String url, String flash) {
        JsonObject o = new JsonObject();
        o.addProperty("aid", q.s.next());
        o.addProperty("user_id", a.id);
        o.addProperty("imgurl", url.startsWith(q.base) ? url.substring(q.base.length()) : url);
        o.addProperty("is_shan", flash);
        q.s.photos.add(o);
        return o;
    }

    /** Sets the profile's background or cover from a URL or from an album photo id. */
    static void image(Req q, Account a, String key) {
        String url = q.str(key);
        JsonObject photo = Store.byId(q.s.photos, q.str(key + "_id", "-1"));
        if (photo != null && photo.get("user_id").getAsInt() == a.id) url = photo.get("imgurl").getAsString();
        if (url != null) a.p.addProperty(key, url.startsWith(q.base) ? url.substring(q.base.length()) : url);
    }

    static void interest(Req q, Account a, String key) {
        if (q.str(key) == null) return;
        JsonArray ids = new JsonArray();
        for (String id : split(q.str(key))) if (q.s.find("tags", "aid", id.trim()) != null) ids.add(Integer.parseInt(id.trim()));
        if (ids.size() > 3) throw new Halt(Envelope.FAIL, "最多选择3个标签");
        a.p.add("interest", ids);
    }

    /** Free looks left today. */
    static int looksLeft(Req q, Account a) {
        long day = Store.now() / 86400;
        if (a.lookDay != day) {
            a.lookDay = day;
            a.looksUsed = 0;
        }
        return Math.max(0, q.s.conf(a.vip() ? "vip_free_look" : "free_look") - a.looksUsed);
    }

    static void unlock(Store s, Account me, Account u) {
        if (s.unlocked.add(me.id + ">" + u.id)) {
            JsonObject o = new JsonObject();
            o.addProperty("from", me.id);
            o.addProperty("to", u.id);
            o.addProperty("time", Store.now());
            s.unlocks.add(0, o);
        }
    }

    static Account other(Req q) {
        Account u = q.s.user(q.str("user_id"));
        if (u == null) throw new Halt(Envelope.FAIL, "用户不存在");
        return u;
    }

    static void register(Router r) {
        r.on("/api/m3017/6434bc87dcd19", q -> {
            Account a = q.me();
            JsonObject o = Users.info(q, a);
            JsonArray tags = new JsonArray();
            for (var n : Users.interests(q, a)) {
                JsonObject t = q.s.find("tags", "name", n.getAsString()).deepCopy();
                t.addProperty("status", 1);
                tags.add(t);
            }
            o.add("interest", tags);
            // Unset background and cover are answered with a default image, as for a new account.
            for (String k : new String[]{"background_image", "cover_image"}) if (a.get(k) == null) o.addProperty(k, q.url("/img/f0f0f0.png"));
            o.addProperty("interest_text", String.join(",", tags.asList().stream().map(t -> t.getAsJsonObject().get("name").getAsString()).toList()));
            o.addProperty("imgurl_on_off", "1");
            o.addProperty("free_look", looksLeft(q, a));
            o.addProperty("create_time", Store.date(a.created));
            o.addProperty("gender_name", "1".equals(a.get("gender")) ? "男" : "2".equals(a.get("gender")) ? "女" : "未知");
            return o;
        });
        r.on("/api/m3017/5cb54af125f1c", q -> {
            Account a = q.me();
            copy(q, a, "nickname", "birthday", "stature", "weight", "body", "occupation", "introduction", "avatar",
                    "address_code", "address", "address_citycode");
            String[] place = Users.provinceCity(q.str("address"));
            if (q.str("address") != null) a.p.addProperty("city", place == null ? q.str("address").trim() : place[1]);
            image(q, a, "background_image");
            image(q, a, "cover_image");
            interest(q, a, "interest");
            q.msg = "保存成功";
            return null;
        });
        // Completing a new profile (after sign-up): sex is set once.
        r.on("/api/m3017/642e687009743", q -> {
            Account a = q.me();
            String sex = q.need("sex", "请选择性别");
            if (!sex.equals("1") && !sex.equals("2")) throw new Halt(Envelope.FAIL, "请选择性别");
            if (q.str("nickname") == null && a.get("nickname") == null) throw new Halt(Envelope.FAIL, "请输入昵称");
            a.p.addProperty("gender", sex);
            copy(q, a, "nickname", "birthday", "wechat", "stature", "weight", "body", "avatar");
            interest(q, a, "tags");
            image(q, a, "background_image");
            image(q, a, "cover_image");
            for (String url : split(q.str("xc_img"))) if (!url.isBlank()) addPhoto(q, a, url.trim(), "0");
            q.msg = "资料提交成功";
            return null;
        });
        r.on("/api/m3017/64365faa88722", q -> {
            Account a = q.me();
            String[] urls = split(q.need("imgurl", "请选择要上传的照片"));
            for (String url : urls) addPhoto(q, a, url.trim(), "1".equals(q.str("is_shan")) ? "1" : "0");
            q.msg = "上传成功";
            return null;
        });
        r.on("/api/m3017/65094697bd918", q -> {
            Account a = q.me();
            JsonArray out = new JsonArray();
            for (JsonObject ph : q.s.photos) {
                if (ph.get("user_id").getAsInt() != a.id) continue;
                JsonObject o = new JsonObject();
                o.add("aid", ph.get("aid"));
                o.addProperty("imgurl", q.url(ph.get("imgurl").getAsString()));
                o.addProperty("cover_image_use", ph.get("imgurl").getAsString().equals(a.get("cover_image")) ? 1 : 0);
                o.addProperty("background_image", ph.get("imgurl").getAsString().equals(a.get("background_image")) ? 1 : 0);
                out.add(o);
            }
            return out;
        });
        // type 1: users I follow; type 2: users who follow me.
        r.on("/api/m3017/642bc22cbe333", q -> {
            Account a = q.me();
            boolean mine = !"2".equals(q.str("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (String k : q.s.follows) {
                String[] ids = k.split(">");
                Account u = q.s.user(mine ? ids[1] : ids[0]);
                if (String.valueOf(a.id).equals(mine ? ids[0] : ids[1]) && u != null) rows.add(0, Users.row(q, a, u, 0));
            }
            return Envelope.page(q, rows);
        });
        r.on("/api/m3017/642bc0ef6e01d", q -> {
            Account a = q.me(), u = other(q);
            if (u == a) throw new Halt(Envelope.FAIL, "不能关注自己");
            if (q.s.blocked(a, u)) throw new Halt(Envelope.FAIL, "对方已被拉黑");
            boolean now = q.s.follows.add(a.id + ">" + u.id);
            if (!now) q.s.follows.remove(a.id + ">" + u.id);
            else q.s.notify(u.id, a, "3", "新的关注", "关注了你", null);
            q.msg = now ? "关注成功" : "已取消关注";
            JsonObject o = new JsonObject();
            o.addProperty("is_follow", now ? 1 : 0);
            return o;
        });
        // Visitors, or with blocking=1 the users who unlocked me.
        r.on("/api/m3017/642bdc90ded0c", q -> {
            Account a = q.me();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : "1".equals(q.str("blocking")) ? q.s.unlocks : q.s.visits) {
                Account u = q.s.user(v.get("from").getAsString());
                if (v.get("to").getAsInt() == a.id && u != null) rows.add(Users.row(q, a, u, v.get("time").getAsLong()));
            }
            return Envelope.page(q, rows);
        });
        r.on("/api/m3017/642bdddcc7c2f", q -> {
            JsonObject o = new JsonObject();
            o.addProperty("free_look", looksLeft(q, q.me()));
            return o;
        });
        // Unlock a user's contact with a free look (free in relaxed mode, or when already unlocked).
        r.on("/api/m3017/642fe7140be80", q -> {
            Account a = q.me(), u = other(q);
            if (!q.s.unlocked.contains(a.id + ">" + u.id) && q.s.conf("push_flag") != 1) {
                if (looksLeft(q, a) <= 0) throw new Halt(Envelope.FAIL, "今日免费次数已用完");
                a.looksUsed++;
            }
            unlock(q.s, a, u);
            q.msg = "解锁成功";
            return null;
        });
        r.on("/api/m3017/6437c73638353", q -> {
            Account a = q.me();
            List<Account> first = invited(q.s, a), second = new ArrayList<>();
            for (Account f : first) second.addAll(invited(q.s, f));
            BigDecimal all = BigDecimal.ZERO, today = BigDecimal.ZERO;
            for (JsonObject m : commissions(q.s, a)) {
                BigDecimal v = new BigDecimal(m.get("change_money").getAsString());
                all = all.add(v);
                if (m.get("time").getAsLong() / 86400 == Store.now() / 86400) today = today.add(v);
            }
            JsonObject o = new JsonObject();
            o.addProperty("all_people", first.size() + second.size());
            o.addProperty("my_all_people", first.size() + second.size());
            o.addProperty("first", first.size());
            o.addProperty("second", second.size());
            o.addProperty("today_money", Store.money(today));
            o.addProperty("all_money", Store.money(all));
            return o;
        });
        // Referred members: type 0 all, 1 direct, 2 indirect.
        r.on("/api/m3017/637dea431e6a0", q -> {
            Account a = q.me();
            int type = q.i("type", 0);
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> earned = commissions(q.s, a);
            for (Account f : invited(q.s, a)) {
                if (type != 2) rows.add(member(q, earned, f, 1));
                if (type != 1) for (Account g : invited(q.s, f)) rows.add(member(q, earned, g, 0));
            }
            return Envelope.page(q, rows);
        });
        r.on("/api/m3017/637f0d1db07eb", q -> {
            Account a = q.me();
            String from = q.str("start_date"), to = q.str("end_date");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : commissions(q.s, a)) {
                String day = Store.date(m.get("time").getAsLong(), "yyyy-MM-dd");
                if ((from != null && day.compareTo(from) < 0) || (to != null && day.compareTo(to) > 0)) continue;
                Account payer = q.s.user(m.get("from").getAsString());
                JsonObject o = m.deepCopy();
                o.addProperty("create_time", Store.date(m.get("time").getAsLong()));
                o.addProperty("money_type", 1);
                o.addProperty("settle_status", "已结算");
                o.addProperty("bonus", m.get("change_money").getAsString());
                o.addProperty("user_nickname", payer == null ? "" : payer.get("nickname"));
                o.addProperty("user_avatar", payer == null ? "" : q.url(payer.get("avatar")));
                rows.add(o);
            }
            return Envelope.page(q, rows);
        });
        r.on("/api/m3017/64658ae89cd6d", q -> q.me().isReal);
        // Face verification: the face SDK's certify id, then the server-side checks.
        r.on("/api/m3017/64648a54ed2da", q -> {
            q.me();
            if (!FileRoutes.exists(q, q.need("imgurl", "请先上传头像"))) throw new Halt(Envelope.FAIL, "头像不存在");
            JsonObject res = new JsonObject(), o = new JsonObject();
            res.addProperty("certifyId", java.util.UUID.randomUUID().toString().replace("-", ""));
            o.add("resultObject", res);
            o.addProperty("code", "200");
            o.addProperty("message", "success");
            o.addProperty("requestId", java.util.UUID.randomUUID().toString());
            return o;
        });
        // Sex check of a photo: stands in for image recognition by requiring the photo to exist.
        r.on("/api/m3017/64783bd174c72", q -> {
            q.me();
            if (!FileRoutes.exists(q, q.need("imgurl", "请上传照片"))) throw new Halt(Envelope.FAIL, "照片不存在");
            JsonObject o = new JsonObject();
            o.addProperty("title", "识别通过");
            o.addProperty("content", q.str("imgurl"));
            return o;
        });
        // Face match of url_b against url_a; without "realme" this completes real-person verification.
        r.on("/api/m3017/646c51036be8e", q -> {
            Account a = q.me();
            if (!FileRoutes.exists(q, q.str("url_a")) || !FileRoutes.exists(q, q.str("url_b"))) throw new Halt(Envelope.FAIL, "认证照片与上传照片不符");
            if (q.str("realme") == null) a.isReal = 1;
            q.msg = "比对成功";
            return null;
        });
    }

    static List<Account> invited(Store s, Account a) {
        List<Account> l = new ArrayList<>();
        for (Account u : s.users.values()) if (u.inviter == a.id) l.add(u);
        return l;
    }

    static List<JsonObject> commissions(Store s, Account a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : s.moneyLog) if (m.get("user_id").getAsInt() == a.id && m.has("award_type")) l.add(m);
        return l;
    }

    /** Member u as the viewer sees it; money is what the viewer earned from u's orders, summed from earned (the viewer's commissions). */
    static JsonObject member(Req q, List<JsonObject> earned, Account u, int direct) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("user_nickname", u.get("nickname"));
        o.addProperty("user_avatar", q.url(u.get("avatar")));
        o.addProperty("mobile", u.mobile.substring(0, 3) + "****" + u.mobile.substring(7));
        o.addProperty("is_direct", direct);
        o.addProperty("inviter_num", invited(q.s, u).size());
        o.addProperty("create_time", Store.date(u.created));
        long orders = q.s.orders.values().stream().filter(x -> x.get("user_id").getAsInt() == u.id && x.get("status").getAsInt() == 1).count();
        o.addProperty("order_num", String.valueOf(orders));
        BigDecimal fromU = BigDecimal.ZERO;
        for (JsonObject m : earned) if (m.get("from").getAsInt() == u.id) fromU = fromU.add(new BigDecimal(m.get("change_money").getAsString()));
        o.addProperty("money", Store.money(fromU));
        return o;
    }
}
