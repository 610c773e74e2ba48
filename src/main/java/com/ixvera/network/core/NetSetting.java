package com.ixvera.network.core;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Process-wide settings of the network layer: the HTTP client, the headers sent and the interceptors. */
public class NetSetting {
    private static final NetSetting INSTANCE = new NetSetting();
    private OkHttpClient client;
    private Map<String, Object> headers = new HashMap<>();
    private final List<NetworkInterceptor> interceptors = new ArrayList<>();

    public static NetSetting getInstance() {
        return INSTANCE;
    }

    /** Starts afresh for this application: a new client, no headers, no interceptors. */
    public synchronized void init(Application application) {
        client = newClient();
        headers = new HashMap<>();
        interceptors.clear();
    }

    /** Replaces the headers sent with every later request. */
    public synchronized void setHeaders(Map<String, Object> headers) {
        this.headers = headers == null ? new HashMap<>() : new HashMap<>(headers);
    }

    public synchronized void addNetworkInterceptor(NetworkInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    public synchronized Map<String, Object> getHeaders() {
        return headers;
    }

    public synchronized OkHttpClient getClient() {
        if (client == null) client = newClient();
        return client;
    }

    /** Hands a response body to every interceptor, in the order they were added. */
    public void intercept(String body) {
        List<NetworkInterceptor> list;
        synchronized (this) {
            list = new ArrayList<>(interceptors);
        }
        for (NetworkInterceptor i : list) i.interceptor(body);
    }

    private static OkHttpClient newClient() {
        return new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
    }
}
