package com.taltevo.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DeviceUtils {

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void call(Context context, String phone) {
        // ACTION_DIAL needs no call permission; the number goes into the URI as given.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
