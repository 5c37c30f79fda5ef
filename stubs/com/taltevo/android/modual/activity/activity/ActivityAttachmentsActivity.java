// Stand-in for the activity module's screen ActivityAttachmentsActivity; the router is its only caller here.
package com.taltevo.android.modual.activity.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class ActivityAttachmentsActivity extends android.app.Activity {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, ActivityAttachmentsActivity.class, bundle); }
}
