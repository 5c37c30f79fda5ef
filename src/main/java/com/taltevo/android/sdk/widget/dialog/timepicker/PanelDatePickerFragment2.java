/*
 * Date-and-time picker panel: it gives the wheel picker base five Calendar fields, from year
 * through minute, with the matching pattern yyyy-MM-dd HH:mm. newBuilder names this class so a
 * half panel dialog can create it.
 */
package com.taltevo.android.sdk.widget.dialog.timepicker;

import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;

import java.util.Calendar;

/**
 * 时间选择第三种样式（选择年、月、日、时、分），格式为 yyyy-MM-dd HH:mm
 */
public class PanelDatePickerFragment2 extends CalendarWheelsPickerFragment {

    public static BasePanelHalfFragment.Builder newBuilder() {
        return new BasePanelHalfFragment.Builder().setPanelClassName(PanelDatePickerFragment2.class.getName());
    }

    @Override
    protected int[] getFields() {
        return new int[]{Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    }

    @Override
    protected String getPattern() {
        return "yyyy-MM-dd HH:mm";
    }
}
