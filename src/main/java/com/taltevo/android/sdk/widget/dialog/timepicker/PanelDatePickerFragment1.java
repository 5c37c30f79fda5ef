/*
 * Year-month-day picker panel: it hands the wheel picker base the YEAR, MONTH and DAY_OF_MONTH
 * Calendar fields and the pattern yyyy-MM-dd. newBuilder records its class name so a half panel
 * dialog can instantiate it.
 */
package com.taltevo.android.sdk.widget.dialog.timepicker;

import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;

import java.util.Calendar;

/**
 * 时间选择第二种样式（选择年、月、日），格式为 yyyy-MM-dd
 */
public class PanelDatePickerFragment1 extends CalendarWheelsPickerFragment {

    public static BasePanelHalfFragment.Builder newBuilder() {
        return new BasePanelHalfFragment.Builder().setPanelClassName(PanelDatePickerFragment1.class.getName());
    }

    @Override
    protected int[] getFields() {
        return new int[]{Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
    }

    @Override
    protected String getPattern() {
        return "yyyy-MM-dd";
    }
}
