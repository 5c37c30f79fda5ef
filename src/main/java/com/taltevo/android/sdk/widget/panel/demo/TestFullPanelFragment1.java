/*
 * Demo full panel meant to be opened as a next panel. Its title shows a back icon when it is not
 * the top panel, and its button closes the whole dialog through the panel callback.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;

/**
 * Demo full panel: a title whose navigator goes back when it was opened as a next panel, and a
 * button that closes the dialog.
 */
public class TestFullPanelFragment1 extends BasePanelFullFragment {

    public static BasePanelFullFragment.Builder newBuilder(Bundle arguments) {
        return new BasePanelFullFragment.Builder()
                .setPanelArguments(arguments)
                .setPanelClassName(TestFullPanelFragment1.class.getName());
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_test_panel;
    }

    /**
     * The icon follows isTopLevelPanel, which reads true when there are no arguments or no flag,
     * so only an explicit false shows the back icon.
     */
    @Override
    protected PanelTitleView createPanelTitleView() {
        return new PanelTitleView.Builder(getActivity())
                .setTitle(getString(R.string.uikit_test_full_panel))
                .setNavigatorType(isTopLevelPanel() ? PanelTitleView.NAVIGATOR_TYPE_CLOSE : PanelTitleView.NAVIGATOR_TYPE_BACK)
                .createTitleView();
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_content)).setText(isDraggable() ? R.string.uikit_test_panel_draggable : R.string.uikit_test_panel_fixed);
        TextView action = (TextView) findViewById(R.id.tv_action);
        action.setText(R.string.uikit_test_panel_close);
        // closeDialog does nothing if no callback was set; when the dialog has set one, it
        // dismisses the dialog rather than just this panel.
        action.setOnClickListener(v -> closeDialog());
    }

    @Override
    protected void show() {
    }

    @Override
    protected void hide() {
    }
}
