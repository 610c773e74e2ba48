/*
 * Builds an OkHttp request from a URL and an ordered parameter map, and hands it to CallServer
 * with the callback and the response type read from the callback's class. RequestBuilder only
 * collects the URL, parameters and upload files, and build wraps it in a ProRequest. Each verb
 * then encodes the same parameters differently: as a query string, form fields, a JSON body or
 * multipart parts. Every request carries the shared NetSetting headers, and an unparsable URL goes
 * to CallServer.fail instead of the network.
 */
package com.ixvera.network;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvera.network.core.ICallback;
import com.ixvera.network.core.NetSetting;
import com.ixvera.network.noHttp.CallServer;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request to the backend: {@code ProRequest.get(ctx).setUrl(..).addParam(..).build()}, then a
 * verb. The context is the request's cancel sign (see CallServer.cancelBySign). The leading
 * boolean of the verbs is accepted and changes nothing. Null parameter values are left out.
 */
public class ProRequest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType FILE = MediaType.get("application/octet-stream");
    /**
     * The builder is held by reference, so parameters added after build still reach a later verb
     * call.
     */
    private final RequestBuilder builder;

    private ProRequest(RequestBuilder builder) {
        this.builder = builder;
    }

    public static RequestBuilder get(Context ctx) {
        return new RequestBuilder(ctx);
    }

    public static class RequestBuilder {
        private final Object sign;
        private String url;
        /**
         * Insertion-ordered, so parameters keep the order of their first addParam; a later put for
         * the same key replaces the value but not its position.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        private Map<String, List<String>> files = new LinkedHashMap<>();

        RequestBuilder(Object sign) {
            this.sign = sign;
        }

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder addParam(String key, Object value) {
            // A null value also deletes any value added earlier under the same key.
            if (value == null) params.remove(key);
            else params.put(key, value);
            return this;
        }

        public RequestBuilder addParams(Map<String, Object> map) {
            if (map != null) for (Map.Entry<String, Object> e : map.entrySet()) addParam(e.getKey(), e.getValue());
            return this;
        }

        /** Files to send with uploadFiles: part name (e.g. "file[]") to local paths. */
        public RequestBuilder upLoadImages(Map<String, List<String>> files) {
            // Copies the outer map only; the path lists stay the caller's. A null argument keeps
            // the files set so far.
            if (files != null) this.files = new LinkedHashMap<>(files);
            return this;
        }

        public ProRequest build() {
            return new ProRequest(this);
        }
    }

    /** GET with the parameters in the query. */
    public <T> void getAsync(ICallback<T> callback) {
        // String.valueOf turns an unset URL into the text null, which HttpUrl.parse rejects, so
        // that case also ends in badUrl.
        HttpUrl parsed = HttpUrl.parse(String.valueOf(builder.url));
        if (parsed == null) {
            badUrl(callback);
            return;
        }
        HttpUrl.Builder url = parsed.newBuilder();
        for (Map.Entry<String, Object> e : builder.params.entrySet()) url.addQueryParameter(e.getKey(), text(e.getValue()));
        send(request(url.build().toString()).get(), callback);
    }

    public <T> void getAsync(boolean flag, ICallback<T> callback) {
        getAsync(callback);
    }

    /** POST with the parameters as form fields. */
    public <T> void postAsync(ICallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : builder.params.entrySet()) form.add(e.getKey(), text(e.getValue()));
        post(form.build(), callback);
    }

    public <T> void postAsync(boolean flag, ICallback<T> callback) {
        postAsync(callback);
    }

    /** POST with the parameters as a JSON object. */
    public <T> void postBodyAsync(ICallback<T> callback) {
        // Gson serialises the whole map, so nested lists and maps stay structured instead of being
        // flattened to text first.
        post(RequestBody.create(new Gson().toJson(builder.params), JSON), callback);
    }

    public <T> void postBodyAsync(boolean flag, ICallback<T> callback) {
        postBodyAsync(callback);
    }

    /** POST multipart: the parameters as fields, then every file of upLoadImages under its part name. */
    public <T> void uploadFiles(ICallback<T> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : builder.params.entrySet()) body.addFormDataPart(e.getKey(), text(e.getValue()));
        for (Map.Entry<String, List<String>> e : builder.files.entrySet()) {
            for (String path : e.getValue()) {
                File f = new File(path);
                // Each path becomes its own part under the shared part name and carries the file's
                // own name, so two paths under file[] yield two file[] parts.
                body.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(f, FILE));
            }
        }
        post(body.build(), callback);
    }

    private <T> void post(RequestBody body, ICallback<T> callback) {
        if (HttpUrl.parse(String.valueOf(builder.url)) == null) badUrl(callback);
        else send(request(builder.url).post(body), callback);
    }

    private Request.Builder request(String url) {
        // Tagging with the sign ties the OkHttp call to the object given to get.
        Request.Builder r = new Request.Builder().url(url).tag(builder.sign);
        for (Map.Entry<String, Object> h : NetSetting.getInstance().getHeaders().entrySet()) {
            // Headers with null values are skipped; header replaces rather than appends, so each
            // name keeps one value.
            if (h.getValue() != null) r.header(h.getKey(), text(h.getValue()));
        }
        return r;
    }

    private <T> void send(Request.Builder request, ICallback<T> callback) {
        // The response type comes from reflection on the callback's class, e.g.
        // MyBaseResponse<UpdateBean> for an anonymous ICallback of that type.
        CallServer.getRequestInstance().enqueue(request.build(), typeOf(callback.getClass()), callback);
    }

    private void badUrl(ICallback<?> callback) {
        CallServer.getRequestInstance().fail(builder.sign, callback, "请求地址无效: " + builder.url);
    }

    private static String text(Object value) {
        // Strings, numbers and booleans go out as plain text, e.g. 5 as 5; anything else goes out
        // as JSON, e.g. a list of 1 and 2 as [1,2].
        boolean plain = value instanceof CharSequence || value instanceof Number || value instanceof Boolean;
        return plain ? String.valueOf(value) : new Gson().toJson(value);
    }

    /** The type argument given to ICallback by the callback's class or one of its superclasses. */
    private static Type typeOf(Class<?> c) {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            for (Type t : k.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ICallback.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        // Reached when no class in the chain implements a parameterized ICallback directly, as
        // with a lambda, whose class carries no type argument.
        return Object.class;
    }
}
