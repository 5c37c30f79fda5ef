/*
 * After a permission is denied, shows a dialog that names the app and offers to open the app's
 * system settings page.
 */
package com.taltevo.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;

public class PermissionUtils {
    /**
     * Tells the user a permission was denied and offers to open the app's system settings.
     */
    public static void showPermissionDialog(int appNameRes, final Activity activity, int requestCode) {
        // Nothing is shown for a null or finishing activity, because a dialog cannot be attached
        // to a finishing activity's window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The app name fills the format argument of framework_permission_message.
        String appName = activity.getString(appNameRes);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.framework_permission_title)
                .setMessage(activity.getString(R.string.framework_permission_message, appName))
                .setNegativeButton(R.string.framework_cancel, null)
                .setPositiveButton(R.string.framework_permission_settings, (dialog, which) -> {
                    // A package: Uri with this app's package name opens its details page. The
                    // activity's onActivityResult later receives requestCode, and the caller can
                    // check the permission again there.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, requestCode);
                })
                .show();
    }
}
