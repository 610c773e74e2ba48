package com.ixvera.base.updater;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean flags kept across starts (e.g. whether the guide was seen).
 */
public class SpUtils {

    private final SharedPreferences sp;

    private SpUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("updater_config", Context.MODE_PRIVATE);
    }

    /**
     * The store is the app-wide preferences file, so every instance sees the same values.
     */
    public static SpUtils getInstance(Context context) {
        return new SpUtils(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
