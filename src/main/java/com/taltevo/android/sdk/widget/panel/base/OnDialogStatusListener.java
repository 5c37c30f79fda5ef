package com.taltevo.android.sdk.widget.panel.base;

/**
 * Told when a panel dialog appears and when it goes away.
 */
public interface OnDialogStatusListener {
    void onShow();

    void onDismiss();
}
