// Stand-in for the form module's helper FormRouter; the router is its only caller here.
package com.taltevo.android.modual.form;

import android.content.Context;
import android.os.Bundle;

public class FormRouter {
    public static void route(Context context, Bundle bundle) { }
}
