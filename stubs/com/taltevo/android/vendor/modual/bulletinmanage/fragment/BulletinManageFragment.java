// Stand-in for the bulletinmanage module's screen BulletinManageFragment; the router is its only caller here.
package com.taltevo.android.vendor.modual.bulletinmanage.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class BulletinManageFragment extends androidx.fragment.app.Fragment {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, BulletinManageFragment.class, bundle); }
}
