// Stand-in for the activity module's screen ActivityEnrollDetailFragment; the router is its only caller here.
package com.taltevo.android.modual.activity.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class ActivityEnrollDetailFragment extends androidx.fragment.app.Fragment {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, ActivityEnrollDetailFragment.class, bundle); }
}
