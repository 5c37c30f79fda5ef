/*
 * Thin static wrapper that reads and writes long and string values in the "mmkv_oa_contacts" MMKV
 * store. Unlike the other helpers it migrates no legacy preferences, and its static block only
 * calls TaltevoApp.getContext() and ignores the result.
 */
package com.taltevo.android.oa.base.mmkv;

import com.taltevo.android.app.TaltevoApp;
import com.tencent.mmkv.MMKV;

public class OAContactsHelper {

    private static final String SANDBOX = "mmkv_oa_contacts";
    public static final MMKV mmkv = MMKV.mmkvWithID(SANDBOX);

    static{
        TaltevoApp.getContext();
    }

    public static void saveLong(String key, long val) {
        mmkv.putLong(key, val);
    }

    public static long getLong(String key, long defaultValue) {
        return mmkv.getLong(key, defaultValue);
    }

    public static void saveString(String key, String val) {
        mmkv.putString(key, val);
    }

    public static String getString(String key, String defaultValue) {
        return mmkv.getString(key, defaultValue);
    }
}
