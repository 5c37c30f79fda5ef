// Stand-in for MMKV (com.tencent:mmkv): its native library cannot load on the JVM, so each MMKV
// instance keeps its values in the SharedPreferences file "mmkv_<id>" of TaltevoApp.getContext().
// Only the members this app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.app.TaltevoApp;

/**
 * Stores each instance's values in a private SharedPreferences file named after its id, so
 * instances with the same id share values.
 */
public class MMKV {
    private final SharedPreferences prefs;

    private MMKV(String id) {
        prefs = TaltevoApp.getContext().getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    /**
     * Needs no prior initialize call, unlike MMKV, which throws IllegalStateException until
     * initialize has run.
     */
    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(mmapID);
    }

    public boolean encode(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public MMKV putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    public long getLong(String key, long defaultValue) {
        return decodeLong(key, defaultValue);
    }
}
