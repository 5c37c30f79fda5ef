/*
 * Robolectric tests for the buttons of PanelBaseDemoFragment, each of which opens a panel dialog.
 * click builds a fresh activity, adds the demo fragment, taps one button and returns the first
 * DialogFragment the activity's manager then holds. panel returns the fragment currently in
 * R.id.layout_panel_fragment inside that dialog. The activity field is replaced on every click, so
 * after several clicks it refers to the latest activity.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.panel.base.PanelHalfDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PanelBaseDemoFragmentTest {

    private AppCompatActivity activity;

    private DialogFragment click(int buttonId) {
        // A new activity on each call keeps dialogs from earlier clicks out of the search below.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PanelBaseDemoFragment demo = new PanelBaseDemoFragment();
        // commitNow attaches the demo at once, so its view exists for findViewById.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, demo).commitNow();
        demo.requireView().findViewById(buttonId).performClick();
        // The click shows the dialog through a transaction, and idling the main looper runs it.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        // Null when the click opened no DialogFragment; callers then fail on first use.
        return null;
    }

    private static Fragment panel(DialogFragment dialog) {
        return dialog.getChildFragmentManager().findFragmentById(R.id.layout_panel_fragment);
    }

    @Test
    public void draggableFullPanelButtonOpensItsPanelAndItsNextPanel() {
        DialogFragment fixed = click(R.id.tv_full_panel);
        // The plain full panel is not hosted in a BottomSheetDialog, and its panel height is the
        // reference for the draggable one.
        assertFalse(fixed.getDialog() instanceof BottomSheetDialog);
        int fullHeight = panel(fixed).requireView().getHeight();
        DialogFragment dialog = click(R.id.tv_full_panel_draggable);
        assertTrue(dialog.getDialog().isShowing());
        // The draggable variant uses a BottomSheetDialog whose behavior is draggable and already
        // expanded.
        BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog.getDialog()).getBehavior();
        assertTrue(behavior.isDraggable());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
        Fragment first = panel(dialog);
        assertEquals(fullHeight, first.requireView().getHeight());   // fills the screen like the fixed one
        assertTrue(first instanceof TestFullPanelFragment0);
        assertEquals(activity.getString(R.string.uikit_test_panel_draggable),
                ((TextView) first.requireView().findViewById(R.id.tv_content)).getText().toString());

        // tv_action in the first panel puts TestFullPanelFragment1 into the same container and
        // hides the first panel instead of removing it.
        first.requireView().findViewById(R.id.tv_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager panels = dialog.getChildFragmentManager();
        Fragment next = panel(dialog);
        assertTrue(next instanceof TestFullPanelFragment1);
        assertTrue(first.isHidden());

        // The next panel's navigator goes back to the first one.
        next.requireView().findViewById(R.id.iv_panel_navigator).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The navigator pops the child back stack to empty, so the hidden first panel is shown
        // again.
        assertEquals(0, panels.getBackStackEntryCount());
        assertFalse(first.isHidden());
    }

    @Test
    public void halfPanelButtonOpensABottomSheetThatItsButtonCloses() {
        DialogFragment dialog = click(R.id.tv_panel);
        assertTrue(dialog instanceof PanelHalfDialogFragment);
        Fragment panel = panel(dialog);
        assertTrue(panel instanceof TestPanelFragment1);
        // A half panel is shorter than the decor view of the dialog's window.
        assertTrue(panel.requireView().getHeight() < dialog.getDialog().getWindow().getDecorView().getHeight());

        panel.requireView().findViewById(R.id.tv_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Its action button dismisses the dialog, so no DialogFragment is left in the activity's
        // manager.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogFragment));
    }
}
