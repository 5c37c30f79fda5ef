package com.taltevo.android.sdk.widget.panel.base;

/**
 * Told when a panel fragment is about to be shown in a panel dialog (the first panel and every
 * next panel), before its view is created.
 */
public interface OnShowPanelFragmentListener {
    void onShowPanelFragment(BasePanelFragment basePanelFragment);
}
