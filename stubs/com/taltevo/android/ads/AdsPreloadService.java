// Stand-in for the ads module's helper AdsPreloadService; the router is its only caller here.
package com.taltevo.android.ads;

import android.content.Context;
import android.os.Bundle;

public class AdsPreloadService {
    public static void preload(Context context, Bundle bundle) { }
}
