/*
 * Stores simple values in one preferences file named share_data. Each call opens it through the
 * given context, and get decides the stored type from the type of its default value.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences store; saveObject keeps a value as its JSON text.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp(Context context) {
        // Same file name on every call, so all callers share one store.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    public void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * Stored as JSON text, so it is read back with get and a String default and then parsed again.
     */
    public void saveObject(Context context, String key, Object value) {
        sp(context).edit().putString(key, new Gson().toJson(value)).apply();
    }

    /**
     * Reads the value with the type of the default (String, Integer, Boolean, Float or Long).
     */
    public Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        // The default's type picks the getter; a key stored as another type throws
        // ClassCastException from SharedPreferences.
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Float) return sp.getFloat(key, (Float) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        // Any other default, such as a Double, is read as a string via toString; a null default
        // yields null when the key is absent.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
