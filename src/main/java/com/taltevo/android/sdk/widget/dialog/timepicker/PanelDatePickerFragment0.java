package com.taltevo.android.sdk.widget.dialog.timepicker;

import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;

import java.util.Calendar;

/**
 * 时间选择第一种样式（选择日期、时、分），格式为 MM-dd E HH:mm
 */
public class PanelDatePickerFragment0 extends CalendarWheelsPickerFragment {

    /**
     * The dialog instantiates the panel from this class name, so the class must keep a public
     * no-argument constructor.
     */
    public static BasePanelHalfFragment.Builder newBuilder() {
        return new BasePanelHalfFragment.Builder().setPanelClassName(PanelDatePickerFragment0.class.getName());
    }

    @Override
    protected int[] getFields() {
        // DAY is not a Calendar constant. Its wheel pairs with the "MM-dd E" part of the pattern.
        return new int[]{DAY, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    }

    @Override
    protected String getPattern() {
        return "MM-dd E HH:mm";
    }

    /**
     * Without limits the day wheel spans a year either side of the initial time.
     */
    @Override
    protected int getDefaultRangeYears() {
        return 1;
    }
}
