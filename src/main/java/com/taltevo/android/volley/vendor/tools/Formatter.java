package com.taltevo.android.volley.vendor.tools;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

/**
 * Pretty-prints request params and response bodies to the debug log.
 */
public class Formatter {
    private static final String TAG = "Rest";

    /**
     * @param title   log line prefix, e.g. "Request - "
     * @param content a JSON string, or an object (e.g. the param map) serialised to JSON
     * @param url     the request URL, may be empty
     */
    public static void printJson(String title, Object content, String url) {
        String json;
        try {
            // Strings are parsed first so JSON text is re-indented rather than printed as one
            // quoted string.
            json = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(
                    content instanceof String ? JsonParser.parseString((String) content) : content);
        } catch (JsonSyntaxException e) {
            // Content that does not parse is logged unchanged.
            json = String.valueOf(content);
        }
        // A null url prints as "null".
        Log.d(TAG, title + url + "\n" + json);
    }
}
