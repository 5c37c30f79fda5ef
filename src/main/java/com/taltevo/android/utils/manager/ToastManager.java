/*
 * Static toast helpers sharing one Toast field. Each show cancels the toast still held and
 * replaces it, so quick repeated calls leave only the latest text on screen. The long and short
 * variants take a string or a resource id, and all of them go through the private show.
 */
package com.taltevo.android.utils.manager;

import android.content.Context;
import android.widget.Toast;

/** Shows toasts, replacing the one still on screen. */
public class ToastManager {
    private static Toast sToast;

    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void show(Context context, int resId) {
        // Checked here because getString needs the context; a null context shows nothing.
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_LONG);
        }
    }

    public static void showToastShort(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToastShort(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    private static void show(Context context, String text, int duration) {
        // A null context or a null text is dropped silently.
        if (context == null || text == null) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        // The application context is used so the static field never holds an activity.
        sToast = Toast.makeText(context.getApplicationContext(), text, duration);
        sToast.show();
    }
}
