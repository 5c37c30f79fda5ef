/*
 * Base half-panel for a time picker. It builds the clear/confirm bar and inflates the subclass's
 * wheel layout into a container. The callback, initial time and limits are set before the views
 * exist, and the subclass reads them in initWheelLayout. showClear and setConfirmText can be
 * called before or after the views exist, because the values are stored and reapplied once
 * initViews finds the bar. Confirm reports the picked string and millis only after the subclass
 * has set isInitDateSuc.
 */
package com.taltevo.android.sdk.widget.dialog.timepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;

/**
 * Half panel of a time picker: a bar with clear and confirm above the wheels of the subclass.
 * Confirm hands the picked time to the callback once the wheels are ready (isInitDateSuc).
 */
public abstract class BasePanelDatePickerFragment extends BasePanelHalfFragment {

    protected TimePickerDialogCallback timePickerDialogCallback;
    /**
     * A boxed Long, so null can mean no initial time; the subclass decides what to use then.
     */
    protected Long initialPickerTime;
    protected long startLimitTime;
    protected long endLimitTime;
    /**
     * Set by the subclass once its wheels hold valid values; until then confirm taps are ignored.
     */
    protected boolean isInitDateSuc;
    private boolean isShowClear;
    private String confirmText;
    private TextView tvClear;
    private TextView tvConfirm;

    public void setTimePickerDialogCallback(TimePickerDialogCallback timePickerDialogCallback) {
        this.timePickerDialogCallback = timePickerDialogCallback;
    }

    public void setInitialPickerTime(Long initialPickerTime) {
        this.initialPickerTime = initialPickerTime;
    }

    public void setStartLimitTime(long startLimitTime) {
        this.startLimitTime = startLimitTime;
    }

    public void setEndLimitTime(long endLimitTime) {
        this.endLimitTime = endLimitTime;
    }

    public void showClear(boolean isShow) {
        this.isShowClear = isShow;
        updateBar();
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        updateBar();
    }

    private void updateBar() {
        // tvClear and tvConfirm are assigned together in initViews, so checking one tells whether
        // the bar exists yet.
        if (tvConfirm == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the bar's layout the same whether or not clear is
        // shown.
        tvClear.setVisibility(isShowClear ? View.VISIBLE : View.INVISIBLE);
        if (confirmText != null) {
            tvConfirm.setText(confirmText);
        }
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_panel_date_picker;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        // Returns null, so the base panel shows no title view; the clear/confirm bar takes its
        // place.
        return null;
    }

    @Override
    protected void initViews() {
        tvClear = (TextView) findViewById(R.id.tv_clear);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        // Applies any showClear or setConfirmText values that were set before the views existed.
        updateBar();
        tvClear.setOnClickListener(v -> {
            closeDialog();
            if (timePickerDialogCallback != null) {
                timePickerDialogCallback.onClear();
            }
        });
        tvConfirm.setOnClickListener(v -> {
            if (!isInitDateSuc) {
                return;
            }
            closeDialog();
            if (timePickerDialogCallback != null) {
                timePickerDialogCallback.onConfirm(getPickerTimeString(), getPickerTime());
            }
        });
        // The wheel layout is inflated into the container before initWheelLayout, so the subclass
        // can look up its wheels.
        LayoutInflater.from(getContext()).inflate(getWheelLayoutId(), (ViewGroup) findViewById(R.id.layout_wheel_container), true);
        initWheelLayout();
    }

    /**
     * Throws NumberFormatException for text that is not a decimal integer.
     */
    protected int getIntegerFromString(String value) {
        return Integer.parseInt(value);
    }

    @Override
    protected void show() {
    }

    @Override
    protected void hide() {
    }

    protected abstract int getWheelLayoutId();

    /**
     * Finds the wheels in the inflated wheel layout and fills them.
     */
    protected abstract void initWheelLayout();

    protected abstract String getPickerTimeString();

    protected abstract long getPickerTime();
}
