package com.ixvera.network.core;

/**
 * Result of one request, delivered on the main thread. T is read from the implementing class's
 * type argument and the response body is parsed into it.
 */
public interface ICallback<T> {
    /** Every parsed body, whatever its envelope code. */
    void onSuccess(T t);

    /** Transport, HTTP or parse failure, with a message fit to show the user. */
    void onFail(int code, String msg);
}
