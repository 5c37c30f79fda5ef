// Stand-in for the sdk widget module's helper ShareUtils; the router is its only caller here.
package com.taltevo.android.sdk.widget.dialog;

import android.content.Context;
import android.os.Bundle;

public class ShareUtils {
    public static void action(Context context, Bundle bundle) { }
}
