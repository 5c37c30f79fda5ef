// Stand-in for the communitymap module's screen CommunityMapActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.communitymap.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class CommunityMapActivity extends android.app.Activity {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, CommunityMapActivity.class, bundle); }
}
