/*
 * Shows three wheels for hour (24 entries), minute and second (60 entries each) and turns the
 * chosen wheel positions into a time value. The lists are built on a thread pool job. When the job
 * is done, they are handed to the adapters and the wheels are moved to the starting positions.
 * Each wheel listener stores its index and rebuilds pickerCalendar. pickerCalendar starts from the
 * date of initWheelViewTime and replaces only the hour, minute and second, so getPickerTime and
 * getPickerTimeString always return a date-plus-time for the day the picker opened on.
 */
package com.taltevo.android.sdk.widget.dialog.timepicker;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.picker.wheel.WheelAdapter;
import com.taltevo.android.sdk.widget.picker.wheel.WheelView;
import com.taltevo.android.utils.FormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择第四种样式（选择时、分、秒），格式为 HH:mm:ss
 */
public class PanelDatePickerFragment4 extends BasePanelDatePickerFragment {

    /**
     * Returns a half-panel builder that carries only this class's name, so the panel host can
     * create this fragment by name; TimePickerDialog uses it for PickerType.HH_MM_SS.
     */
    public static BasePanelHalfFragment.Builder newBuilder() {
        BasePanelHalfFragment.Builder builder = new BasePanelHalfFragment.Builder();
        builder.setPanelClassName(PanelDatePickerFragment4.class.getName());
        return builder;
    }

    /**
     * Set once in initListData, from initialPickerTime or the current time, with milliseconds
     * zeroed; its date and zero milliseconds carry into every picked result.
     */
    private Calendar initWheelViewTime;
    /**
     * Holds the current pick; updateCurrentPicker rewrites it from initWheelViewTime on every
     * call.
     */
    private Calendar pickerCalendar = Calendar.getInstance(Locale.CHINA);
    private WheelView hourWheelView;
    private WheelView minuteWheelView;
    private WheelView secondWheelView;
    private List<String> hourList = new ArrayList<>();
    private List<String> minuteList = new ArrayList<>();
    private List<String> secondList = new ArrayList<>();
    /**
     * Positions in hourList, minuteList and secondList; the wheel listeners overwrite them and
     * updateCurrentPicker reads them.
     */
    private int pickerHourIndex;
    private int pickerMinuteIndex;
    private int pickerSecondIndex;
    private WheelAdapter hourAdapter;
    private WheelAdapter minuteAdapter;
    private WheelAdapter secondAdapter;
    private View layoutWheel;
    /**
     * The HH pattern gives a 24-hour clock, matching the 0–23 hour list; no locale is passed, so
     * the default locale is used.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

    @Override
    protected int getWheelLayoutId() {
        return R.layout.fragment_layout_panel_picker_4;
    }

    @Override
    protected void initWheelLayout() {
        hourWheelView = (WheelView) findViewById(R.id.picker_hour);
        hourAdapter = new WheelAdapter();
        hourWheelView.setOnItemSelectedListener(hourListener);
        hourWheelView.setAdapter(hourAdapter);

        minuteWheelView = (WheelView) findViewById(R.id.picker_minute);
        minuteAdapter = new WheelAdapter();
        minuteWheelView.setOnItemSelectedListener(minuteListener);
        minuteWheelView.setAdapter(minuteAdapter);

        secondWheelView = (WheelView) findViewById(R.id.picker_second);
        secondAdapter = new WheelAdapter();
        secondWheelView.setOnItemSelectedListener(secondListener);
        secondWheelView.setAdapter(secondAdapter);

        layoutWheel = findViewById(R.id.layout_wheel);
        initWheelData();
    }

    @Override
    protected String getPickerTimeString() {
        updateCurrentPicker();
        return dateFormat.format(pickerCalendar.getTimeInMillis());
    }

    @Override
    protected long getPickerTime() {
        updateCurrentPicker();
        return pickerCalendar.getTimeInMillis();
    }

    private void updateCurrentPicker() {
        // Relies on initListData having run, because initWheelViewTime is first assigned there;
        // each index must also be within its list.
        pickerCalendar.setTime(initWheelViewTime.getTime());
        pickerCalendar.set(Calendar.HOUR_OF_DAY, getIntegerFromString(hourList.get(pickerHourIndex)));
        pickerCalendar.set(Calendar.MINUTE, getIntegerFromString(minuteList.get(pickerMinuteIndex)));
        pickerCalendar.set(Calendar.SECOND, getIntegerFromString(secondList.get(pickerSecondIndex)));
    }

    private void initWheelData() {
        // Hidden until the lists exist, so empty wheels are never visible; the done listener shows
        // the layout again with a fade-in.
        layoutWheel.setVisibility(View.INVISIBLE);
        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Void>() {
            @Override
            public Void run(ThreadPool.JobContext jc) {
                initListData();
                return null;
            }
        }, new FutureListener<Void>() {
            @Override
            public void onFutureDone(Future<Void> future) {
                layoutWheel.setVisibility(View.VISIBLE);
                layoutWheel.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));

                // Each adapter gets its list before setCurrentItem, so the starting index refers
                // to filled content.
                hourAdapter.setTitleList(hourList);
                hourWheelView.setCurrentItem(pickerHourIndex);

                minuteAdapter.setTitleList(minuteList);
                minuteWheelView.setCurrentItem(pickerMinuteIndex);

                secondAdapter.setTitleList(secondList);
                secondWheelView.setCurrentItem(pickerSecondIndex);
                // Set only after all three wheels have content and a selection, so the base class
                // can tell that the data is ready.
                isInitDateSuc = true;
            }
        }, true);

    }

    /**
     * A null, zero or negative initialPickerTime means the picker starts at the current time. The
     * time is then copied into pickerCalendar, so the update*List methods pick up its hour, minute
     * and second as defaults.
     */
    private synchronized void initListData() {

        initWheelViewTime = Calendar.getInstance(Locale.CHINA);
        if (null != initialPickerTime && initialPickerTime > 0) {
            initWheelViewTime.setTimeInMillis(initialPickerTime);
        }
        initWheelViewTime.set(Calendar.MILLISECOND, 0);

        pickerCalendar.setTime(initWheelViewTime.getTime());

        updateHourList();
        updateMinuteList();
        updateSecondList();

    }

