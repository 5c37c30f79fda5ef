// Stand-in for the forum bulletin module's screen BulletinHistoryFragment; the router is its only caller here.
package com.taltevo.android.forum.bulletin;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class BulletinHistoryFragment extends androidx.fragment.app.Fragment {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, BulletinHistoryFragment.class, bundle); }
}
