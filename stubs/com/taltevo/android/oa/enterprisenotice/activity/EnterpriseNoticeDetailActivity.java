// Stand-in for the oa enterprisenotice module's screen EnterpriseNoticeDetailActivity; the router is its only caller here.
package com.taltevo.android.oa.enterprisenotice.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class EnterpriseNoticeDetailActivity extends android.app.Activity {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, EnterpriseNoticeDetailActivity.class, bundle); }
}
