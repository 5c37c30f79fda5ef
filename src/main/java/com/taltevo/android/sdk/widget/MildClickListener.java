package com.taltevo.android.sdk.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores repeated clicks coming within a short interval of the last handled one.
 */
public abstract class MildClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 500;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        // Ignored clicks do not move lastClickTime. For example, taps every 400 ms fire at 0, 800
        // and 1600 ms.
        lastClickTime = now;
        onMildClick(v);
    }

    public abstract void onMildClick(View v);
}
