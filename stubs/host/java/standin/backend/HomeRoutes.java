// Stand-in for the app's backend: the home feed, search, profiles, blocking, reports, photos, presence.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Endpoints of the home tab and the profile screen over the store. */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(Router r) {
        // Feed (type 1 recommended, 2 active, 3 newcomers) or search (a blank word finds nobody); filters is_vip
        // (verified only), online / is_brisk (online / recently active first), distance (nearest first).
        r.on("/api/m3017/641d48809cecf", q -> {
            Account me = q.user();
            String search = q.str("search");
            int type = q.i("type", 1);
            List<Account> list = new ArrayList<>();
            if (search == null && q.p.has("search")) return Envelope.page(q, new ArrayList<>());
            for (Account u : q.s.users.values()) {
                if (u == me || u.cancelStatus != 0 || q.s.blocked(me, u) || "0".equals(u.get("gender"))) continue;
                if (search != null && !(u.get("nickname") + "").contains(search) && !String.valueOf(u.id).equals(search)) continue;
                if (search == null && type == 3 && Store.now() - u.created > q.s.conf("newcomer_days") * 86400L) continue;
                if ("1".equals(q.str("is_vip")) && u.isReal != 1) continue;
                list.add(u);
            }
            Comparator<Account> order = type == 3 ? Comparator.comparingLong((Account u) -> -u.created)
                    : type == 2 ? Comparator.comparingLong((Account u) -> -u.lastSeen)
                    : Comparator.comparingInt((Account u) -> -(u.vip() ? 2 : 0) - u.isReal);
            if ("1".equals(q.str("distance"))) order = Comparator.comparingDouble((Account u) -> {
                double d = Users.km(q, me, u);
                return Double.isNaN(d) ? Double.MAX_VALUE : d;
            }).thenComparing(order);
            if ("1".equals(q.str("is_brisk"))) order = Comparator.comparingLong((Account u) -> -u.lastSeen / 3600).thenComparing(order);
            if ("1".equals(q.str("online"))) order = Comparator.comparingInt((Account u) -> Users.online(u) ? 0 : 1).thenComparing(order);
            list.sort(order);
            List<JsonObject> rows = new ArrayList<>();
            for (Account u : list) rows.add(Users.card(q, me, u));
            return Envelope.page(q, rows);
        });
        // A user's profile; viewing someone else records a visit.
        r.on("/api/m3017/641d587572b8f", q -> {
            Account me = q.me(), u = q.s.user(q.str("id"));
            if (u == null || u.cancelStatus == 2) throw new Halt(Envelope.FAIL, "用户不存在");
            if (q.s.blocked(me, u)) throw new Halt(Envelope.FAIL, "对方已被拉黑");
            if (u != me) {
                q.s.visits.removeIf(v -> v.get("from").getAsInt() == me.id && v.get("to").getAsInt() == u.id);
                JsonObject v = new JsonObject();
                v.addProperty("from", me.id);
                v.addProperty("to", u.id);
                v.addProperty("time", Store.now());
                q.s.visits.add(0, v);
            }
            JsonObject o = Users.card(q, me, u);
            boolean open = u == me || q.s.unlocked.contains(me.id + ">" + u.id);
            String wx = u.get("wechat");
            o.addProperty("wechat", open ? wx : null);
            o.addProperty("wechat_encrypt", wx == null ? null : wx.charAt(0) + "****" + wx.charAt(wx.length() - 1));
            o.addProperty("is_lock", open ? 1 : 0);
            o.addProperty("fans_num", String.valueOf(Users.countTo(q.s.follows, u.id)));
            o.addProperty("create_time", Store.date(u.created));
            o.add("means", Users.means(u));
            o.add("interest", Users.interests(q, u));
            JsonArray trends = new JsonArray();
            for (JsonObject p : q.s.posts) if (p.get("user_id").getAsInt() == u.id) trends.add(DynamicRoutes.post(q, me, p));
            o.add("trends", trends);
            o.addProperty("trends_count", trends.size());
            return o;
        });
        Router.Handler report = q -> {
            Account me = q.me();
            boolean user = q.path.endsWith("641d5e461bc41");
            String target = q.need(user ? "user_id" : "circle_id", "举报对象不存在");
            if (user ? q.s.user(target) == null : Store.byId(q.s.posts, target) == null) throw new Halt(Envelope.FAIL, "举报对象不存在");
            JsonObject o = new JsonObject();
            o.addProperty("aid", q.s.next());
            o.addProperty("from", me.id);
            o.addProperty("kind", user ? "user" : "dynamic");
            o.addProperty("target", target);
            o.addProperty("content", q.need("content", "请选择举报原因"));
            o.addProperty("type", q.str("type"));
            o.addProperty("imgurl", q.str("imgurl"));
            o.addProperty("time", Store.now());
            q.s.reports.add(o);
            q.msg = "举报成功，我们会尽快处理";
            return null;
        };
        r.on("/api/m3017/641d5e461bc41", report);
        r.on("/api/m3017/642a7b8a39508", report);
        r.on("/api/m3017/641d5e75ada63", q -> {
            Account me = q.me(), u = MineRoutes.other(q);
            if (u == me) throw new Halt(Envelope.FAIL, "不能拉黑自己");
            q.s.blacks.add(me.id + ">" + u.id);
            q.s.follows.remove(me.id + ">" + u.id);
            q.s.follows.remove(u.id + ">" + me.id);
            q.msg = "已拉黑";
            return null;
        });
        r.on("/api/m3017/644613d214e51", q -> {
            Account me = q.me();
            List<JsonObject> rows = new ArrayList<>();
            for (String k : q.s.blacks) {
                Account u = q.s.user(k.split(">")[1]);
                if (k.startsWith(me.id + ">") && u != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("user_id", String.valueOf(u.id));
                    o.addProperty("user_nickname", u.get("nickname"));
                    o.addProperty("user_avatar", q.url(u.get("avatar")));
                    rows.add(0, o);
                }
            }
            return Envelope.page(q, rows);
        });
        r.on("/api/m3017/6446155ae94b8", q -> {
            Account me = q.me();
            if (!q.s.blacks.remove(me.id + ">" + q.need("user_id", "用户不存在"))) throw new Halt(Envelope.FAIL, "该用户不在黑名单中");
            q.msg = "已解除拉黑";
            return null;
        });
        r.on("/api/m3017/64390ede2b280", q -> {
            Account me = q.me();
            JsonObject ph = Store.byId(q.s.photos, q.need("aid", "照片不存在"));
            if (ph == null || ph.get("user_id").getAsInt() != me.id) throw new Halt(Envelope.FAIL, "照片不存在");
            q.s.photos.remove(ph);
            q.msg = "删除成功";
            return null;
        });
        r.on("/api/m3017/6439157fd81a1", q -> {
            q.me().p.addProperty("wechat", q.need("wechat", "请输入微信号"));
            q.msg = "保存成功";
            return null;
        });
        // Opening a flash photo: each viewer sees it once.
        r.on("/api/m3017/6439fdf8d7196", q -> {
            Account me = q.me();
            JsonObject ph = Store.byId(q.s.photos, q.need("freehuiyuantupian_id", "照片不存在"));
            if (ph == null) throw new Halt(Envelope.FAIL, "照片不存在");
            if (!q.s.seenFlash.add(me.id + ">" + ph.get("aid").getAsString()) && ph.get("user_id").getAsInt() != me.id) {
                throw new Halt(Envelope.FAIL, "已经看过了");
            }
            return null;
        });
        r.on("/api/m3017/643a045fba2cc", q -> {
            Account me = q.me();
            me.p.addProperty("is_online", "1".equals(q.str("is_online")) ? "1" : "0");
            me.lastSeen = Store.now();
            if (q.str("lat") != null && q.str("lng") != null) {
                me.p.addProperty("lat", q.d("lat", 0));
                me.p.addProperty("lng", q.d("lng", 0));
            }
            return null;
        });
    }
}
