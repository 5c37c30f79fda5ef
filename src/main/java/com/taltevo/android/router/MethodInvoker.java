package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

/**
 * Code a route runs instead of opening a screen by class; gets the route's typed extras.
 */
public interface MethodInvoker {
    /**
     * bundle holds the route URL's query values, typed by the route's ExtraTypes.
     */
    void invoke(Context context, Bundle bundle);
}
