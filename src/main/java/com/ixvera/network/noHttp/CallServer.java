package com.ixvera.network.noHttp;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.ixvera.network.core.ICallback;
import com.ixvera.network.core.NetSetting;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The request queue: runs calls on OkHttp's threads, parses each body into the callback's type and
 * delivers on the main thread. Each call carries its sign (the object given to ProRequest.get) as
 * its tag, so {@link #cancelBySign} can drop it; a cancelled call never calls back.
 */
public class CallServer {
    private static final CallServer INSTANCE = new CallServer();
    private final Gson gson = new Gson();
    private Handler handler;

    public static CallServer getRequestInstance() {
        return INSTANCE;
    }

    /** Cancels every running call with this sign and drops its pending deliveries. Main thread. */
    public void cancelBySign(Object sign) {
        if (sign == null) return;
        okhttp3.Dispatcher dispatcher = NetSetting.getInstance().getClient().dispatcher();
        for (Call c : dispatcher.queuedCalls()) if (c.request().tag() == sign) c.cancel();
        for (Call c : dispatcher.runningCalls()) if (c.request().tag() == sign) c.cancel();
        handler().removeCallbacksAndMessages(sign);
    }

    /** Sends request (tagged with its sign), parses the body as type and calls back on the main thread. */
    public <T> void enqueue(Request request, Type type, ICallback<T> callback) {
        Object sign = request.tag();
        Call call = NetSetting.getInstance().getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                post(sign, c, () -> callback.onFail(-1, "网络连接失败，请检查网络后重试"));
            }

            @Override
            public void onResponse(Call c, Response response) {
                String body;
                try (ResponseBody b = response.body()) {
                    body = b == null ? "" : b.string();
                } catch (IOException e) {
                    onFailure(c, e);
                    return;
                }
                Object parsed = null;
                if (response.isSuccessful()) {
                    try {
                        parsed = gson.fromJson(body, type);
                    } catch (RuntimeException ignored) {
                        // reported below as a parse failure
                    }
                }
                Object result = parsed;
                post(sign, c, () -> {
                    NetSetting.getInstance().intercept(body);
                    if (!response.isSuccessful()) {
                        callback.onFail(response.code(), "服务器错误(" + response.code() + ")，请稍后重试");
                    } else if (result == null) {
                        callback.onFail(-2, "数据解析失败，请稍后重试");
                    } else {
                        @SuppressWarnings("unchecked") T t = (T) result;
                        callback.onSuccess(t);
                    }
                });
            }
        });
    }

    /** Reports a request that could not be built, like any other failure. */
    public void fail(Object sign, ICallback<?> callback, String msg) {
        post(sign, null, () -> callback.onFail(-1, msg));
    }

    private void post(Object sign, Call call, Runnable delivery) {
        handler().postAtTime(() -> {
            if (call == null || !call.isCanceled()) delivery.run();
        }, sign, SystemClock.uptimeMillis());
    }

    private synchronized Handler handler() {
        Looper main = Looper.getMainLooper();
        if (handler == null || handler.getLooper() != main) handler = new Handler(main);
        return handler;
    }
}
