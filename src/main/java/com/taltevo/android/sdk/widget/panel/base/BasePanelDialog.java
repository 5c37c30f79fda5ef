/*
 * A base for dialogs that host a panel DialogFragment. show stores the context, asks the subclass
 * for the panel through onCreatePanel and shows it with the activity's support fragment manager.
 * dialogCallback relays the panel's show, dismiss and panel-shown events to an optional listener
 * and to overridable hooks, and it tracks isShowing.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * 如果需要展示面板的Dialog，从这里继承
 */
public abstract class BasePanelDialog<T> {

    private boolean isShowing;
    protected PanelBaseDialogFragment panel;
    protected T panelFragmentBuilder;
    protected OnDialogStatusListener onDialogStatusListener;
    protected boolean draggable;
    protected Context context;
    private OnShowPanelFragmentListener onShowPanelFragmentListener;
    protected int mBackgroundColor;

    /**
     * On each event the showing flag is updated first, then the external listener is told, then
     * the subclass hook runs. On dismiss the context is cleared last, so onDismiss overrides can
     * still use it.
     */
    protected PanelBaseDialogFragment.DialogCallback dialogCallback = new PanelBaseDialogFragment.DialogCallback() {
        @Override
        public void onShow() {
            isShowing = true;
            if (null != onDialogStatusListener) {
                onDialogStatusListener.onShow();
            }
            BasePanelDialog.this.onShow();
        }

        @Override
        public void onDismiss() {
            isShowing = false;
            if (null != onDialogStatusListener) {
                onDialogStatusListener.onDismiss();
            }
            BasePanelDialog.this.onDismiss();
            context = null;
        }

        @Override
        public void onShowPanelFragment(BasePanelFragment basePanelFragment) {
            BasePanelDialog.this.onShowPanelFragment(basePanelFragment);
        }
    };

    public BasePanelDialog(Context context) {
        this.context = context;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
    }

    public void setOnDialogStatusListener(OnDialogStatusListener onDialogStatusListener) {
        this.onDialogStatusListener = onDialogStatusListener;
    }

    public void setOnShowPanelFragmentListener(OnShowPanelFragmentListener onShowPanelFragmentListener) {
        this.onShowPanelFragmentListener = onShowPanelFragmentListener;
    }

    public void setPanelFragmentBuilder(T panelFragmentBuilder) {
        this.panelFragmentBuilder = panelFragmentBuilder;
    }

    public void show(Context context) {
        // The panel is created even when the context is not a FragmentActivity, but in that case
        // it is never shown. The tag is this instance's hashCode, which gives one tag per dialog
        // object.
        this.context = context;
        panel = onCreatePanel(context);
        if (context instanceof FragmentActivity) {
            panel.show(((FragmentActivity) context).getSupportFragmentManager(), hashCode() + "");
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Does nothing if show has never been called, because panel is null until then.
     */
    public final void dismiss() {
        if (null != panel) {
            this.panel.dismiss();
        }
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /**
     * Subclasses that override this must call super to keep the listener notified, as
     * TimePickerDialog does.
     */
    protected void onShowPanelFragment(BasePanelFragment basePanelFragment) {
        if (null != onShowPanelFragmentListener) {
            onShowPanelFragmentListener.onShowPanelFragment(basePanelFragment);
        }
    }

    protected abstract PanelBaseDialogFragment onCreatePanel(Context context);
}
