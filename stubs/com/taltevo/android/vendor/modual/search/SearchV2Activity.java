// Stand-in for the search module's screen SearchV2Activity; the router is its only caller here.
package com.taltevo.android.vendor.modual.search;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class SearchV2Activity extends android.app.Activity {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, SearchV2Activity.class, bundle); }
}
