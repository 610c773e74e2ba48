// Stand-in for the app's backend: trends (posts), likes and comments.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Endpoints of the dynamic tab over the store's posts and comments. */
final class DynamicRoutes {
    private DynamicRoutes() {
    }

    /** A post as the app's Dynamic / Trend. */
    static JsonObject post(Req q, Account viewer, JsonObject p) {
        Account u = q.s.user(p.get("user_id").getAsString());
        String aid = p.get("aid").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("aid", aid);
        o.addProperty("user_id", String.valueOf(u.id));
        o.addProperty("content", p.has("content") ? p.get("content").getAsString() : "");
        JsonArray imgs = new JsonArray();
        if (p.has("images")) for (JsonElement e : p.getAsJsonArray("images")) imgs.add(q.url(e.getAsString()));
        o.add("imgs", imgs);
        o.addProperty("resources", imgs.isEmpty() ? null : imgs.get(0).getAsString());
        o.addProperty("shipin", p.has("shipin") ? q.url(p.get("shipin").getAsString()) : null);
        o.add("no_com", p.get("no_com"));
        o.addProperty("like_count", Users.countTo(q.s.likes, Integer.parseInt(aid)));
        o.addProperty("is_like", viewer != null && q.s.likes.contains(viewer.id + ">" + aid) ? 1 : 0);
        o.addProperty("comment_count", q.s.comments.stream().filter(c -> c.get("circle_id").getAsString().equals(aid)).count());
        o.addProperty("collection_count", 0);
        o.addProperty("create_time", Store.date(p.get("time").getAsLong(), "yyyy-MM-dd HH:mm"));
        o.addProperty("nikename", u.get("nickname"));
        o.addProperty("avatar", q.url(u.get("avatar")));
        o.addProperty("head_img", q.url(u.get("avatar")));
        o.addProperty("age", Users.age(u) == null ? null : String.valueOf(Users.age(u)));
        o.addProperty("gender", u.get("gender"));
        o.addProperty("city", u.get("city"));
        o.addProperty("address", u.get("city"));
        o.addProperty("last_time", Store.date(u.lastSeen));
        return o;
    }

    static JsonObject own(Req q, Account me, String aid) {
        JsonObject p = Store.byId(q.s.posts, aid);
        if (p == null) throw new Halt(Envelope.FAIL, "动态不存在");
        if (me != null && p.get("user_id").getAsInt() != me.id) throw new Halt(Envelope.FAIL, "只能操作自己的动态");
        return p;
    }

    static JsonObject comment(Req q, JsonObject c) {
        Account u = q.s.user(c.get("user_id").getAsString());
        JsonObject o = c.deepCopy();
        o.remove("time");
        o.addProperty("create_time", Store.date(c.get("time").getAsLong(), "yyyy-MM-dd HH:mm"));
        o.addProperty("circle_tz_sn", c.get("circle_id").getAsString());
        o.addProperty("nickname", u.get("nickname"));
        o.addProperty("avatar", q.url(u.get("avatar")));
        return o;
    }

