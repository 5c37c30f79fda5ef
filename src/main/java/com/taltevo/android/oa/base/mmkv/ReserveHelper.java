/*
 * Keeps reservation settings as strings in the "mmkv_reserve" MMKV store: the allow-rent flag,
 * scene type, selected reserve time and agreement update time. Each one is moved from the legacy
 * "shared_prefs" file on first class load, and the moved entries are blanked there.
 */
package com.taltevo.android.oa.base.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.app.TaltevoApp;
import com.tencent.mmkv.MMKV;

public class ReserveHelper {

    private static final String SANDBOX = "mmkv_reserve";
    public static final MMKV mmkv = MMKV.mmkvWithID(SANDBOX);

    /*************************** key define ***************************/

    public final static String PREF_ALLOW_RENT_ID = "pref_allow_rent_id";
    /**
     * These key strings must match the names in the legacy file exactly, or the migration finds
     * nothing.
     */
    public final static String PREF_SCENE_TYPE_ID = "pref_scene_type_id";
    public final static String PREF_SELECT_RESERVE_TIME_ID = "select_reserve_time_id";
    public final static String PREF_AGREEMENT_UPDATE_TIME_ID = "pref_agreement_updatetime_id";

    static{
        SharedPreferences prefs = TaltevoApp.getContext().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
        // The allow-rent value defaults to "0" when missing, and the check below treats "0" like a
        // missing value, so a stored "0" is neither copied nor cleared.
        String isAllowRent = prefs.getString(PREF_ALLOW_RENT_ID, String.valueOf(0));
        String sceneTypeId = prefs.getString(PREF_SCENE_TYPE_ID, "");
        String selectReserveTime = prefs.getString(PREF_SELECT_RESERVE_TIME_ID, "");
        String updateTimeId = prefs.getString(PREF_AGREEMENT_UPDATE_TIME_ID, "");

        SharedPreferences.Editor editor = prefs.edit();
        if (!TextUtils.isEmpty(isAllowRent) && !isAllowRent.equals(String.valueOf(0))) {
            mmkv.putString(PREF_ALLOW_RENT_ID, isAllowRent);
            editor.putString(PREF_ALLOW_RENT_ID, "");
        }

        if (!TextUtils.isEmpty(sceneTypeId)) {
            mmkv.putString(PREF_SCENE_TYPE_ID, sceneTypeId);

            editor.putString(PREF_SCENE_TYPE_ID, "");
        }

        if (!TextUtils.isEmpty(selectReserveTime)) {
            mmkv.putString(PREF_SELECT_RESERVE_TIME_ID, selectReserveTime);
            editor.putString(PREF_SELECT_RESERVE_TIME_ID, "");
        }

        if (!TextUtils.isEmpty(updateTimeId)) {
            mmkv.putString(PREF_AGREEMENT_UPDATE_TIME_ID, updateTimeId);
            editor.putString(PREF_AGREEMENT_UPDATE_TIME_ID, "");
        }

        // Applied once for all four keys. apply writes to disk asynchronously, so the cleared
        // legacy values are saved in the background.
        editor.apply();
    }

    public static void saveString(String key, String val) {
        mmkv.putString(key, val);
    }

    public static String getString(String key, String defaultValue) {
        return mmkv.getString(key, defaultValue);
    }

}
