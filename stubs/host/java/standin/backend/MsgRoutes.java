// Stand-in for the app's backend: system and interaction messages.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** System messages (to everyone or one user) and the likes / comments / follows others made. */
final class MsgRoutes {
    private MsgRoutes() {
    }

    static JsonObject msg(Req q, Account me, JsonObject m) {
        Account from = q.s.users.get(m.get("from").getAsInt());
        JsonObject o = new JsonObject();
        o.add("aid", m.get("aid"));
        o.add("title", m.get("title"));
        o.add("content", m.get("content"));
        o.add("introduction", m.get("content"));
        o.addProperty("type", m.get("kind").getAsString().equals("sys") ? "1" : m.get("kind").getAsString());
        o.addProperty("create_time", Store.date(m.get("time").getAsLong(), "yyyy-MM-dd HH:mm"));
        o.addProperty("user_id", from == null ? "0" : String.valueOf(from.id));
        o.addProperty("user_nickname", from == null ? "系统消息" : from.get("nickname"));
        o.addProperty("user_avatar", from == null ? "" : q.url(from.get("avatar")));
        o.addProperty("user_mobile", "");
        o.addProperty("to_user_id", String.valueOf(me.id));
        o.addProperty("to_nickname", me.get("nickname"));
        return o;
    }

    static void register(Router r) {
        r.on("/api/m3017/642a4b9485b64", q -> {
            Account me = q.me();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : q.s.messages) {
                int to = m.get("to").getAsInt();
                if (m.get("kind").getAsString().equals("sys") && (to == 0 || to == me.id)) rows.add(msg(q, me, m));
            }
            return Envelope.page(q, rows);
        });
        r.on("/api/m3017/642bbf29272dc", q -> {
            Account me = q.me();
            JsonObject m = Store.byId(q.s.messages, q.need("aid", "消息不存在"));
            if (m == null || !m.get("kind").getAsString().equals("sys")) throw new Halt(Envelope.FAIL, "消息不存在");
            return msg(q, me, m);
        });
        // Interaction messages: type 3 secret follows, otherwise likes and comments.
        r.on("/api/m3017/642bb69700d6c", q -> {
            Account me = q.me();
            boolean follows = "3".equals(q.str("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : q.s.messages) {
                String kind = m.get("kind").getAsString();
                if (m.get("to").getAsInt() != me.id || kind.equals("sys") || kind.equals("3") != follows) continue;
                JsonObject o = msg(q, me, m);
                JsonObject post = m.get("circle_id").isJsonNull() ? null : Store.byId(q.s.posts, m.get("circle_id").getAsString());
                o.addProperty("circle_id", post == null ? "" : post.get("aid").getAsString());
                o.addProperty("circle_content", post == null ? "" : post.get("content").getAsString());
                com.google.gson.JsonArray res = new com.google.gson.JsonArray();
                if (post != null && post.has("images")) post.getAsJsonArray("images").forEach(e -> res.add(q.url(e.getAsString())));
                o.add("circle_resources", res);
                o.addProperty("video", post != null && post.has("shipin") ? q.url(post.get("shipin").getAsString()) : null);
                rows.add(o);
            }
            return Envelope.page(q, rows);
        });
    }
}
