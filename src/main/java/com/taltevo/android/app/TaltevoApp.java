package com.taltevo.android.app;

import android.app.Application;
import android.content.Context;

import com.taltevo.android.router.Router;

/**
 * The application: holds the process-wide context that the code reaches through getContext().
 */
public class TaltevoApp extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        Router.init();
        com.taltevo.android.volley.VolleyTrigger.init(this);
    }

    public static Context getContext() {
        return sContext;
    }
}
