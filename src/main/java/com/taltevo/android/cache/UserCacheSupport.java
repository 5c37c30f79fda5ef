package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.user.user.UserInfo;

/**
 * The cached signed-in user, or null when nobody is signed in (uid 0).
 */
public class UserCacheSupport {

    public static UserInfo get(Context context) {
        long uid = LocalPreferences.getUid(context);
        // 0 is read as no stored uid.
        if (uid == 0L) {
            return null;
        }
        // Only the id is filled in; the other fields stay unset.
        UserInfo userInfo = new UserInfo();
        userInfo.setId(uid);
        return userInfo;
    }
}
