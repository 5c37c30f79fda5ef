// Stand-in for the resourcereservation module's screen ReserveFragment; the router is its only caller here.
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class ReserveFragment extends androidx.fragment.app.Fragment {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, ReserveFragment.class, bundle); }
}
