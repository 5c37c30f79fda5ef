package com.taltevo.android.app;

import android.app.Application;
import android.content.Context;

import com.taltevo.android.core.threadpool.ThreadPool;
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
        com.taltevo.android.volley.VolleyTrigger.init(this);
        Router.init();
    }

    private static BaseConfig sBaseConfig;

    public static synchronized BaseConfig getBaseConfig() {
        if (sBaseConfig == null) {
            sBaseConfig = new BaseConfig(sContext);
        }
        return sBaseConfig;
    }

    /** The device's network state (the REST layer's helper). */
    public static com.taltevo.android.utils.NetStateHelper getNetHelper() {
        return com.taltevo.android.volley.VolleyTrigger.getNetHelper();
    }

    public static Context getContext() {
        return sContext;
    }

    private static ThreadPool sThreadPool;

    public static synchronized ThreadPool getThreadPool() {
        if (sThreadPool == null) {
            sThreadPool = new ThreadPool(4);
        }
        return sThreadPool;
    }
}
