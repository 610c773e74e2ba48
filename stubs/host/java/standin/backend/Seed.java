// Stand-in for the app's backend: puts data.json's demo users, photos, posts and follows into the store.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/** Loads the seed records of data.json ("users", "follows", "sys_messages") into a new store. */
final class Seed {
    private Seed() {
    }

    static void load(Store s) {
        for (JsonElement e : s.ref("users")) {
            JsonObject u = e.getAsJsonObject();
            Account a = s.create(u.get("mobile").getAsString());
            a.password = u.get("password").getAsString();
            a.money = new BigDecimal(u.get("money").getAsString());
            a.isReal = u.get("is_real").getAsInt();
            if (u.get("vip_days").getAsInt() > 0) {
                a.vipUntil = Store.now() + u.get("vip_days").getAsLong() * 86400;
                a.level = 4;
            }
            for (String k : new String[]{"nickname", "gender", "birthday", "city", "lat", "lng", "occupation", "introduction",
                    "wechat", "stature", "weight", "body", "avatar", "interest", "means"}) a.p.add(k, u.get(k));
            a.p.addProperty("is_online", "1");
            for (JsonElement ph : u.getAsJsonArray("photos")) {
                JsonObject o = ph.getAsJsonObject().deepCopy();
                o.addProperty("aid", s.next());
                o.addProperty("user_id", a.id);
                s.photos.add(o);
            }
            for (JsonElement po : u.getAsJsonArray("posts")) {
                JsonObject o = po.getAsJsonObject().deepCopy();
                o.addProperty("aid", s.next());
                o.addProperty("user_id", a.id);
                o.addProperty("no_com", 0);
                o.addProperty("no_sex", 0);
                o.addProperty("time", Store.now());
                s.posts.add(0, o);
            }
        }
        for (JsonElement e : s.ref("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("inviter")) s.byMobile(u.get("mobile").getAsString()).inviter = s.byMobile(u.get("inviter").getAsString()).id;
        }
        for (JsonElement e : s.ref("follows")) {
            s.follows.add(s.byMobile(e.getAsJsonArray().get(0).getAsString()).id + ">" + s.byMobile(e.getAsJsonArray().get(1).getAsString()).id);
        }
        for (JsonElement e : s.ref("sys_messages")) {
            JsonObject m = e.getAsJsonObject();
            s.notify(0, null, "sys", m.get("title").getAsString(), m.get("content").getAsString(), null);
        }
    }
}
