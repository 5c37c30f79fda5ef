// Stand-in for the mine module's screen PostAndActivityOfMineFragment; the router is its only caller here.
package com.taltevo.android.modual.mine.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class PostAndActivityOfMineFragment extends androidx.fragment.app.Fragment {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, PostAndActivityOfMineFragment.class, bundle); }
    public static void actionFavActivity(Context context, Bundle bundle) { Router.start(context, PostAndActivityOfMineFragment.class, bundle); }
}
