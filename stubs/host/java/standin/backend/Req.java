// Stand-in for the app's backend: one parsed HTTP request.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Parameters from the query, a form, a JSON object or a multipart body, all merged into {@link #p};
 * multipart files are kept in {@link #files} as (field name, file name, bytes).
 */
final class Req {
    final Store s;
    final String method, path, base, token;
    final JsonObject p = new JsonObject();
    final List<Object[]> files = new ArrayList<>();
    final byte[] body;
    /** Success message to answer with (handlers may change it). */
    String msg = "操作成功";

    Req(Store s, HttpExchange x) throws java.io.IOException {
        this.s = s;
        method = x.getRequestMethod();
        path = x.getRequestURI().getPath();
        String host = x.getRequestHeaders().getFirst("Host");
        base = "http://" + (host != null ? host : "127.0.0.1:" + x.getLocalAddress().getPort());
        token = x.getRequestHeaders().getFirst("user-token");
        body = x.getRequestBody().readAllBytes();
        form(x.getRequestURI().getRawQuery());
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("multipart/form-data")) multipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        else if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) p.add(e.getKey(), e.getValue());
        } else if (type.contains("x-www-form-urlencoded")) form(text);
    }

    private void form(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
            if (!k.isEmpty()) p.addProperty(k, v);
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void multipart(String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2, next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) files.add(new Object[]{name, file, content});
            else if (name != null) p.addProperty(name, new String(content, StandardCharsets.UTF_8));
            at = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The parameter as text, or null when absent, JSON null or blank. */
    String str(String k) {
        JsonElement e = p.get(k);
        if (e == null || e.isJsonNull()) return null;
        String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return v.trim().isEmpty() ? null : v.trim();
    }

    String str(String k, String def) {
        String v = str(k);
        return v == null ? def : v;
    }

    /** A required parameter; refuses with msg when it is missing. */
    String need(String k, String msg) {
        String v = str(k);
        if (v == null) throw new Halt(Envelope.FAIL, msg);
        return v;
    }

    int i(String k, int def) {
        try {
            String v = str(k);
            return v == null ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double d(String k, double def) {
        try {
            String v = str(k);
            return v == null ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The logged-in user, or null when the request has no valid token. */
    Account user() {
        return token == null ? null : s.tokens.get(token);
    }

    /** The logged-in user; refuses with -201 without a token and -202 with a stale one. */
    Account me() {
        if (token == null || token.isEmpty()) throw new Halt(Envelope.NO_TOKEN, "请先登录");
        Account a = s.tokens.get(token);
        if (a == null) throw new Halt(Envelope.STALE_TOKEN, "登录已失效，请重新登录");
        return a;
    }

    /** An absolute URL on this server for a path such as "/uploads/x.png"; other values pass through. */
    String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
    }
}
