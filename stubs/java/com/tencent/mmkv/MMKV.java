/*
 * Stand-in for Tencent's MMKV key-value store: its native library has no desktop build, so this keeps
 * the members the app calls over Android's SharedPreferences.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context sContext;

    private final String mId;

    private MMKV(String id) {
        mId = id;
    }

    public static String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return new MMKV("mmkv.default");
    }

    public static MMKV mmkvWithID(String id) {
        return new MMKV(id);
    }

    /**
     * Checked only on use, so defaultMMKV() and mmkvWithID() succeed before initialize(); MMKV
     * itself throws there already.
     */
    private SharedPreferences sp() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return sContext.getSharedPreferences(mId, Context.MODE_PRIVATE);
    }

    public boolean encode(String key, String value) {
        return sp().edit().putString(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return sp().edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return sp().edit().putLong(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return sp().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return sp().edit().putFloat(key, value).commit();
    }

    /**
     * Here and in every decode below, SharedPreferences throws ClassCastException if the key was
     * written as another type; MMKV does not throw there.
     */
    public String decodeString(String key) {
        return sp().getString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public long decodeLong(String key) {
        return sp().getLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        return sp().getLong(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public float decodeFloat(String key) {
        return sp().getFloat(key, 0f);
    }

    public float decodeFloat(String key, float defaultValue) {
        return sp().getFloat(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return sp().getFloat(key, defaultValue);
    }
}
