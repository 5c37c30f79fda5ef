package com.taltevo.android.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;
import android.util.Log;

import com.taltevo.android.volley.VolleyTrigger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log output of the REST layer: logcat, and a log file when the setting
 * {@link #PREF_KEY_LOG_TO_SDCARD} is on.
 */
public class Logger {
    public static final String PREF_KEY_LOG_TO_SDCARD = "pref_key_log_to_sdcard";
    public static final String LOG_FILE = "rest.log";

    /** True for a debuggable build of the app. */
    public static boolean isDebuggable() {
        // False until VolleyTrigger has a context.
        Context context = VolleyTrigger.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isCheckoutLogToSDCard() {
        Context context = VolleyTrigger.getContext();
        // Off by default, and off without a context.
        return context != null && PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_KEY_LOG_TO_SDCARD, false);
    }

    /** The file logToFile appends to: rest.log in the app's external files dir (internal without one). */
    public static File getLogFile(Context context) {
        File dir = context.getExternalFilesDir(null);
        // The external dir is null when external storage is unavailable; internal storage is used
        // then.
        return new File(dir != null ? dir : context.getFilesDir(), LOG_FILE);
    }

    /**
     * Synchronized so that lines from different threads do not interleave. The file is reopened in
     * append mode on every call.
     */
    public static synchronized void logToFile(String tag, String msg) {
        Context context = VolleyTrigger.getContext();
        if (context == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(getLogFile(context), true)) {
            writer.write(time + " " + tag + " " + msg + "\n");
        } catch (IOException e) {
            // Write failures only reach logcat; callers never see them.
            Log.e(tag, "log file: " + e);
        }
    }

    /**
     * Logcat only, whatever the file setting.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
