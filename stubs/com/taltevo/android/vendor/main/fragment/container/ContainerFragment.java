// Stand-in for the container module's screen ContainerFragment; the router is its only caller here.
package com.taltevo.android.vendor.main.fragment.container;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class ContainerFragment extends androidx.fragment.app.Fragment {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, ContainerFragment.class, bundle); }
}
