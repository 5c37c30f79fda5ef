/*
 * Static helpers that read the TaltevoApp context: the display height in pixels and whether the
 * build is debuggable.
 */
package com.taltevo.android.tools;

import android.content.pm.ApplicationInfo;

import com.taltevo.android.app.TaltevoApp;

public class StaticUtils {
    public static int getDisplayHeight() {
        return TaltevoApp.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /** Whether the app is a debuggable build. */
    public static boolean isDebuggable() {
        // FLAG_DEBUGGABLE reflects the manifest's debuggable attribute, so the result follows the
        // build type.
        return (TaltevoApp.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
