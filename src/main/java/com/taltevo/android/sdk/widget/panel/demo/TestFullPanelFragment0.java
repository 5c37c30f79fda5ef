/*
 * Demo full panel that shows whether its dialog was made draggable. Its action button passes a
 * TestFullPanelFragment1 builder to actionNextPanel to open a next panel.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;

/**
 * Demo full panel whose button opens {@link TestFullPanelFragment1} as the next panel.
 */
public class TestFullPanelFragment0 extends BasePanelFullFragment {

    public static BasePanelFullFragment.Builder newBuilder(Bundle arguments) {
        return new BasePanelFullFragment.Builder()
                .setPanelArguments(arguments)
                .setPanelClassName(TestFullPanelFragment0.class.getName());
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_test_panel;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        // No navigator type is set here, so the close icon shows.
        return new PanelTitleView.Builder(getActivity()).setTitle(getString(R.string.uikit_test_full_panel)).createTitleView();
    }

    /**
     * Reads the draggable argument that the dialog stored before adding the panel, and builds the
     * next panel with null arguments.
     */
    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_content)).setText(isDraggable() ? R.string.uikit_test_panel_draggable : R.string.uikit_test_panel_fixed);
        TextView action = (TextView) findViewById(R.id.tv_action);
        action.setText(R.string.uikit_test_panel_next);
        action.setOnClickListener(v -> actionNextPanel(TestFullPanelFragment1.newBuilder(null)));
    }

    /**
     * There is nothing to refresh when the panel appears again or is hidden.
     */
    @Override
    protected void show() {
    }

    @Override
    protected void hide() {
    }
}
