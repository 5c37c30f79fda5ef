// Stand-in for the family module's screen FamilyMemberApplyHandleFragment; the router is its only caller here.
package com.taltevo.android.family;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class FamilyMemberApplyHandleFragment extends androidx.fragment.app.Fragment {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, FamilyMemberApplyHandleFragment.class, bundle); }
}
