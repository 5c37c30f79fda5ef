// Stand-in for the oa meeting module's screen OAMeetingDetailActivity; the router is its only caller here.
package com.taltevo.android.oa.meeting.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class OAMeetingDetailActivity extends android.app.Activity {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, OAMeetingDetailActivity.class, bundle); }
}
