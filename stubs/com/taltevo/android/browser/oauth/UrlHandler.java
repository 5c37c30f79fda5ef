// Stand-in for the browser module's helper UrlHandler: opens a link as a route, else in a browser.
package com.taltevo.android.browser.oauth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class UrlHandler {
    /** Opens url as a route of this app, or else as a web page in a browser. */
    public static void redirect(Context context, String url) {
        if (!Router.open(context, url)) open(context, url);
    }

    public static void redirect(Context context, Bundle bundle) { redirect(context, bundle.getString("url")); }

    /** Opens the "url" extra in a browser. */
    public static void open(Context context, Bundle bundle) { open(context, bundle.getString("url")); }

    private static void open(Context context, String url) { Router.startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url))); }
}
