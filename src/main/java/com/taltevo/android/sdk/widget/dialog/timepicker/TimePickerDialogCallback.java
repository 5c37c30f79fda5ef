package com.taltevo.android.sdk.widget.dialog.timepicker;

/**
 * Told what the time picker panel ended with.
 */
public interface TimePickerDialogCallback {
    /**
     * The clear button was tapped.
     */
    void onClear();

    /**
     * @param result    the picked time as the picker formats it
     * @param timeStamp the picked time in milliseconds
     */
    void onConfirm(String result, long timeStamp);
}
