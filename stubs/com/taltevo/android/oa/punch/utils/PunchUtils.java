// Stand-in for the oa punch module's helper PunchUtils; the router is its only caller here.
package com.taltevo.android.oa.punch.utils;

import android.content.Context;
import android.os.Bundle;

public class PunchUtils {
    public static void actionpunchClockTool(Context context, Bundle bundle) { }
}
