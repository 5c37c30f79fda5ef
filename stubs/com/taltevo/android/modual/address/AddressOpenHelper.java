// Stand-in for the address module's helper AddressOpenHelper; the router is its only caller here.
package com.taltevo.android.modual.address;

import android.content.Context;
import android.os.Bundle;

public class AddressOpenHelper {
    public static void actionActivity(Context context, Bundle bundle) { }
}
