/*
 * Robolectric tests that drive TimePickerDialog through its wheels with synthetic touches and
 * check what reaches TimePickerDialogCallback. show attaches the shared callback, shows the
 * dialog, finds the panel fragment by the tag dialog.hashCode() and the picker inside it, then
 * waits until the picker's wheels are filled. drag turns an item count into a vertical swipe.
 * Callbacks append to the results and times lists, so each test reads index 0 for its first
 * callback.
 */
package com.taltevo.android.sdk.widget.dialog.timepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.picker.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimePickerDialogTest {

    /**
     * Every callback appends here in order: "clear" for onClear and the formatted result for
     * onConfirm.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Only onConfirm adds here, so after a clear its indexes no longer line up with those of
     * results.
     */
    private final List<Long> times = new ArrayList<>();
    private final TimePickerDialogCallback callback = new TimePickerDialogCallback() {
        @Override
        public void onClear() {
            results.add("clear");
        }

        @Override
        public void onConfirm(String result, long timeStamp) {
            results.add(result);
            times.add(timeStamp);
        }
    };

    private BasePanelDatePickerFragment show(AppCompatActivity activity, TimePickerDialog dialog) throws InterruptedException {
        dialog.setTimePickerDialogCallback(callback);
        dialog.show(activity);
        // Runs the posted fragment transactions, so the panel fragment exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's fragment is tagged with the dialog's hashCode as a decimal string, so the
        // lookup needs this same dialog instance.
        DialogFragment panel = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(dialog.hashCode() + "");
        BasePanelDatePickerFragment picker = (BasePanelDatePickerFragment) panel.getChildFragmentManager().findFragmentById(R.id.layout_panel_fragment);
        // The HH:mm:ss wheels are filled on a pool thread.
        for (int i = 0; i < 500 && !picker.isInitDateSuc; i++) {
            // The loop runs at most 500 rounds of 10 ms, about five seconds, and idles the main
            // looper each round so work posted back to the main thread runs. It stops as soon as
            // isInitDateSuc is set, and the test carries on even if it never is.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return picker;
    }

    /** Drags the wheel up by the given number of items. */
    private static void drag(WheelView wheel, int items) {
        // One item is taken as a fifth of the wheel's height: for a 250 px wheel, dragging 2 items
        // moves the finger 100 px up.
        float step = wheel.getHeight() / 5f;
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moving the finger up scrolls the wheel toward later items.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - step * items, 0));
        // The same position is repeated at a later time, so the motion has come to rest before
        // ACTION_UP.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y - step * items, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - step * items, 0));
    }

    @Test
    public void pickedTimeReachesTheCallback() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Calendar initial = Calendar.getInstance();
        initial.set(2024, Calendar.MARCH, 5, 10, 20, 30);
        TimePickerDialog dialog = new TimePickerDialog(activity, TimePickerDialog.PickerType.HH_MM_SS);
        // 10:20:30 on 5 March 2024 is the starting value. set leaves the milliseconds from
        // getInstance in place.
        dialog.setInitialPickerTime(initial.getTimeInMillis());
        BasePanelDatePickerFragment picker = show(activity, dialog);

        // Two items up on the minute wheel turns 20 into 22.
        drag((WheelView) picker.findViewById(R.id.picker_minute), 2);
        picker.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The expected stamp keeps the date, hour and seconds of initial with minute 22 and
        // milliseconds cleared, which means the picker's timestamp carries no milliseconds.
        initial.set(Calendar.MINUTE, 22);
        initial.set(Calendar.MILLISECOND, 0);
        assertEquals("10:22:30", results.get(0));
        assertEquals(initial.getTimeInMillis(), (long) times.get(0));
        // Confirming also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dateWheelsOfferOnlyDatesWithinTheLimits() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Calendar calendar = Calendar.getInstance();
        TimePickerDialog dialog = new TimePickerDialog(activity, TimePickerDialog.PickerType.YYYY_MM_DD);
        // The limits run from 10 March 2024 09:00 to 20 April 2024 18:00. The initial day, 1
        // January, keeps the 18:00 left by the previous set and falls before the start.
        calendar.set(2024, Calendar.MARCH, 10, 9, 0);
        dialog.setStartLimitTime(calendar.getTimeInMillis());
        calendar.set(2024, Calendar.APRIL, 20, 18, 0);
        dialog.setEndLimitTime(calendar.getTimeInMillis());
        calendar.set(2024, Calendar.JANUARY, 1);
        dialog.setInitialPickerTime(calendar.getTimeInMillis());
        // showClear(true) makes the tv_clear button used at the end of the test available.
        dialog.showClear(true);
        BasePanelDatePickerFragment picker = show(activity, dialog);

        // Before the start limit, so the wheels start at the first allowed day.
        assertEquals("2024-03-10", picker.getPickerTimeString());
        LinearLayout wheels = (LinearLayout) picker.findViewById(R.id.layout_wheel);
        // As the assertion shows, child 1 is the month wheel: one item up moves March to April
        // while the day stays 10.
        drag((WheelView) wheels.getChildAt(1), 1);
        assertEquals("2024-04-10", picker.getPickerTimeString());
        // Thirty items up on the day wheel asks for a day well past 20 April, and the end limit
        // holds it at 20.
        drag((WheelView) wheels.getChildAt(2), 30);
        assertEquals("2024-04-20", picker.getPickerTimeString());

        // Clear reports onClear to the callback and closes the dialog.
        picker.findViewById(R.id.tv_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("clear", results.get(0));
        assertFalse(dialog.isShowing());
    }
}
