/*
 * A half-panel dialog that picks one date-picker panel by PickerType and forwards the caller's
 * settings to it. The settings are stored in fields and copied into the fragment when the panel
 * reports it is shown. Setters called while a fragment is attached also push the value straight
 * through. The fragment reference is dropped on dismiss, so later setters only store values for
 * the next show.
 */
package com.taltevo.android.sdk.widget.dialog.timepicker;

import android.content.Context;

import com.taltevo.android.sdk.widget.panel.base.BasePanelFragment;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;

public class TimePickerDialog extends PanelHalfDialog {

    private TimePickerDialogCallback timePickerDialogCallback;
    /**
     * Nullable; a null value is passed unchanged to the fragment.
     */
    private Long initialPickerTime;
    private boolean isShowClear;
    private String confirmText;
    private BasePanelDatePickerFragment datePickerFragment;
    /**
     * Both limits are kept as 0 or more, because their setters replace null and negative values
     * with 0; 0 is also the default before any setter runs.
     */
    private long startLimitTime;
    private long endLimitTime;

    public enum PickerType {
        MM_DD_E_HH_MM,
        YYYY_MM_DD,
        YYYY_MM_DD_HH_MM,
        HH_MM,
        HH_MM_SS
    }

    public TimePickerDialog(Context context, PickerType pickerType) {
        super(context);
        setPickerType(pickerType);
    }

    public void setPickerType(PickerType pickerType) {
        // A null type is treated as YYYY_MM_DD. Every case only stores a builder with
        // setPanelFragmentBuilder.
        PickerType localPickerType = pickerType == null ? PickerType.YYYY_MM_DD : pickerType;
        switch (localPickerType) {
            case MM_DD_E_HH_MM:
                setPanelFragmentBuilder(PanelDatePickerFragment0.newBuilder());
                break;
            case YYYY_MM_DD:
                setPanelFragmentBuilder(PanelDatePickerFragment1.newBuilder());
                break;
            case YYYY_MM_DD_HH_MM:
                setPanelFragmentBuilder(PanelDatePickerFragment2.newBuilder());
                break;
            case HH_MM:
                setPanelFragmentBuilder(PanelDatePickerFragment3.newBuilder());
                break;
            case HH_MM_SS:
                setPanelFragmentBuilder(PanelDatePickerFragment4.newBuilder());
                break;
            default:
                setPanelFragmentBuilder(PanelDatePickerFragment1.newBuilder());
                break;
        }
    }

    public void setTimePickerDialogCallback(TimePickerDialogCallback timePickerDialogCallback) {
        this.timePickerDialogCallback = timePickerDialogCallback;
    }

    @Override
    protected void onShowPanelFragment(BasePanelFragment basePanelFragment) {
        // Calls super first so the base class still notifies its OnShowPanelFragmentListener. All
        // stored values are then applied, which is why setters called before show take effect.
        super.onShowPanelFragment(basePanelFragment);
        if (basePanelFragment instanceof BasePanelDatePickerFragment) {
            datePickerFragment = (BasePanelDatePickerFragment)basePanelFragment;
            datePickerFragment.setTimePickerDialogCallback(timePickerDialogCallback);
            datePickerFragment.setInitialPickerTime(initialPickerTime);
            datePickerFragment.showClear(isShowClear);
            datePickerFragment.setConfirmText(confirmText);
            datePickerFragment.setStartLimitTime(startLimitTime);
            datePickerFragment.setEndLimitTime(endLimitTime);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // After dismiss, setters stop forwarding and only keep their values.
        datePickerFragment = null;
    }

    public void setInitialPickerTime(Long time) {
        // Setters follow one pattern: store the value for the next show and, if a fragment is
        // showing, apply it now.
        this.initialPickerTime = time;
        if (datePickerFragment != null) {
            datePickerFragment.setInitialPickerTime(time);
        }
    }

    public void showClear(boolean isShow) {
        this.isShowClear = isShow;
        if (datePickerFragment != null) {
            datePickerFragment.showClear(isShow);
        }
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        if (datePickerFragment != null) {
            datePickerFragment.setConfirmText(confirmText);
        }
    }

    /**
     * @param timeMillis 开始限制时间，为空或小于0时按0处理
     */
    public void setStartLimitTime(Long timeMillis) {
        // For example, -5 or null becomes 0 before it is stored and forwarded.
        if (timeMillis == null || timeMillis < 0) {
            timeMillis = 0L;
        }
        this.startLimitTime = timeMillis;
        if (datePickerFragment != null) {
            datePickerFragment.setStartLimitTime(timeMillis);
        }
    }

    /**
     * @param timeMillis 终止限制时间，为空或小于0时按0处理
     */
    public void setEndLimitTime(Long timeMillis) {
        if (timeMillis == null || timeMillis < 0) {
            timeMillis = 0L;
        }
        this.endLimitTime = timeMillis;
        if (datePickerFragment != null) {
            datePickerFragment.setEndLimitTime(timeMillis);
        }
    }

}
