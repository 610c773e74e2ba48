// Stand-in for MMKV (a native key-value store): the same calls, kept in the app's
// SharedPreferences file "mmkv", so values persist across restarts.
package com.tencent.mmkv;

import android.content.*;

public class MMKV {
  private static MMKV defaultInstance;
  private static String rootDir;
  private final SharedPreferences prefs;

  private MMKV(SharedPreferences prefs) { this.prefs = prefs; }

  public static String initialize(Context context) {
    defaultInstance = new MMKV(context.getApplicationContext().getSharedPreferences("mmkv", Context.MODE_PRIVATE));
    // Nothing is written to this directory in this stub; it is only returned, unlike MMKV, which
    // keeps its data files there.
    rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
    return rootDir;
  }

  public static MMKV defaultMMKV() {
    if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
    return defaultInstance;
  }

  public boolean encode(String key, String value) { return prefs.edit().putString(key, value).commit(); }
  public boolean encode(String key, int value) { return prefs.edit().putInt(key, value).commit(); }
  public boolean encode(String key, boolean value) { return prefs.edit().putBoolean(key, value).commit(); }
  public String decodeString(String key) { return decodeString(key, null); }
  public String decodeString(String key, String defaultValue) { return prefs.getString(key, defaultValue); }
  public int decodeInt(String key, int defaultValue) { return prefs.getInt(key, defaultValue); }
  public boolean decodeBool(String key, boolean defaultValue) { return prefs.getBoolean(key, defaultValue); }
  public MMKV remove(String key) { prefs.edit().remove(key).commit(); return this; }
}
