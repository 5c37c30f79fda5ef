// Stand-in for the propertyrepair module's screen GoodsInfoFragment; the router is its only caller here.
package com.taltevo.android.vendor.modual.propertyrepair;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class GoodsInfoFragment extends androidx.fragment.app.Fragment {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, GoodsInfoFragment.class, bundle); }
}
