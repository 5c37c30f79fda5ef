/*
 * Stores the app language setting in its own MMKV instance. When the class is first loaded, it
 * moves a non-empty value left in the legacy "shared_prefs" SharedPreferences file into MMKV.
 */
package com.taltevo.android.oa.base.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.app.TaltevoApp;
import com.tencent.mmkv.MMKV;

public class LanguageHelper {

    private static final String SANDBOX = "mmkv_language";
    /**
     * Declared before the static block, so it already exists when the migration runs; MMKV must be
     * initialized before this class is first used.
     */
    public static final MMKV mmkv = MMKV.mmkvWithID(SANDBOX);

    /*************************** key define ***************************/

    public final static String PREF_KEY_APP_LANGUAGE = "pref_key_app_language";
    //兼容旧版本的sharedpreferences
    static{
        SharedPreferences prefs = TaltevoApp.getContext().getSharedPreferences("shared_prefs",
                Context.MODE_PRIVATE);
        String data = prefs.getString(PREF_KEY_APP_LANGUAGE, "");
        if(!TextUtils.isEmpty(data)){
            mmkv.putString(PREF_KEY_APP_LANGUAGE, data);

            SharedPreferences.Editor editor = prefs.edit();
            // The legacy entry is blanked rather than removed. An empty value fails the isEmpty
            // check, so later loads do not overwrite the MMKV value.
            editor.putString(PREF_KEY_APP_LANGUAGE, "");
            editor.apply();
        }
    }

    public static void saveString(String key, String val) {
        mmkv.putString(key, val);
    }

    public static String getString(String key, String defaultValue) {
        return mmkv.getString(key, defaultValue);
    }
}