    static void register(Router r) {
        // Feeds: type 1 following, 2 recommended (most liked first), 3 newest.
        r.on("/api/m3017/642a42f2b7c83", q -> {
            Account me = q.user();
            String type = q.str("type", "3");
            if (type.equals("1")) me = q.me();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : q.s.posts) {
                Account u = q.s.user(p.get("user_id").getAsString());
                if (u.cancelStatus != 0 || q.s.blocked(me, u)) continue;
                if (type.equals("1") && !q.s.follows.contains(me.id + ">" + u.id)) continue;
                rows.add(post(q, me, p));
            }
            if (type.equals("2")) rows.sort((a, b) -> b.get("like_count").getAsInt() - a.get("like_count").getAsInt());
            return Envelope.page(q, rows);
        });
        r.on("/api/m3017/642a4734631d4", q -> {
            Account me = q.me();
            String content = q.need("content", "请输入动态内容");
            if (content.length() > 200) throw new Halt(Envelope.FAIL, "内容不能超过200字");
            JsonObject p = new JsonObject();
            p.addProperty("aid", q.s.next());
            p.addProperty("user_id", me.id);
            p.addProperty("content", content);
            JsonArray imgs = new JsonArray();
            for (String u : MineRoutes.split(q.str("images"))) if (!u.isBlank()) imgs.add(u.trim());
            if (imgs.size() > 9) throw new Halt(Envelope.FAIL, "最多上传9张图片");
            p.add("images", imgs);
            if (q.str("shipin") != null) p.addProperty("shipin", q.str("shipin"));
            if (imgs.isEmpty() && q.str("shipin") == null) throw new Halt(Envelope.FAIL, "请添加图片或视频");
            p.addProperty("no_com", q.i("no_com", 0));
            p.addProperty("no_sex", q.i("no_sex", 0));
            p.addProperty("time", Store.now());
            q.s.posts.add(0, p);
            q.msg = "发布成功";
            return null;
        });
        r.on("/api/m3017/643fcaff7461c", q -> {
            JsonObject p = own(q, q.me(), q.need("aid", "动态不存在"));
            q.s.posts.remove(p);
            q.s.comments.removeIf(c -> c.get("circle_id").getAsString().equals(p.get("aid").getAsString()));
            q.msg = "删除成功";
            return null;
        });
        r.on("/api/m3017/643938f64314f", q -> {
            Account me = q.me();
            JsonObject p = own(q, null, q.need("circle_id", "动态不存在"));
            String key = me.id + ">" + p.get("aid").getAsString();
            boolean liked = q.s.likes.add(key);
            if (!liked) q.s.likes.remove(key);
            else if (p.get("user_id").getAsInt() != me.id) q.s.notify(p.get("user_id").getAsInt(), me, "1", "点赞", "赞了你的动态", p.get("aid").getAsString());
            q.msg = liked ? "点赞成功" : "已取消点赞";
            return null;
        });
        // Comments of a post, top level paged, replies under "child"; c_totle is the post's total.
        r.on("/api/m3017/642a436283d68", q -> {
            String aid = own(q, null, q.need("circle_id", "动态不存在")).get("aid").getAsString();
            List<JsonObject> all = new ArrayList<>(), top = new ArrayList<>();
            for (JsonObject c : q.s.comments) if (c.get("circle_id").getAsString().equals(aid)) all.add(c);
            for (JsonObject c : all) {
                if (!c.get("pid").getAsString().equals("0")) continue;
                JsonObject o = comment(q, c);
                JsonArray child = new JsonArray();
                for (JsonObject d : all) if (d.get("pid").getAsString().equals(c.get("aid").getAsString())) child.add(comment(q, d));
                o.add("child", child);
                o.addProperty("c_totle", String.valueOf(all.size()));
                top.add(o);
            }
            return Envelope.page(q, top);
        });
        r.on("/api/m3017/642e20e697f47", q -> {
            Account me = q.me();
            JsonObject p = own(q, null, q.need("circle_id", "动态不存在"));
            if (p.get("no_com").getAsInt() == 1) throw new Halt(Envelope.FAIL, "该动态已关闭评论");
            String pid = q.str("pid", "0");
            JsonObject parent = pid.equals("0") ? null : Store.byId(q.s.comments, pid);
            if (!pid.equals("0") && parent == null) throw new Halt(Envelope.FAIL, "评论不存在");
            JsonObject c = new JsonObject();
            c.addProperty("aid", String.valueOf(q.s.next()));
            c.addProperty("pid", parent == null ? "0" : parent.get("pid").getAsString().equals("0") ? pid : parent.get("pid").getAsString());
            c.addProperty("circle_id", p.get("aid").getAsString());
            c.addProperty("user_id", String.valueOf(me.id));
            c.addProperty("content", q.need("content", "请输入评论内容"));
            c.addProperty("time", Store.now());
            q.s.comments.add(0, c);
            int to = parent != null ? parent.get("user_id").getAsInt() : p.get("user_id").getAsInt();
            if (to != me.id) q.s.notify(to, me, "2", "评论", c.get("content").getAsString(), p.get("aid").getAsString());
            q.msg = "评论成功";
            return null;
        });
        r.on("/api/m3017/642a4451bd05f", q -> {
            Account me = q.me();
            JsonObject c = Store.byId(q.s.comments, q.need("aid", "评论不存在"));
            if (c == null) throw new Halt(Envelope.FAIL, "评论不存在");
            JsonObject p = Store.byId(q.s.posts, c.get("circle_id").getAsString());
            if (c.get("user_id").getAsInt() != me.id && (p == null || p.get("user_id").getAsInt() != me.id)) throw new Halt(Envelope.FAIL, "无权删除该评论");
            q.s.comments.removeIf(x -> x == c || x.get("pid").getAsString().equals(c.get("aid").getAsString()));
            q.msg = "删除成功";
            return null;
        });
    }
}
