package com.taltevo.android.modual.address.standard;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.taltevo.android.app.TaltevoApp;

/**
 * The community (project) the user is in now, kept across restarts. The address module that
 * lists and switches communities is not in this slice; screens here set it with setCurrent.
 */
public class CommunityHelper {
    private static final String NAME = "community";
    private static final String KEY_CURRENT = "current";

    private static SharedPreferences prefs() {
        return TaltevoApp.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static CommunityModel getCurrent() {
        String json = prefs().getString(KEY_CURRENT, null);
        // Null when nothing was ever stored or the value was cleared.
        return json == null ? null : new Gson().fromJson(json, CommunityModel.class);
    }

    /**
     * @param notify whether listeners of a community change are told; this slice has none
     */
    public static void setCurrent(CommunityModel model, boolean notify) {
        // Storing null removes the key. apply() updates memory at once and writes to disk later,
        // so getCurrent() right after already sees it.
        prefs().edit().putString(KEY_CURRENT, model == null ? null : new Gson().toJson(model)).apply();
    }

    public static Long getCommunityId() {
        CommunityModel current = getCurrent();
        // Null both when no community is stored and when the stored one has no id.
        return current == null ? null : current.getId();
    }

    public static String getCommunityName() {
        CommunityModel current = getCurrent();
        return current == null ? null : current.getName();
    }
}
