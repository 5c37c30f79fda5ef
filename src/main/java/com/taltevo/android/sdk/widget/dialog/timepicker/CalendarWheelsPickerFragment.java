/*
 * Builds one WheelView per requested calendar field inside the wheel layout, and keeps the
 * selection in the picked Calendar. Each wheel offers only the values whose time span overlaps the
 * range from min to max. Choosing a value on one wheel writes it into picked and rebuilds every
 * later wheel, because those wheels' choices depend on the coarser fields. Wheels must run from
 * coarse to fine for this to hold. getPickerTime and getPickerTimeString read picked directly.
 */
package com.taltevo.android.sdk.widget.dialog.timepicker;

import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.picker.wheel.WheelAdapter;
import com.taltevo.android.sdk.widget.picker.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Time picker with one wheel per calendar field (or one wheel of whole days, {@link #DAY}).
 * Each wheel offers only the values that keep the time within the start and end limits; a limit
 * of 0 means the initial time give or take {@link #getDefaultRangeYears()} years.
 */
abstract class CalendarWheelsPickerFragment extends BasePanelDatePickerFragment {

    /** A wheel of whole days between the limits. */
    static final int DAY = -1;
    /**
     * Calendar fields from coarsest to finest; an index into this array is what "finer than a
     * field" means here.
     */
    private static final int[] ORDER = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND};

    private final Calendar picked = Calendar.getInstance();
    private final Calendar min = Calendar.getInstance();
    private final Calendar max = Calendar.getInstance();
    private int[] fields;
    /**
     * values, adapters and wheels share indexes with fields. values.get(i).get(k) is the raw value
     * shown at item k of wheel i.
     */
    private final List<List<Long>> values = new ArrayList<>();
    private final List<WheelAdapter> adapters = new ArrayList<>();
    private final List<WheelView> wheels = new ArrayList<>();

    /**
     * @return the wheels from left to right: Calendar fields or {@link #DAY}
     */
    protected abstract int[] getFields();

    /**
     * @return the SimpleDateFormat pattern of the result string
     */
    protected abstract String getPattern();

    protected int getDefaultRangeYears() {
        return 100;
    }

    @Override
    protected int getWheelLayoutId() {
        return R.layout.fragment_layout_panel_picker_wheels;
    }

    @Override
    protected void initWheelLayout() {
        fields = getFields();
        // A null or non-positive initial time falls back to the current time.
        picked.setTimeInMillis(initialPickerTime != null && initialPickerTime > 0 ? initialPickerTime : System.currentTimeMillis());
        // Fields finer than the last wheel are zeroed.
        for (int i = orderIndex(fields[fields.length - 1]) + 1; i < ORDER.length; i++) {
            // If the last wheel is MINUTE, the seconds and milliseconds become 0. For DAY,
            // everything from the hour down becomes 0.
            picked.set(ORDER[i], 0);
        }
        // A non-positive start limit means picked moved back getDefaultRangeYears() years: 100 by
        // default, so the earliest year is the picked year minus 100. The end limit below works
        // the same way, going forward.
        min.setTimeInMillis(startLimitTime > 0 ? startLimitTime : picked.getTimeInMillis());
        if (startLimitTime <= 0) {
            min.add(Calendar.YEAR, -getDefaultRangeYears());
        }
        max.setTimeInMillis(endLimitTime > 0 ? endLimitTime : picked.getTimeInMillis());
        if (endLimitTime <= 0) {
            max.add(Calendar.YEAR, getDefaultRangeYears());
        }

        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_wheel);
        for (int i = 0; i < fields.length; i++) {
            WheelView wheel = new WheelView(getContext(), null);
            WheelAdapter adapter = new WheelAdapter();
            wheel.setAdapter(adapter);
            final int wheelIndex = i;
            // The selected index is mapped back through values, and only wheels to the right are
            // rebuilt, so a month change re-fits the day wheel without moving the year.
            wheel.setOnItemSelectedListener(index -> {
                setValue(picked, fields[wheelIndex], values.get(wheelIndex).get(index));
                refresh(wheelIndex + 1);
            });
            // A whole-day wheel gets twice the weight of a single-field wheel, leaving room for
            // its longer label.
            layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, fields[i] == DAY ? 2 : 1));
            wheels.add(wheel);
            adapters.add(adapter);
            values.add(new ArrayList<>());
        }
        // Fills every wheel and moves picked into the allowed range before the confirm button is
        // enabled.
        refresh(0);
        isInitDateSuc = true;
    }

    /**
     * Rebuilds the wheels from index on; each keeps its value, or moves to the nearest one allowed.
     */
    private void refresh(int from) {
        // The current value snaps to the first allowed value at or above it, or to the last one if
        // none is. For example, day 31 with days 1 to 28 allowed becomes 28. Minute 10 with
        // minutes 30 to 59 allowed becomes 30.
        for (int i = from; i < fields.length; i++) {
            List<Long> allowed = allowedValues(fields[i]);
            long current = getValue(picked, fields[i]);
            int index = allowed.size() - 1;
            for (int j = 0; j < allowed.size(); j++) {
                if (allowed.get(j) >= current) {
                    index = j;
                    break;
                }
            }
            // Written back into picked before the next wheel is processed, because that wheel's
            // allowed values are computed from picked.
            setValue(picked, fields[i], allowed.get(index));
            values.set(i, allowed);
            List<String> titles = new ArrayList<>();
            for (Long value : allowed) {
                titles.add(title(fields[i], value));
            }
            adapters.get(i).setTitleList(titles);
            wheels.get(i).setCurrentItem(index);
        }
    }

    private List<Long> allowedValues(int field) {
        List<Long> allowed = new ArrayList<>();
        // A DAY wheel lists each midnight from min's day forward, one day at a time, while it is
        // not after max.
        if (field == DAY) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(getValue(min, DAY));
            while (!day.after(max)) {
                allowed.add(day.getTimeInMillis());
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            return allowed;
        }
        // A clone, so trying values never changes the real selection.
        Calendar probe = (Calendar) picked.clone();
        // Years come from the limits. Other fields use the range the calendar allows for probe's
        // current coarser fields, such as 28 to 31 days depending on the month.
        int low = field == Calendar.YEAR ? min.get(Calendar.YEAR) : probe.getActualMinimum(field);
        int high = field == Calendar.YEAR ? max.get(Calendar.YEAR) : probe.getActualMaximum(field);
        for (int value = low; value <= high; value++) {
            setValue(probe, field, value);
            // The value is allowed when the span of times it stands for meets [min, max].
            if (!span(probe, field, false).after(max) && !span(probe, field, true).before(min)) {
                // Example: with min at 10:30 and hour 10 picked, minute 29 spans 10:29:00.000 to
                // 10:29:59.999, which ends before min, so it is left out; minute 30 is kept.
                allowed.add((long) value);
            }
        }
        return allowed;
    }

    /**
     * calendar with every field finer than field at its lowest (or highest) value.
     */
    private static Calendar span(Calendar calendar, int field, boolean highest) {
        // For HOUR_OF_DAY with highest set, minutes and seconds become 59 and milliseconds 999.
        // DAY is treated as DAY_OF_MONTH, so its span runs from the hour down.
        Calendar result = (Calendar) calendar.clone();
        for (int i = orderIndex(field) + 1; i < ORDER.length; i++) {
            result.set(ORDER[i], highest ? result.getActualMaximum(ORDER[i]) : result.getActualMinimum(ORDER[i]));
        }
        return result;
    }

    /**
     * DAY maps to DAY_OF_MONTH's position. A field not in ORDER gives -1, so callers starting at
     * index +1 begin at YEAR.
     */
    private static int orderIndex(int field) {
        for (int i = 0; i < ORDER.length; i++) {
            if (ORDER[i] == (field == DAY ? Calendar.DAY_OF_MONTH : field)) {
                return i;
            }
        }
        return -1;
    }

    private static long getValue(Calendar calendar, int field) {
        // For DAY the value is the epoch millis of that day's midnight. Other fields return the
        // raw Calendar value, so months are 0-based.
        if (field == DAY) {
            Calendar day = (Calendar) calendar.clone();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            return day.getTimeInMillis();
        }
        return calendar.get(field);
    }

    private static void setValue(Calendar calendar, int field, long value) {
        if (field == DAY) {
            // Only year, month and day are copied from value; picked's time-of-day fields stay as
            // they are.
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(value);
            calendar.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            return;
        }
        // A day past the end of the new month becomes its last day (Jan 31 -> Feb 28).
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // Pinning the day to 1 first keeps a lenient Calendar from rolling into the following
        // month while the month or year changes.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(field, (int) value);
        if (field != Calendar.DAY_OF_MONTH) {
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    private String title(int field, long value) {
        if (field == DAY) {
            // Whole days use the pattern from a string resource, so the label format can follow
            // the app's locale resources.
            return new SimpleDateFormat(getString(R.string.uikit_picker_day_pattern), Locale.getDefault()).format(value);
        }
        if (field == Calendar.YEAR) {
            return String.valueOf(value);
        }
        // Two-digit padding; months are shifted because Calendar counts them from 0, so value 0
        // prints as "01".
        return String.format(Locale.getDefault(), "%02d", field == Calendar.MONTH ? value + 1 : value);
    }

    @Override
    protected String getPickerTimeString() {
        // Formatted with the subclass's pattern in the default locale and time zone.
        return new SimpleDateFormat(getPattern(), Locale.getDefault()).format(picked.getTime());
    }

    @Override
    protected long getPickerTime() {
        return picked.getTimeInMillis();
    }
}
