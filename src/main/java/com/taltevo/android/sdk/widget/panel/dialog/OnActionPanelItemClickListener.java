package com.taltevo.android.sdk.widget.panel.dialog;

/**
 * Told which item of an action panel was tapped.
 */
public interface OnActionPanelItemClickListener {
    /**
     * Receives the tapped item itself rather than its position.
     */
    void onItemClick(ActionPanelDialog.Item item);
}
