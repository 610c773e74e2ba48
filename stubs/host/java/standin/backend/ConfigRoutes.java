// Stand-in for the app's backend: agreements, banners, switches and the reference lists screens show.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Read-only endpoints over data.json: agreements, splash / guide banners, config switches, tags, reasons, packages. */
final class ConfigRoutes {
    private ConfigRoutes() {
    }

    /** Copy of a reference list with image paths made absolute and "create_time" filled. */
    static JsonArray list(Req q, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : q.s.ref(key)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (o.has("imgurl")) o.addProperty("imgurl", q.url(o.get("imgurl").getAsString()));
            if (o.has("id") && !o.has("aid")) o.add("aid", o.get("id"));
            if (o.has("aid") && !o.has("id")) o.add("id", o.get("aid"));
            o.addProperty("create_time", 1672502400);
            o.addProperty("status", 1);
            out.add(o);
        }
        return out;
    }

    static List<JsonObject> rows(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static void register(Router r) {
        // Agreements and rule texts by aid (1 register, 2 privacy, 4 invite, 5 balance, 6 promotion, 9 withdraw, 10 VIP).
        r.on("/api/m3017/642e2cb564011", q -> {
            JsonObject a = q.s.find("agreements", "aid", q.need("aid", "缺少协议编号"));
            if (a == null) throw new Halt(Envelope.FAIL, "协议不存在");
            JsonObject o = a.deepCopy();
            o.addProperty("create_time", "2023-01-01 00:00:00");
            o.addProperty("status", "1");
            return o;
        });
        // Banners by type: 1 guide pages, 2 splash, 5 poster background, 6 invitation background.
        r.on("/api/m3017/64376d8807e00", q -> {
            JsonArray out = new JsonArray();
            String type = q.str("type", "1");
            for (JsonElement e : list(q, "banners")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("type").getAsString().equals(type)) {
                    o.add("thumb", o.get("imgurl"));
                    o.addProperty("typeid", 1);
                    out.add(o);
                }
            }
            return out;
        });
        r.on("/api/m3017/64d1ef354c6dc", q -> q.s.conf("push_flag"));
        r.on("/api/m3017/6438c838aef91", q -> q.s.conf("lock_money"));
        r.on("/api/m3017/646ad15a051c9", q -> {
            JsonObject o = new JsonObject();
            o.add("im_img_show", q.s.config.get("im_img_show"));
            o.add("im_url_show", q.s.config.get("im_url_show"));
            return o;
        });
        r.on("/api/m3017/646b24846d731", q -> q.s.ref("im_tips"));
        r.on("/api/m3017/650cf17c3562f", q -> q.s.config.get("version"));
        r.on("/api/m3017/5f802beb5cb06", q -> q.s.config);
        r.on("/api/m3017/64780d030d11a", q -> {
            JsonObject o = new JsonObject();
            o.add("recomm_ratio", q.s.config.get("recomm_ratio"));
            o.add("recomm_ratio_sec", q.s.config.get("recomm_ratio_sec"));
            return o;
        });
        r.on("/api/m3017/64780d2bdc6ea", q -> list(q, "invite_rules"));
        r.on("/api/m3017/643dfc81a716f", q -> {
            Account a = q.me();
            JsonObject o = q.s.ref.getAsJsonObject("share").deepCopy();
            o.addProperty("logo", q.url(o.get("logo").getAsString()));
            o.addProperty("url", q.base + "/share?invite_code=" + a.id);
            return o;
        });
        r.on("/api/m3017/6476aab61ef7d", q -> list(q, "vip_privileges"));
        r.on("/api/m3017/642bc51296fee", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : list(q, "vip_packages")) if (e.getAsJsonObject().get("type").getAsString().equals(q.str("type", "2"))) out.add(e);
            return out;
        });
        // Interest tags for a gender ("0" = everyone).
        r.on("/api/m3017/642e1dd7e5a8f", q -> {
            String g = q.str("gender", "0");
            JsonArray out = new JsonArray();
            for (JsonElement e : list(q, "tags")) {
                String tg = e.getAsJsonObject().get("gender").getAsString();
                if (tg.equals("0") || g.equals("0") || tg.equals(g)) out.add(e);
            }
            return out;
        });
        r.on("/api/m3017/6436773636eeb", q -> list(q, "body_types"));
        r.on("/api/m3017/6436775677b0c", q -> list(q, "occupations"));
        r.on("/api/m3017/642a7ae58d04f", q -> list(q, "dynamic_report_reasons"));
        r.on("/api/m3017/641d5de98a4ab", q -> Envelope.page(q, rows(list(q, "user_report_reasons"))));
        r.on("/api/m3017/62b90766cb14b", q -> Envelope.page(q, rows(list(q, "feedback_types"))));
        r.on("/api/m3017/637c458b131e3", q -> list(q, "cancel_reasons"));
        r.on("/api/m3017/645eee5fe07e4", q -> list(q, "withdraw_methods"));
        r.on("/api/m3017/64e0208f653b7", q -> {
            JsonObject o = new JsonObject();
            o.add("status", q.s.config.get("withdraw_status"));
            return o;
        });
    }
}
