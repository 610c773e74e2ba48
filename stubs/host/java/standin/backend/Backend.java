// Stand-in for the app's backend: the HTTP server on loopback that the app's network layer calls.
package standin.backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts the stand-in backend on 127.0.0.1. Run {@code java standin.backend.Backend} (port from
 * the system property "backend.port", default 18080), or call {@link #start(int)} from a test.
 */
public final class Backend {
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Store store = new Store();

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Router r = new Router(store);
        Seed.load(store);
        FileRoutes.register(r);
        AccountRoutes.register(r);
        ConfigRoutes.register(r);
        MineRoutes.register(r);
        HomeRoutes.register(r);
        DynamicRoutes.register(r);
        WalletRoutes.register(r);
        SettingsRoutes.register(r);
        MsgRoutes.register(r);
        server.createContext("/", r);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a backend on the port (0 = any free port). */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The backend's data, e.g. {@code store().smsCode(phone)} or {@code store().config}. */
    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(Integer.getInteger("backend.port", 18080));
        System.out.println("Stand-in backend on http://127.0.0.1:" + b.port());
    }
}
