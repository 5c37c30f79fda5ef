package com.taltevo.android.preferences;

import android.content.Context;

/**
 * The signed-in user's local settings. Signing in belongs to the account module, which is not in
 * this slice: it stores the user's id here under "uid".
 */
public class LocalPreferences {
    private static final String NAME = "local_preferences";
    public static final String KEY_UID = "uid";

    public static long getUid(Context context) {
        // Returns 0 when no uid has been stored, for example before sign-in.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(KEY_UID, 0L);
    }
}
