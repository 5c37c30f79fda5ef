package com.taltevo.android.oa.associates.utils;

import android.net.Uri;
import android.text.TextUtils;

public class OAAssociateUtils {

    /**
     * The URL to load a picture at the size it is shown: the width and height ride along as the
     * "w" and "h" query parameters.
     */
    public static String getLoadUrl(String url, int width, int height) {
        // A null or empty URL is returned as given, without size parameters.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Appends even when w or h are already present, so the query then holds two of each.
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("w", String.valueOf(width))
                .appendQueryParameter("h", String.valueOf(height))
                .build().toString();
    }
}
