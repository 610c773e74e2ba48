package com.ixvera.network.core;

/** Sees the raw body of every response, on the main thread, before the callback gets it. */
public interface NetworkInterceptor {
    void interceptor(String resultJson);
}
