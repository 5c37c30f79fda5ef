/*
 * Demo screen that reads three date-time strings from text fields, turns them into millisecond
 * timestamps and opens a TimePickerDialog in one of five picker layouts, chosen by the clicked
 * button. Each click first calls update, so the limits and the initial time match the current
 * text. It then builds a new dialog with this fragment as both its result callback and its
 * show/dismiss listener. The three date-based pickers get the start limit, end limit and initial
 * time, while the two clock-only pickers get none. Results come back through onConfirm and
 * onClear, which only log and toast.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialog;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialogCallback;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.manager.ToastManager;

import java.util.Date;

public class DatePickerDemoFragment extends BaseFragment implements View.OnClickListener, OnDialogStatusListener, TimePickerDialogCallback {

    private EditText editStart;
    private EditText editEnd;
    private EditText editSelected;

    /**
     * Millisecond timestamps filled by update; each is set to 0 when
     * DateUtils.changeString2DateDetail2 returns null for its field.
     */
    private long startLimitTime;
    private long endLimitTime;
    private long selectedTime;


    public DatePickerDemoFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("时间选择面板demo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_panel_time_picker_demo, container, false);
        initView(view);
        return view;
    }

    /**
     * Keeps the three input fields for update and routes all five picker buttons to onClick, which
     * tells them apart by view id.
     */
    private void initView(View root) {
        editStart = root.findViewById(R.id.edit_start);
        editEnd = root.findViewById(R.id.edit_end);
        editSelected = root.findViewById(R.id.edit_select);

        root.findViewById(R.id.tv_picker_0).setOnClickListener(this);
        root.findViewById(R.id.tv_picker_1).setOnClickListener(this);
        root.findViewById(R.id.tv_picker_2).setOnClickListener(this);
        root.findViewById(R.id.tv_picker_3).setOnClickListener(this);
        root.findViewById(R.id.tv_picker_4).setOnClickListener(this);
    }

    /**
     * Re-reads the fields on every click, so edits made after the screen opened are picked up.
     * Text is trimmed before parsing, and a parsed Date d gives d.getTime(), while a null result
     * gives 0.
     */
    private void update() {
        String timeStart = editStart.getEditableText().toString().trim();
        String timeEnd = editEnd.getEditableText().toString().trim();
        String timeSelected = editSelected.getEditableText().toString().trim();

        Date dateStart = DateUtils.changeString2DateDetail2(timeStart);
        Date dateEnd = DateUtils.changeString2DateDetail2(timeEnd);
        Date dateSelected = DateUtils.changeString2DateDetail2(timeSelected);

        startLimitTime = dateStart == null ? 0 : dateStart.getTime();
        endLimitTime = dateEnd == null ? 0 : dateEnd.getTime();
        selectedTime = dateSelected == null ? 0 : dateSelected.getTime();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Runs before the id checks so that every branch sees values parsed from the text as it
        // stands now.
        update();

        if (id == R.id.tv_picker_0) {
            // Month, day, weekday, hour and minute layout with the clear action enabled; it is the
            // only branch that also sets the confirm button text.
            TimePickerDialog dialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.MM_DD_E_HH_MM);
            dialog.setTimePickerDialogCallback(this);
            dialog.setOnDialogStatusListener(this);
            dialog.showClear(true);

            // Limits and initial time are set before show, in the same order in each of the three
            // date-based branches.
            dialog.setStartLimitTime(startLimitTime);
            dialog.setEndLimitTime(endLimitTime);
            dialog.setInitialPickerTime(selectedTime);

            dialog.show(getActivity());
            dialog.setConfirmText(getString(R.string.button_done));
        } else if (id == R.id.tv_picker_1) {
            TimePickerDialog dialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.YYYY_MM_DD);
            dialog.setTimePickerDialogCallback(this);
            dialog.setOnDialogStatusListener(this);

            dialog.setStartLimitTime(startLimitTime);
            dialog.setEndLimitTime(endLimitTime);
            dialog.setInitialPickerTime(selectedTime);

            dialog.show(getActivity());
            dialog.showClear(true);
        } else if (id == R.id.tv_picker_2) {
            TimePickerDialog dialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.YYYY_MM_DD_HH_MM);
            dialog.setTimePickerDialogCallback(this);
            dialog.setOnDialogStatusListener(this);

            dialog.setStartLimitTime(startLimitTime);
            dialog.setEndLimitTime(endLimitTime);
            dialog.setInitialPickerTime(selectedTime);

            dialog.show(getActivity());
            dialog.showClear(false);
        } else if (id == R.id.tv_picker_3) {
            // Clock-only pickers get no limits and no initial time, so the values read by update
            // go unused in this branch and the next.
            TimePickerDialog dialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.HH_MM);
            dialog.setTimePickerDialogCallback(this);
            dialog.setOnDialogStatusListener(this);

            dialog.show(getActivity());
            dialog.showClear(false);
        } else if (id == R.id.tv_picker_4) {
            TimePickerDialog dialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.HH_MM_SS);
            dialog.setTimePickerDialogCallback(this);
            dialog.setOnDialogStatusListener(this);

            dialog.show(getActivity());
            dialog.showClear(false);
        }
    }

    @Override
    public void onShow() {
        Log.d("DatePickerDemoFragment", "ActionPanelDialog onShow");
    }

    @Override
    public void onDismiss() {
        Log.d("DatePickerDemoFragment", "ActionPanelDialog onDismiss");
    }

    /**
     * Callback for the clear action; it only shows a toast.
     */
    @Override
    public void onClear() {
        ToastManager.show(getContext(), "清除");
    }

    /**
     * Logs the picked text together with its timestamp, then toasts the text.
     */
    @Override
    public void onConfirm(String result, long timeStamp) {
        Log.d("DatePickerDemoFragment", "date = " + result + "  time = " + timeStamp);
        ToastManager.show(getContext(), result);
    }
}
