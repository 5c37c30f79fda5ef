// Stand-in for the attachment module's screen AttachmentListActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.attachment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class AttachmentListActivity extends android.app.Activity {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, AttachmentListActivity.class, bundle); }
}
