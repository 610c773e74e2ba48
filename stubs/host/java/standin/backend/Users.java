// Stand-in for the app's backend: the shapes in which users are answered.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.LocalDate;
import java.time.Period;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Builds the user objects the app parses (UserInfo, Home, FollowsFans-style rows) from accounts. */
final class Users {
    private Users() {
    }

    /** The own account as UserInfo, including the session token. */
    static JsonObject info(Req q, Account a) {
        Store s = q.s;
        JsonObject o = a.p.deepCopy();
        o.remove("lat");
        o.remove("lng");
        o.remove("interest");
        o.addProperty("hobby", String.join(" ", interestsList(q, a)));
        o.addProperty("id", String.valueOf(a.id));
        o.addProperty("mobile", a.mobile);
        o.addProperty("_mobile", a.mobile);
        o.addProperty("phone", a.mobile);
        for (String k : new String[]{"avatar", "background_image", "cover_image"}) o.addProperty(k, q.url(a.get(k)));
        o.addProperty("is_real", a.isReal);
        o.addProperty("user_vip", a.vip() ? "1" : "0");
        o.addProperty("user_vip_last_time", a.vip() ? (a.vipUntil - Store.now() + 86399) / 86400 : 0);
        o.addProperty("userlevel_id", a.vip() ? a.level : 0);
        o.addProperty("user_money", Store.money(a.money));
        o.addProperty("age", age(a));
        String[] place = provinceCity(a.get("address"));
        o.addProperty("shengshiqu_province", place == null ? null : place[0]);
        o.addProperty("shengshiqu_city", place == null ? a.get("city") : place[1]);
        o.addProperty("follow_me_num", countFrom(s.follows, a.id));
        o.addProperty("like_me_num", countTo(s.follows, a.id));
        o.addProperty("look_me_num", s.visits.stream().filter(v -> v.get("to").getAsInt() == a.id).count());
        o.addProperty("lock_me_num", s.unlocks.stream().filter(v -> v.get("to").getAsInt() == a.id).count());
        for (java.util.Map.Entry<String, Account> t : s.tokens.entrySet()) if (t.getValue() == a) o.addProperty("user_token", t.getKey());
        o.addProperty("sig", imSig("fspd" + a.id));
        return o;
    }

