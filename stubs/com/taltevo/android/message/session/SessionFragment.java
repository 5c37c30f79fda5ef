// Stand-in for the message session module's screen SessionFragment; the router is its only caller here.
package com.taltevo.android.message.session;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class SessionFragment extends androidx.fragment.app.Fragment {
    public static void actionActivity(Context context, Bundle bundle) { Router.start(context, SessionFragment.class, bundle); }
}
