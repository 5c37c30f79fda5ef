/*
 * Walks one UiProgress through the loading, success, error, network-blocked and empty states over
 * a single content view. It checks visibility, message text and which callback the retry button
 * fires. The counters record callback calls, so each retry can be traced.
 */
package com.taltevo.android.nirvana.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiProgressTest {
    private int errors;
    private int blocked;

    /**
     * Counts error and network-blocked callbacks; the empty callback does nothing because the
     * empty state hides retry.
     */
    private final UiProgress.Callback callback = new UiProgress.Callback() {
        @Override
        public void todoAfterError() {
            errors++;
        }

        @Override
        public void todoAfterEmpty() {
        }

        @Override
        public void todoAfterNetworkBlocked() {
            blocked++;
        }
    };

    @Test
    public void switchesBetweenLoadingContentAndErrorAndRetries() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View content = new View(activity);
        parent.addView(content);
        activity.setContentView(parent);

        // The views below are looked up in parent after attach, which is expected to place them
        // there.
        UiProgress progress = new UiProgress(activity, callback).attach(parent, content);
        View loading = parent.findViewById(R.id.ui_progress_loading);
        TextView message = parent.findViewById(R.id.ui_progress_message);
        View retry = parent.findViewById(R.id.ui_progress_button);

        progress.loading();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, retry.getVisibility());

        progress.loadingSuccess();
        assertEquals(View.VISIBLE, content.getVisibility());
        // isShown also checks ancestors, so this passes whether loading itself or a container
        // around it was hidden.
        assertEquals(false, loading.isShown());

        progress.error("boom");
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals("boom", message.getText().toString());
        retry.performClick();
        assertEquals(1, errors);

        progress.networkblocked();
        retry.performClick();
        assertEquals(1, errors);
        assertEquals(1, blocked);

        progress.loadingSuccessButEmpty("none");
        assertEquals("none", message.getText().toString());
        // The empty state shows its message but hides retry.
        assertEquals(View.GONE, retry.getVisibility());
    }
}
