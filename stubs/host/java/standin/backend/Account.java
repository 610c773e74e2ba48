// Stand-in for the app's backend: one registered user.
package standin.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

/** A user: login secrets and balances as fields, public profile values under the app's JSON names in {@link #p}. */
final class Account {
    final int id;
    final long created = Store.now();
    String mobile, password, payPassword, wxOpenId, cancelReason;
    int inviter, isReal, cancelStatus, level;
    BigDecimal money = BigDecimal.ZERO;
    long vipUntil, lastSeen = created, lookDay;
    int looksUsed;
    /** nickname, avatar, gender, birthday, stature, weight, body, occupation, wechat, lat, lng, ... */
    final JsonObject p = new JsonObject();
    final JsonObject notify = new JsonObject();

    Account(int id, String mobile) {
        this.id = id;
        this.mobile = mobile;
        p.addProperty("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        p.addProperty("gender", "0");
        for (String k : new String[]{"is_transaction", "is_thumbs", "is_comment", "is_system", "is_attention"}) notify.addProperty(k, 1);
    }

    String get(String k) {
        return p.has(k) && !p.get(k).isJsonNull() ? p.get(k).getAsString() : null;
    }

    boolean vip() {
        return vipUntil > System.currentTimeMillis() / 1000;
    }
}
