// Stand-in for the message notice module's screen NoticeListActivity; the router is its only caller here.
package com.taltevo.android.message.notice.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class NoticeListActivity extends android.app.Activity {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, NoticeListActivity.class, bundle); }
}
