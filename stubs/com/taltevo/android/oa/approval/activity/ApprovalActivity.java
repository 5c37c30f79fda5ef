// Stand-in for the oa approval module's screen ApprovalActivity; the router is its only caller here.
package com.taltevo.android.oa.approval.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class ApprovalActivity extends android.app.Activity {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, ApprovalActivity.class, bundle); }
}
