// Stand-in for the contacts enterprisecontact module's screen EnterpriseMemberApplyHandleFragment; the router is its only caller here.
package com.taltevo.android.contacts.enterprisecontact;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class EnterpriseMemberApplyHandleFragment extends androidx.fragment.app.Fragment {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, EnterpriseMemberApplyHandleFragment.class, bundle); }
}
