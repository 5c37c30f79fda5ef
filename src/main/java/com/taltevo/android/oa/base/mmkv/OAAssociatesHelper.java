/*
 * Keeps the associates log string in the "mmkv_oa_associates" MMKV store. On first class load, it
 * moves any non-empty copy from the legacy "taltevo_education" preferences into that store and
 * then blanks the legacy entry.
 */
package com.taltevo.android.oa.base.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.app.TaltevoApp;
import com.tencent.mmkv.MMKV;

public class OAAssociatesHelper {

    private static final String SANDBOX = "mmkv_oa_associates";
    public static final MMKV mmkv = MMKV.mmkvWithID(SANDBOX);

    /*************************** key define ***************************/

    public final static String OA_ASSOCIATES_LOG = "oa_associates_log";


    static{
        SharedPreferences prefs = TaltevoApp.getContext().getSharedPreferences("taltevo_education",
                Context.MODE_PRIVATE);
        // When the legacy data is empty or missing, nothing is copied, so an existing MMKV value
        // is left as is.
        String data = prefs.getString(OA_ASSOCIATES_LOG, "");
        if(!TextUtils.isEmpty(data)){
            mmkv.putString(OA_ASSOCIATES_LOG, data);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(OA_ASSOCIATES_LOG, "");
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
