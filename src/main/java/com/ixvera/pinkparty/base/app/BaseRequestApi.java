package com.ixvera.pinkparty.base.app;

/**
 * Base of the *RequestApi path holders. The backend's address is one setting: the system property
 * "backend.url" when set, otherwise the stand-in backend on this machine's loopback
 * (http://127.0.0.1:18080, see stubs/host/java/standin/backend).
 */
public class BaseRequestApi {
    private static final String DEFAULT_URL = "http://127.0.0.1:18080";

    /** An absolute URL is returned unchanged; a path is put after the backend's address. */
    public static String getUrl(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        String base = System.getProperty("backend.url", DEFAULT_URL);
        if (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        return base + (path.startsWith("/") ? path : "/" + path);
    }
}
