/*
 * Reads the active network from ConnectivityManager through one static lookup, which yields null
 * for a null context or a missing service. isConnected and getNetworkClass use the context given
 * to the constructor. isWifiConnected is static and takes its own context. Each check treats no
 * active network, or a network that is not connected, as false or NETWORK_CLASS_UNKNOWN.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The device's network state, read from ConnectivityManager.
 */
public class NetStateHelper {
    /**
     * Return codes of getNetworkClass; a higher value means a newer generation.
     */
    public static final int NETWORK_CLASS_UNKNOWN = 0;
    public static final int NETWORK_CLASS_2G = 1;
    public static final int NETWORK_CLASS_3G = 2;
    public static final int NETWORK_CLASS_4G = 3;

    private final Context context;

    public NetStateHelper(Context context) {
        this.context = context;
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public boolean isConnected() {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The generation of the active mobile network (2G/3G/4G), NETWORK_CLASS_UNKNOWN otherwise. */
    public int getNetworkClass() {
        NetworkInfo info = activeNetwork(context);
        // Wi-Fi and other non-mobile types give unknown, and so does a mobile network that is not
        // connected.
        if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_CLASS_UNKNOWN;
        }
        // The subtype of a mobile connection is its TelephonyManager network type.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_CLASS_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_CLASS_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_CLASS_4G;
            // Any type not listed above, such as NETWORK_TYPE_NR, falls through to unknown.
            default:
                return NETWORK_CLASS_UNKNOWN;
        }
    }
}
