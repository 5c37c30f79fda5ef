/*
 * A BasePanelDialog that shows a half-height panel fragment in a bottom-sheet container. Its
 * Builder gathers the activity, the draggable and outside-touch flags, the panel fragment builder
 * and a status listener. Its show() creates the dialog, copies the values in and shows it.
 * onCreatePanel passes the same values, with the inherited dialog callback, to
 * PanelHalfDialogFragment.Builder, which creates the container. Unlike PanelFullDialog, the
 * container type here does not depend on draggable, and the fragment builder itself is passed on
 * rather than its class name and arguments.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.app.Activity;
import android.content.Context;

import com.taltevo.android.sdk.widget.panel.base.BasePanelDialog;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.base.PanelBaseDialogFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelHalfDialogFragment;

/**
 * Shows the panel fragment of a {@link BasePanelHalfFragment.Builder} as a bottom sheet.
 */
public class PanelHalfDialog extends BasePanelDialog<BasePanelHalfFragment.Builder> {

    /**
     * True by default here and in the Builder, so the flag stays true unless
     * setOutsideTouchable(false) is called.
     */
    protected boolean outsideTouchable = true;

    public PanelHalfDialog(Context context) {
        super(context);
    }

    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    @Override
    protected PanelBaseDialogFragment onCreatePanel(Context context) {
        // The fields are read when onCreatePanel runs, so a setter changes the container only if
        // it is called before then.
        return new PanelHalfDialogFragment.Builder(context)
                .setDraggable(draggable)
                .setOutsideTouchable(outsideTouchable)
                .setPanelFragmentBuilder(panelFragmentBuilder)
                .setDialogCallback(dialogCallback)
                .create();
    }

    public static class Builder {

        private final Activity activity;
        private boolean draggable;
        private boolean outsideTouchable = true;
        private BasePanelHalfFragment.Builder panelFragmentBuilder;
        private OnDialogStatusListener onDialogStatusListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setPanelFragmentBuilder(BasePanelHalfFragment.Builder panelFragmentBuilder) {
            this.panelFragmentBuilder = panelFragmentBuilder;
            return this;
        }

        public Builder setOnDialogStatusListener(OnDialogStatusListener onDialogStatusListener) {
            this.onDialogStatusListener = onDialogStatusListener;
            return this;
        }

        /**
         * outsideTouchable and the other values are set before dialog.show(activity). Each call
         * opens a new dialog.
         */
        public PanelHalfDialog show() {
            PanelHalfDialog dialog = new PanelHalfDialog(activity);
            dialog.setDraggable(draggable);
            dialog.setOutsideTouchable(outsideTouchable);
            dialog.setPanelFragmentBuilder(panelFragmentBuilder);
            dialog.setOnDialogStatusListener(onDialogStatusListener);
            dialog.show(activity);
            return dialog;
        }
    }
}
