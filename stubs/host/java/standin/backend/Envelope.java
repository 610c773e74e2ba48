// Stand-in for the app's backend: the {code, msg, data} envelope every endpoint answers with.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/** Envelope and paging helpers. Code 1 is success; -201 / -202 mean a missing / stale token. */
final class Envelope {
    static final int OK = 1, FAIL = 0, NO_TOKEN = -201, STALE_TOKEN = -202;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Envelope() {
    }

    static String json(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", tree(data));
        return GSON.toJson(o);
    }

    static JsonElement tree(Object data) {
        return data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
    }

    /**
     * One page of items, read from the request's page / list_rows (or pageNum / pageSize): the
     * rows are under both "data" and "list", as the app's two paging wrappers read one or the other.
     */
    static JsonObject page(Req q, List<? extends JsonElement> items) {
        int size = Math.max(1, q.i("list_rows", q.i("pageSize", 10)));
        int page = Math.max(1, q.i("page", q.i("pageNum", 1)));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) rows.add(items.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("total", items.size());
        o.addProperty("per_page", size);
        o.addProperty("current_page", page);
        o.addProperty("last_page", Math.max(1, (items.size() + size - 1) / size));
        o.add("data", rows);
        o.add("list", rows);
        return o;
    }
}
