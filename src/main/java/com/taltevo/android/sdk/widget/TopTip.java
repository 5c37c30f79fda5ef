/*
 * Shows a banner TextView pinned to the top of an Activity's content view. Only a weak reference
 * to the current banner is kept, so at most one is tracked. Each show first dismisses the tracked
 * banner, then adds the new one and posts its own removal after DURATION_MS.
 */
package com.taltevo.android.sdk.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

import java.lang.ref.WeakReference;

/**
 * A short message banner over the top of an Activity's content; one at a time, hides itself
 * after a few seconds or on {@link #dismiss()}.
 */
public class TopTip {
    public static final long DURATION_MS = 3000;
    /**
     * Weak, so this static field does not keep the banner, and through it the Activity, alive.
     */
    private static WeakReference<TextView> sShowing;

    public static void show(Activity activity, String text, boolean warning) {
        // Runs before the argument checks, so even a call with a null or finishing Activity
        // removes the banner shown now.
        dismiss();
        if (activity == null || activity.isFinishing() || text == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        final TextView tip = new TextView(activity);
        tip.setId(R.id.top_tip);
        tip.setText(text);
        tip.setGravity(Gravity.CENTER);
        int pad = activity.getResources().getDimensionPixelSize(R.dimen.framework_top_tip_padding);
        tip.setPadding(pad, pad, pad, pad);
        tip.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
        tip.setBackgroundColor(ContextCompat.getColor(activity,
                warning ? R.color.framework_top_tip_warning : R.color.framework_top_tip_normal));
        // Added last, the banner draws over the existing content; the FrameLayout params pin it to
        // the top at full width.
        content.addView(tip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        sShowing = new WeakReference<>(tip);
        // The timer removes this particular banner, not whatever sShowing holds then. A banner
        // already dismissed has no parent, so the later removal does nothing.
        tip.postDelayed(() -> remove(tip), DURATION_MS);
    }

    public static void dismiss() {
        TextView tip = sShowing == null ? null : sShowing.get();
        if (tip != null) {
            remove(tip);
        }
        sShowing = null;
    }

    private static void remove(TextView tip) {
        // The parent check makes removal a no-op for a banner that is already detached.
        if (tip.getParent() instanceof ViewGroup) {
            ((ViewGroup) tip.getParent()).removeView(tip);
        }
    }
}
