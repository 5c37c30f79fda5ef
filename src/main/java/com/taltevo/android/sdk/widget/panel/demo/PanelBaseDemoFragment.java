/*
 * Demo screen whose five buttons each open a panel dialog, so that half-screen and full-screen
 * panels can be compared with dragging and outside touch switched on or off. Each click builds a
 * new dialog through its Builder and passes a test panel fragment builder with null arguments. It
 * also registers this fragment as the show/dismiss listener, whose callbacks only log. The
 * half-screen variants use TestPanelFragment1, while the full-screen ones use
 * TestFullPanelFragment1 when not draggable and TestFullPanelFragment0 when draggable.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;

/**
 * 基础控件测试
 */
public class PanelBaseDemoFragment extends BaseFragment implements View.OnClickListener, OnDialogStatusListener {

    public PanelBaseDemoFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("基础面板demo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_panel_demo, container, false);
        initView(view);
        return view;
    }

    /**
     * Binds all five buttons to the shared onClick, which dispatches on view id.
     */
    private void initView(View root) {
        root.findViewById(R.id.tv_panel).setOnClickListener(this);
        root.findViewById(R.id.tv_panel_draggable).setOnClickListener(this);
        root.findViewById(R.id.tv_panel_outside).setOnClickListener(this);
        root.findViewById(R.id.tv_full_panel).setOnClickListener(this);
        root.findViewById(R.id.tv_full_panel_draggable).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_panel) {

            new PanelHalfDialog.Builder(getActivity())
                    .setDraggable(false)
                    .setOutsideTouchable(true)
                    .setPanelFragmentBuilder(TestPanelFragment1.newBuilder(null))
                    .setOnDialogStatusListener(this)
                    .show();
        } else if (id == R.id.tv_panel_draggable) {

            new PanelHalfDialog.Builder(getActivity())
                    .setDraggable(true)
                    .setOutsideTouchable(true)
                    .setPanelFragmentBuilder(TestPanelFragment1.newBuilder(null))
                    .setOnDialogStatusListener(this)
                    .show();
        } else if (id == R.id.tv_panel_outside) {

            // Draggable with setOutsideTouchable(false); it is the only button here that turns
            // outside touch off.
            new PanelHalfDialog.Builder(getActivity())
                    .setDraggable(true)
                    .setOutsideTouchable(false)
                    .setPanelFragmentBuilder(TestPanelFragment1.newBuilder(null))
                    .setOnDialogStatusListener(this)
                    .show();
        } else if (id == R.id.tv_full_panel) {

            // The full-screen builder is given no outside-touch setting; between the two
            // full-screen buttons only dragging and the panel fragment differ.
            new PanelFullDialog.Builder(getActivity())
                    .setDraggable(false)
                    .setPanelFragmentBuilder(TestFullPanelFragment1.newBuilder(null))
                    .setOnDialogStatusListener(this)
                    .show();
        } else if (id == R.id.tv_full_panel_draggable) {

            new PanelFullDialog.Builder(getActivity())
                    .setDraggable(true)
                    .setPanelFragmentBuilder(TestFullPanelFragment0.newBuilder(null))
                    .setOnDialogStatusListener(this)
                    .show();
        }
    }

    /**
     * Listener callbacks for every dialog opened from this screen; they only write to the debug
     * log.
     */
    @Override
    public void onShow() {
        Log.d("PanelDemoFragment", "ActionPanelDialog onShow");
    }

    @Override
    public void onDismiss() {
        Log.d("PanelDemoFragment", "ActionPanelDialog onDismiss");
    }
}