    private void updateHourList() {
        int count;

        // Keeps the currently selected label when the old list has one at pickerHourIndex;
        // otherwise it uses the label for pickerCalendar's hour. On the first run at hour 14, for
        // example, the label for 14 is found at index 14.
        String format = hourList.size() > 0 && pickerHourIndex < hourList.size()
                ? hourList.get(pickerHourIndex)
                : FormatUtils.getFormatNum2(pickerCalendar.get(Calendar.HOUR_OF_DAY));

        hourList.clear();

        count = 23;
        for (int i = 0; i <= count; i++) {
            hourList.add(FormatUtils.getFormatNum2(i));
        }

        int indexOf = hourList.indexOf(format);
        // If the label is not found, the selection falls back to the first entry.
        pickerHourIndex = indexOf < 0 ? 0 : indexOf;
    }

    private void updateMinuteList() {

        int count;

        // Same rule as the hours: the previous selection's label wins, and otherwise the label for
        // pickerCalendar's minute is used.
        String format = minuteList.size() > 0 && pickerMinuteIndex < minuteList.size()
                ? minuteList.get(pickerMinuteIndex)
                :
                FormatUtils.getFormatNum2(pickerCalendar.get(Calendar.MINUTE));

        minuteList.clear();

        count = 59;

        for (int i = 0; i <= count; i++) {
            minuteList.add(FormatUtils.getFormatNum2(i));
        }

        int indexOf = minuteList.indexOf(format);
        pickerMinuteIndex = indexOf < 0 ? 0 : indexOf;
    }

    private void updateSecondList() {
        int count;

        // Same rule again for the seconds, giving 60 entries with the index found by label, or 0
        // if the label is not found.
        String format = secondList.size() > 0 && pickerSecondIndex < secondList.size()
                ? secondList.get(pickerSecondIndex)
                :
                FormatUtils.getFormatNum2(pickerCalendar.get(Calendar.SECOND));

        secondList.clear();

        count = 59;

        for (int i = 0; i <= count; i++) {
            secondList.add(FormatUtils.getFormatNum2(i));
        }

        int indexOf = secondList.indexOf(format);
        pickerSecondIndex = indexOf < 0 ? 0 : indexOf;
    }

    /**
     * Each listener stores the new index and refreshes pickerCalendar at once, so the result
     * getters always see the latest choice.
     */
    private WheelView.OnItemSelectedListener hourListener = new WheelView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            pickerHourIndex = index;
            updateCurrentPicker();
        }
    };

    private WheelView.OnItemSelectedListener minuteListener = new WheelView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            pickerMinuteIndex = index;
            updateCurrentPicker();
        }
    };

    private WheelView.OnItemSelectedListener secondListener = new WheelView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            pickerSecondIndex = index;
            updateCurrentPicker();
        }
    };

}
