package com.taltevo.android.volley.vendor.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.taltevo.android.volley.VolleyTrigger;

/**
 * Settings of the REST layer, kept in the default SharedPreferences: the server base URL every
 * api path is resolved against, the content (image) server and the session token.
 */
public class Preferences {
    public static final String PREF_KEY_SERVER_BASE = "pref_key_server_base";
    public static final String PREF_KEY_CONTENT_SERVER = "pref_key_content_server";
    public static final String PREF_KEY_TOKEN = "pref_key_token";
    /** The server stand-in (stubs/, com.taltevo.stub.server.StubServer) on this machine. */
    public static final String DEFAULT_SERVER_BASE = "http://127.0.0.1:8089";

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** def when there is no context yet or the key is unset. */
    public static String getString(Context context, String key, String def) {
        if (context == null) {
            return def;
        }
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes in the background; reads in this process see the new value at once.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getServerBase(Context context) {
        return getString(context, PREF_KEY_SERVER_BASE, DEFAULT_SERVER_BASE);
    }

    public static void setServerBase(Context context, String serverBase) {
        putString(context, PREF_KEY_SERVER_BASE, serverBase);
    }

    /** The image server; the API server when not set. */
    public static String getContentServer(Context context) {
        // The fallback is read on every call, so changing the server base also moves the image
        // server until one is set.
        return getString(context, PREF_KEY_CONTENT_SERVER, getServerBase(context));
    }

    public static String getToken(Context context) {
        return getString(context, PREF_KEY_TOKEN, "");
    }

    public static void setToken(Context context, String token) {
        putString(context, PREF_KEY_TOKEN, token);
    }

    /** The server base URL followed by the api path, e.g. http://127.0.0.1:8089/aclink/listDoors. */
    public static String getUrl(String api) {
        // This uses the process context from VolleyTrigger, so before init it is always the
        // default base.
        String base = getServerBase(VolleyTrigger.getContext());
        if (base.endsWith("/") && api != null && api.startsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        // A null api yields the bare base.
        return api == null ? base : base + api;
    }
}
