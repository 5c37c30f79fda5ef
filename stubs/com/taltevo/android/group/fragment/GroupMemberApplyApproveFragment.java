// Stand-in for the group module's screen GroupMemberApplyApproveFragment; the router is its only caller here.
package com.taltevo.android.group.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class GroupMemberApplyApproveFragment extends androidx.fragment.app.Fragment {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, GroupMemberApplyApproveFragment.class, bundle); }
}