    /** The IM login signature, made here with the server's key: the HMAC-SHA256 of the IM id and a 7-day expiry. */
    static String imSig(String imId) {
        long expire = Store.now() + 7 * 86400;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec("standin-im".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sig = mac.doFinal((imId + "\n" + expire).getBytes(StandardCharsets.UTF_8));
            return expire + "." + Base64.getEncoder().encodeToString(sig);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject login(Req q, Account a) {
        q.s.login(a);
        JsonObject o = new JsonObject();
        o.add("userinfo", info(q, a));
        return o;
    }

    static int countFrom(java.util.Set<String> rel, int id) {
        return (int) rel.stream().filter(k -> k.startsWith(id + ">")).count();
    }

    static int countTo(java.util.Set<String> rel, int id) {
        return (int) rel.stream().filter(k -> k.endsWith(">" + id)).count();
    }

    private static final Pattern PROVINCE_CITY = Pattern.compile("(.+?(?:省|自治区|行政区|市))\\s*(\\S.*)");

    /** Province and city of an address, "广东省 深圳市" as picked or "广东省深圳市" as the form resends it; null without both. */
    static String[] provinceCity(String address) {
        Matcher m = PROVINCE_CITY.matcher(address == null ? "" : address.trim());
        return m.matches() ? new String[]{m.group(1), m.group(2)} : null;
    }

    static Integer age(Account a) {
        try {
            return Period.between(LocalDate.parse(a.get("birthday")), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static boolean online(Account a) {
        return "1".equals(a.get("is_online")) && Store.now() - a.lastSeen < 2 * 3600;
    }

    static String lastOnline(Account a) {
        long m = (Store.now() - a.lastSeen) / 60;
        if (online(a) || m < 5) return "在线";
        return m < 60 ? m + "分钟前在线" : m < 1440 ? m / 60 + "小时前在线" : m / 1440 + "天前在线";
    }

    /** Distance from the request's lat/lng (or the viewer's own) to u with its unit, or null when unknown. */
    static String distance(Req q, Account viewer, Account u) {
        double km = km(q, viewer, u);
        return Double.isNaN(km) ? null : String.format("%.2fkm", km);
    }

    /** Distance in km from the request's lat/lng (or the viewer's own) to u, or NaN when unknown. */
    static double km(Req q, Account viewer, Account u) {
        double lat = q.d("lat", viewer == null || !viewer.p.has("lat") ? Double.NaN : viewer.p.get("lat").getAsDouble());
        double lng = q.d("lng", viewer == null || !viewer.p.has("lng") ? Double.NaN : viewer.p.get("lng").getAsDouble());
        if (Double.isNaN(lat) || Double.isNaN(lng) || !u.p.has("lat")) return Double.NaN;
        double la = Math.toRadians(u.p.get("lat").getAsDouble()), lb = Math.toRadians(lat);
        double dl = Math.toRadians(u.p.get("lng").getAsDouble() - lng);
        return 6371 * Math.acos(Math.min(1, Math.sin(la) * Math.sin(lb) + Math.cos(la) * Math.cos(lb) * Math.cos(dl)));
    }

    /** The user's album as Img rows; a flash photo is "shown" once the viewer has opened it. */
    static JsonArray photos(Req q, Account viewer, Account u) {
        JsonArray a = new JsonArray();
        for (JsonObject ph : q.s.photos) {
            if (ph.get("user_id").getAsInt() != u.id) continue;
            JsonObject o = new JsonObject();
            o.addProperty("aid", ph.get("aid").getAsString());
            o.addProperty("imgurl", q.url(ph.get("imgurl").getAsString()));
            o.addProperty("is_shan", ph.get("is_shan").getAsString());
            boolean seen = viewer != null && (viewer == u || q.s.seenFlash.contains(viewer.id + ">" + ph.get("aid").getAsString()));
            o.addProperty("is_show", seen ? "1" : "0");
            a.add(o);
        }
        return a;
    }

    /** Interest tag names of u. */
    static JsonArray interests(Req q, Account u) {
        JsonArray names = new JsonArray();
        if (u.p.has("interest")) {
            for (JsonElement id : u.p.getAsJsonArray("interest")) {
                JsonObject t = q.s.find("tags", "aid", id.getAsString());
                if (t != null) names.add(t.get("name"));
            }
        }
        return names;
    }

    /** What u looks for in a friend (交友要求). */
    static JsonArray means(Account u) {
        return u.p.has("means") ? u.p.getAsJsonArray("means") : new JsonArray();
    }

    /** A home-feed card (Home). */
    static JsonObject card(Req q, Account viewer, Account u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(u.id));
        o.addProperty("userid", String.valueOf(u.id));
        for (String k : new String[]{"nickname", "occupation", "city", "gender", "birthday", "weight"}) o.addProperty(k, u.get(k));
        o.addProperty("avatar", q.url(u.get("avatar")));
        o.addProperty("user_vip", u.vip() ? "1" : "0");
        o.addProperty("is_real", String.valueOf(u.isReal));
        o.addProperty("age", age(u) == null ? null : String.valueOf(age(u)));
        o.addProperty("distance", distance(q, viewer, u));
        o.addProperty("is_online", online(u) ? "1" : "0");
        String f = viewer != null && q.s.follows.contains(viewer.id + ">" + u.id) ? "1" : "0";
        o.addProperty("is_follow", f);
        o.addProperty("is_like", f);
        o.addProperty("last_time", Store.date(u.lastSeen));
        o.addProperty("last_online_str", lastOnline(u));
        JsonArray imgs = photos(q, viewer, u);
        o.add("user_img", imgs);
        o.addProperty("img_num", imgs.size());
        o.addProperty("like", String.join(" ", interestsList(q, u)));
        return o;
    }

    private static java.util.List<String> interestsList(Req q, Account u) {
        java.util.List<String> l = new java.util.ArrayList<>();
        for (JsonElement e : interests(q, u)) l.add(e.getAsString());
        return l;
    }

    /** A row of the follows / fans / visitors lists (FollowsFans) for user u seen by viewer. */
    static JsonObject row(Req q, Account viewer, Account u, long time) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("user_id", u.id);
        o.addProperty("fans_id", u.id);
        for (String k : new String[]{"nickname", "gender", "occupation", "city"}) o.addProperty(k, u.get(k));
        o.addProperty("address", u.get("city"));
        o.addProperty("autograph", u.get("introduction"));
        o.addProperty("avatar", q.url(u.get("avatar")));
        o.addProperty("create_time", time);
        o.addProperty("user_vip", u.vip() ? "1" : "0");
        o.addProperty("is_real", String.valueOf(u.isReal));
        o.addProperty("age", age(u));
        o.addProperty("is_follow", q.s.follows.contains(viewer.id + ">" + u.id) ? 1 : 0);
        o.add("means", means(u));
        return o;
    }
}
