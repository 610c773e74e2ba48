// Stand-in for the app's backend: maps exact paths to handlers and writes the envelope.
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Dispatches every request: a handler registered for the exact path answers with data (wrapped as
 * code 1 and the request's msg) or throws {@link Halt}; paths under a registered prefix get the raw
 * exchange (files). Any verb and any parameter encoding reaches the same handler.
 */
final class Router implements HttpHandler {
    /** Answers one request with the envelope's data. */
    interface Handler {
        Object handle(Req q);
    }

    /** Answers one request directly (files). */
    interface Raw {
        void handle(Req q, HttpExchange x) throws IOException;
    }

    final Store s;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Raw> prefixes = new HashMap<>();

    Router(Store s) {
        this.s = s;
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    void prefix(String prefix, Raw h) {
        prefixes.put(prefix, h);
    }

    @Override
    public void handle(HttpExchange x) throws IOException {
        try {
            Req q = new Req(s, x);
            for (Map.Entry<String, Raw> e : prefixes.entrySet()) {
                if (q.path.startsWith(e.getKey())) {
                    e.getValue().handle(q, x);
                    return;
                }
            }
            Handler h = routes.get(q.path);
            if (h == null) {
                send(x, 404, "application/json", Envelope.json(Envelope.FAIL, "接口不存在: " + q.path, null).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String out;
            try {
                Object data;
                synchronized (s) {
                    data = h.handle(q);
                }
                out = Envelope.json(Envelope.OK, q.msg, data);
            } catch (Halt halt) {
                out = Envelope.json(halt.code, halt.getMessage(), null);
            }
            send(x, 200, "application/json", out.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, "application/json", Envelope.json(Envelope.FAIL, "服务器内部错误", null).getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type + (type.startsWith("application/json") ? "; charset=utf-8" : ""));
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(body);
        }
    }
}
