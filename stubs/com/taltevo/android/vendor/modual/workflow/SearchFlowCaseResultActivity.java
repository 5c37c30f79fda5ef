// Stand-in for the workflow module's screen SearchFlowCaseResultActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.workflow;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class SearchFlowCaseResultActivity extends android.app.Activity {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, SearchFlowCaseResultActivity.class, bundle); }
}
