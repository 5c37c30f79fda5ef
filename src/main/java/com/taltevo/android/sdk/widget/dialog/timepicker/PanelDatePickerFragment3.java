/*
 * Hour-and-minute picker panel with no date wheels: it uses HOUR_OF_DAY, which runs from 0 to 23,
 * and MINUTE, formatted as HH:mm. newBuilder stores this class name for the dialog to instantiate.
 */
package com.taltevo.android.sdk.widget.dialog.timepicker;

import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;

import java.util.Calendar;

/**
 * 时间选择第四种样式（选择时、分），格式为 HH:mm
 */
public class PanelDatePickerFragment3 extends CalendarWheelsPickerFragment {

    public static BasePanelHalfFragment.Builder newBuilder() {
        return new BasePanelHalfFragment.Builder().setPanelClassName(PanelDatePickerFragment3.class.getName());
    }

    @Override
    protected int[] getFields() {
        return new int[]{Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    }

    @Override
    protected String getPattern() {
        return "HH:mm";
    }
}
