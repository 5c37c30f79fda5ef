/*
 * Holds parking data in the "mmkv_park" MMKV store: a VIP resource type id, an apply flow case id
 * and a plate number. Each value is migrated once from the legacy "shared_prefs" file when the
 * class loads.
 */
package com.taltevo.android.oa.base.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.app.TaltevoApp;
import com.tencent.mmkv.MMKV;

public class ParkHelper {

    private static final String SANDBOX = "mmkv_park";
    public static final MMKV mmkv = MMKV.mmkvWithID(SANDBOX);

    /*************************** key define ***************************/

    public final static String PARK_VIP_RESOURCE_TYPE_ID = "park_vip_resource_type_id";
    public final static String PARKING_APPLY_FLOW_CASE_ID = "parking_apply_flow_case_id";
    public final static String PREF_KEY_PLATE_NUMBER = "pref_key_plate_number";

    static{
        SharedPreferences prefs = TaltevoApp.getContext().getSharedPreferences("shared_prefs",
                Context.MODE_PRIVATE);
        // Zero is both the legacy default and the cleared marker, so only positive ids are copied,
        // and a negative id stays in the old file.
        long vipTypeId = prefs.getLong(PARK_VIP_RESOURCE_TYPE_ID, 0L);
        long flowCaseId = prefs.getLong(PARKING_APPLY_FLOW_CASE_ID, 0L);
        String plateNumber = prefs.getString(PREF_KEY_PLATE_NUMBER, "");

        // One editor collects every reset and is applied once at the end, even when nothing was
        // migrated.
        SharedPreferences.Editor editor = prefs.edit();
        if (vipTypeId > 0) {
            mmkv.putLong(PARK_VIP_RESOURCE_TYPE_ID, vipTypeId);

            editor.putLong(PARK_VIP_RESOURCE_TYPE_ID, 0L);
        }

        if (flowCaseId > 0) {
            mmkv.putLong(PARKING_APPLY_FLOW_CASE_ID, flowCaseId);

            editor.putLong(PARKING_APPLY_FLOW_CASE_ID, 0L);
        }

        // The plate number moves only when it is non-empty and is then blanked, like the string
        // keys in the other helpers.
        if (!TextUtils.isEmpty(plateNumber)) {
            mmkv.putString(PREF_KEY_PLATE_NUMBER, plateNumber);
            editor.putString(PREF_KEY_PLATE_NUMBER, "");
        }

        editor.apply();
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
