package standin.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

/** Arrangements of the mine-area tests that no endpoint makes: a balance, an inviter, an older commission. */
public final class MineSeeds {
    private MineSeeds() {
    }

    public static void credit(Backend b, String mobile, String amount) {
        b.store().book(b.store().byMobile(mobile), new BigDecimal(amount), "充值");
    }

    public static void invite(Backend b, String inviter, String invited) {
        b.store().byMobile(invited).inviter = b.store().byMobile(inviter).id;
    }

    /** Moves the commissions that `payer` earned `to` to the given epoch second. */
    public static void backdate(Backend b, String to, String payer, long time) {
        int toId = b.store().byMobile(to).id, payerId = b.store().byMobile(payer).id;
        for (JsonObject m : b.store().moneyLog)
            if (m.has("award_type") && m.get("user_id").getAsInt() == toId && m.get("from").getAsInt() == payerId) m.addProperty("time", time);
    }
}
