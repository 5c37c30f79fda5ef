/*
 * A BasePanelDialog that hosts a full-screen panel fragment. The nested Builder collects the
 * activity, the draggable flag, the panel fragment builder and a status listener. Its show()
 * creates the dialog, copies those values onto it and shows it on the activity. When onCreatePanel
 * runs, the draggable flag picks the container fragment type, and the fragment builder's class
 * name and arguments are handed to that container.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.app.Activity;
import android.content.Context;

import com.taltevo.android.sdk.widget.panel.base.BasePanelDialog;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.base.PanelBaseDialogFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelHalfDialogFragment;

/**
 * Shows the panel fragment of a {@link BasePanelFullFragment.Builder} full-screen; when draggable,
 * in the half panel's bottom sheet, so that it can be dragged down to close.
 */
public class PanelFullDialog extends BasePanelDialog<BasePanelFullFragment.Builder> {

    public PanelFullDialog(Context context) {
        super(context);
    }

    @Override
    protected PanelBaseDialogFragment onCreatePanel(Context context) {
        // A draggable panel goes into PanelHalfDialogFragment, the bottom-sheet container, so it
        // can be dragged down; otherwise it goes into the plain PanelBaseDialogFragment.
        PanelBaseDialogFragment panel = draggable ? new PanelHalfDialogFragment() : new PanelBaseDialogFragment();
        panel.setDraggable(draggable);
        // draggable, dialogCallback and panelFragmentBuilder are fields inherited from
        // BasePanelDialog; they are read at this point, not when they are set.
        panel.setDialogCallback(dialogCallback);
        // Without a fragment builder, setPanel is skipped and the container is returned with no
        // panel set.
        if (panelFragmentBuilder != null) {
            panel.setPanel(panelFragmentBuilder.getPanelClassName(), panelFragmentBuilder.getPanelArguments());
        }
        return panel;
    }

    public static class Builder {

        private final Activity activity;
        private boolean draggable;
        private BasePanelFullFragment.Builder panelFragmentBuilder;
        private OnDialogStatusListener onDialogStatusListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public Builder setPanelFragmentBuilder(BasePanelFullFragment.Builder panelFragmentBuilder) {
            this.panelFragmentBuilder = panelFragmentBuilder;
            return this;
        }

        public Builder setOnDialogStatusListener(OnDialogStatusListener onDialogStatusListener) {
            this.onDialogStatusListener = onDialogStatusListener;
            return this;
        }

        /**
         * Every value is set on the dialog before dialog.show(activity). Each call creates and
         * shows a new dialog, so calling show twice opens two.
         */
        public PanelFullDialog show() {
            PanelFullDialog dialog = new PanelFullDialog(activity);
            dialog.setDraggable(draggable);
            dialog.setPanelFragmentBuilder(panelFragmentBuilder);
            dialog.setOnDialogStatusListener(onDialogStatusListener);
            dialog.show(activity);
            return dialog;
        }
    }
}
