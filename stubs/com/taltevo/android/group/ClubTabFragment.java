// Stand-in for the group module's screen ClubTabFragment; the router is its only caller here.
package com.taltevo.android.group;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class ClubTabFragment extends androidx.fragment.app.Fragment {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, ClubTabFragment.class, bundle); }
}
