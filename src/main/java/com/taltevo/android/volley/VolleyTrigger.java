/*
 * Holds a static context and NetStateHelper for the REST layer and builds the device id and user
 * agent strings from that context; both builders return null until init has run.
 */
package com.taltevo.android.volley;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.taltevo.android.utils.NetStateHelper;

/**
 * Process-wide context of the REST layer; the application calls {@link #init(Context)} in onCreate.
 */
public class VolleyTrigger {
    private static Context sContext;
    private static NetStateHelper sNetHelper;

    public static void init(Context context) {
        // The application context is kept when it exists, so the static field is tied to no single
        // activity; the given context is used only when getApplicationContext returns null.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sNetHelper = new NetStateHelper(sContext);
    }

    public static Context getContext() {
        return sContext;
    }

    public static NetStateHelper getNetHelper() {
        return sNetHelper;
    }

    /** The device's ANDROID_ID, sent with every request. */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        if (sContext == null) {
            return null;
        }
        return Settings.Secure.getString(sContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** e.g. "com.taltevo.android/1.0 (Android 15; Pixel)". */
    public static String getUserAgent() {
        if (sContext == null) {
            return null;
        }
        String version;
        try {
            version = sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package entry leaves version null, which the concatenation below writes as
            // "null" in the agent string.
            version = null;
        }
        return sContext.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
