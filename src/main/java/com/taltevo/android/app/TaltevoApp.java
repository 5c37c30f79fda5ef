/*
 * onCreate stores the application context, then initializes VolleyTrigger and Router;
 * getBaseConfig and getThreadPool build their singletons lazily under the class lock.
 */
package com.taltevo.android.app;

import android.app.Application;
import android.content.Context;

import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.router.Router;
import com.taltevo.android.utils.NetStateHelper;
import com.taltevo.android.volley.VolleyTrigger;

/**
 * The application: holds the process-wide context that the code reaches through getContext().
 */
public class TaltevoApp extends Application {
    private static Context sContext;
    private static BaseConfig sBaseConfig;
    private static ThreadPool sThreadPool;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before VolleyTrigger and Router are initialized, so getContext() already holds a
        // value while they run.
        sContext = getApplicationContext();
        VolleyTrigger.init(this);
        Router.init();
    }

    public static Context getContext() {
        return sContext;
    }

    public static synchronized BaseConfig getBaseConfig() {
        // Built on first call from sContext, so call it only after onCreate has run.
        if (sBaseConfig == null) {
            sBaseConfig = new BaseConfig(sContext);
        }
        return sBaseConfig;
    }

    /** The device's network state (the REST layer's helper). */
    public static NetStateHelper getNetHelper() {
        // Delegates to VolleyTrigger, so it relies on VolleyTrigger.init from onCreate.
        return VolleyTrigger.getNetHelper();
    }

    public static synchronized ThreadPool getThreadPool() {
        if (sThreadPool == null) {
            // Created once with argument 4; synchronized keeps two concurrent first calls from
            // making two pools.
            sThreadPool = new ThreadPool(4);
        }
        return sThreadPool;
    }
}
