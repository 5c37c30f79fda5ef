// Stand-in for the associationindex module's screen AssociationIndexFragment; the router is its only caller here.
package com.taltevo.android.vendor.modual.associationindex.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class AssociationIndexFragment extends androidx.fragment.app.Fragment {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, AssociationIndexFragment.class, bundle); }
}
