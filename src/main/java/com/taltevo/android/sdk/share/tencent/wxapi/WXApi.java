/*
 * Lazily builds one process-wide WeChat API handle, registered with the app id found in the
 * manifest meta-data key APP_ID_WECHAT, and answers whether WeChat is installed.
 * getInstanceAutoPrompt and isInstallWechat both go through getInstance, so the first call from
 * either creates the handle; if creation throws, the field stays null and the next call tries
 * again.
 */
package com.taltevo.android.sdk.share.tencent.wxapi;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.taltevo.android.sdk.share.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXApi {
    /**
     * Volatile makes the double-checked locking work, so a thread reading outside the lock sees a
     * fully built handle.
     */
    private static volatile IWXAPI mWXApi;

    private WXApi() {
    }

    public static IWXAPI getInstance(Context context) {
        if (null == mWXApi) {
            synchronized (WXApi.class) {
                if (null == mWXApi) {
                    // The WeChat app id is read from the manifest meta-data
                    try {
                        // Missing meta-data makes this chain throw, which is caught below, leaving
                        // null returned.
                        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                        String appId = applicationInfo.metaData.getString("APP_ID_WECHAT");
                        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
                        api.registerApp(appId);
                        // Published only after registerApp, so no thread gets an unregistered
                        // handle.
                        mWXApi = api;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return mWXApi;
    }

    public static IWXAPI getInstanceAutoPrompt(Context context) {
        if (isInstallWechat(context)) {
            return getInstance(context);
        } else {
            // Also reached when the handle could not be built, so callers must handle null.
            Toast.makeText(context.getApplicationContext(), R.string.wechat_not_install_hint, Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    public static boolean isInstallWechat(Context context) {
        IWXAPI api = getInstance(context);
        if (null == mWXApi)
            return false;
        return api.isWXAppInstalled();
    }
}
