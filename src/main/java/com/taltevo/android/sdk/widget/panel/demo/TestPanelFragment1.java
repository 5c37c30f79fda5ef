/*
 * A demo half panel built on BasePanelHalfFragment. newBuilder packs the caller's arguments and
 * this class's name into a panel builder. As a fragment, it supplies its content layout and its
 * title view. initViews fills the content text according to whether the panel is draggable, and
 * wires the action button to close the dialog.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;

/**
 * Demo half panel: a title and a button that closes it.
 */
public class TestPanelFragment1 extends BasePanelHalfFragment {

    public static BasePanelHalfFragment.Builder newBuilder(Bundle arguments) {
        // The builder carries the class name and the arguments, not an instance of this fragment.
        return new BasePanelHalfFragment.Builder()
                .setPanelArguments(arguments)
                .setPanelClassName(TestPanelFragment1.class.getName());
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_test_panel;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        return new PanelTitleView.Builder(getActivity()).setTitle(getString(R.string.uikit_test_half_panel)).createTitleView();
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_content)).setText(isDraggable() ? R.string.uikit_test_panel_draggable : R.string.uikit_test_panel_fixed);
        TextView action = (TextView) findViewById(R.id.tv_action);
        action.setText(R.string.uikit_test_panel_close);
        // Tapping the action closes the whole dialog that hosts this panel.
        action.setOnClickListener(v -> closeDialog());
    }

    /**
     * show and hide are left empty, so nothing extra happens when the panel appears or goes away.
     */
    @Override
    protected void show() {
    }

    @Override
    protected void hide() {
    }
}
