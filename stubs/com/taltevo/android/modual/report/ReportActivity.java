// Stand-in for the report module's screen ReportActivity; the router is its only caller here.
package com.taltevo.android.modual.report;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class ReportActivity extends android.app.Activity {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, ReportActivity.class, bundle); }
}
