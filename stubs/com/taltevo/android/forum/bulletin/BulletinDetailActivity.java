// Stand-in for the forum bulletin module's screen BulletinDetailActivity; the router is its only caller here.
package com.taltevo.android.forum.bulletin;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class BulletinDetailActivity extends android.app.Activity {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, BulletinDetailActivity.class, bundle); }
}
