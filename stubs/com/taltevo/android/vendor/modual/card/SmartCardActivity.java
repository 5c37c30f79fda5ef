// Stand-in for the card module's screen SmartCardActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.card;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class SmartCardActivity extends android.app.Activity {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, SmartCardActivity.class, bundle); }
}
