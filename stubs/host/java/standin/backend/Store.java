// Stand-in for the app's backend: the in-memory data store and the helpers the route classes share.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Everything the backend knows, in memory. Reference data (tags, reasons, packages, agreements,
 * banners, seed users, config) is read from data.json on the class path. Relations are kept as
 * "from>to" keys; records are JsonObjects with epoch-second "time" values.
 */
public final class Store {
    private static final SecureRandom RANDOM = new SecureRandom();
    final JsonObject ref;
    /** Server switches (push_flag, lock_money, free_look, ...), from data.json "config"; tests may change them. */
    public final JsonObject config;
    final Map<Integer, Account> users = new LinkedHashMap<>();
    final Map<String, Account> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    /** Served files: path -> {content type, bytes}. */
    final Map<String, Object[]> files = new ConcurrentHashMap<>();
    final Set<String> follows = new LinkedHashSet<>(), blacks = new LinkedHashSet<>(), likes = new LinkedHashSet<>(),
            seenFlash = new LinkedHashSet<>(), unlocked = new LinkedHashSet<>();
    final List<JsonObject> visits = new ArrayList<>(), unlocks = new ArrayList<>(), photos = new ArrayList<>(),
            posts = new ArrayList<>(), comments = new ArrayList<>(), reports = new ArrayList<>(), feedbacks = new ArrayList<>(),
            messages = new ArrayList<>(), moneyLog = new ArrayList<>(), withdrawals = new ArrayList<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>(), payAccounts = new HashMap<>();
    private int seq = 1000;

    Store() {
        ref = JsonParser.parseReader(new InputStreamReader(Store.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        config = ref.getAsJsonObject("config");
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long secs, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(secs * 1000));
    }

    static String date(long secs) {
        return date(secs, "yyyy-MM-dd HH:mm:ss");
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    int next() {
        return ++seq;
    }

    JsonArray ref(String key) {
        return ref.getAsJsonArray(key);
    }

    /** The reference record of list key whose field equals value, or null. */
    JsonObject find(String key, String field, String value) {
        for (JsonElement e : ref(key)) if (String.valueOf(value).equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        return null;
    }

    static JsonObject byId(List<JsonObject> list, String aid) {
        for (JsonObject o : list) if (o.get("aid").getAsString().equals(aid)) return o;
        return null;
    }

    int conf(String key) {
        return config.get(key).getAsInt();
    }

    Account user(String id) {
        try {
            return id == null ? null : users.get((int) Double.parseDouble(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    Account byMobile(String mobile) {
        for (Account a : users.values()) if (a.mobile.equals(mobile) && a.cancelStatus != 2) return a;
        return null;
    }

    Account create(String mobile) {
        Account a = new Account(next(), mobile);
        users.put(a.id, a);
        return a;
    }

    /** Starts a new session for a: a fresh token; the previous one goes stale. */
    String login(Account a) {
        tokens.values().removeIf(x -> x == a);
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, a);
        a.lastSeen = now();
        return t;
    }

    /** The SMS gateway: a new code for the phone, kept and printed for a person to read. */
    String sendCode(String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        sms.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return code;
    }

    /** The last code issued to the phone and not yet used, or null. */
    public String smsCode(String mobile) {
        return sms.get(mobile);
    }

    /** Refuses unless code is the phone's current code; consume makes it single-use. */
    void checkCode(String mobile, String code, boolean consume) {
        if (code == null || !code.equals(sms.get(mobile))) throw new Halt(Envelope.FAIL, "验证码错误");
        if (consume) sms.remove(mobile);
    }

    boolean blocked(Account a, Account b) {
        return a != null && b != null && (blacks.contains(a.id + ">" + b.id) || blacks.contains(b.id + ">" + a.id));
    }

    /** Adds money to a's balance (negative to take) and records the change. */
    void book(Account a, BigDecimal amount, String remark) {
        a.money = a.money.add(amount);
        JsonObject o = new JsonObject();
        o.addProperty("aid", next());
        o.addProperty("user_id", a.id);
        o.addProperty("change_money", money(amount));
        o.addProperty("change_type", amount.signum() >= 0 ? 1 : 2);
        o.addProperty("remark", remark);
        o.addProperty("time", now());
        moneyLog.add(0, o);
    }

    /** A message for user to (0 = everyone): kind "sys", or "1" like, "2" comment, "3" follow. */
    void notify(int to, Account from, String kind, String title, String content, String circleId) {
        JsonObject m = new JsonObject();
        m.addProperty("aid", next());
        m.addProperty("to", to);
        m.addProperty("from", from == null ? 0 : from.id);
        m.addProperty("kind", kind);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("circle_id", circleId);
        m.addProperty("time", now());
        messages.add(0, m);
    }
}
