package com.taltevo.android.browser.utils;

import android.net.Uri;

public class WebUrlUtils {
    /** The url with key=value appended to its query ("?" or "&" as needed, before any fragment). */
    public static String addParameter(String url, String key, String value) {
        // A null url yields just the query, e.g. "?k=v".
        if (url == null) {
            url = "";
        }
        String fragment = "";
        int hash = url.indexOf('#');
        // "a?x=1#top" with k, v gives "a?x=1&k=v#top"; "a" gives "a?k=v"; "a?" gives "a?k=v".
        if (hash >= 0) {
            fragment = url.substring(hash);
            url = url.substring(0, hash);
        }
        String sep = url.indexOf('?') < 0 ? "?" : (url.endsWith("?") || url.endsWith("&") ? "" : "&");
        return url + sep + Uri.encode(key) + "=" + Uri.encode(value) + fragment;
    }
}
