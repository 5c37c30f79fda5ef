/*
 * Bottom-sheet variant of the panel dialog: createPanelDialog returns a BottomSheetDialog that
 * opens expanded. The nested Builder gathers the dialog options and a
 * BasePanelHalfFragment.Builder, then folds the panel heights into the panel arguments before the
 * dialog is shown.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.taltevo.android.R;

/**
 * Half panel: the panel fragment in a bottom sheet, opened fully (a full panel fills the screen);
 * when draggable it can be dragged down to close.
 */
public class PanelHalfDialogFragment extends PanelBaseDialogFragment {

    @Override
    protected Dialog createPanelDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        // The draggable field is read here, while the dialog is being created, so it has to be set
        // beforehand, as create does.
        dialog.getBehavior().setDraggable(draggable);
        // Skipping the collapsed state and starting expanded shows the whole panel at once, and a
        // drag down hides the sheet instead of stopping half way.
        dialog.getBehavior().setSkipCollapsed(true);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A full panel fills the screen in the sheet too; a half panel keeps its content height.
        Object panel = getChildFragmentManager().findFragmentById(R.id.layout_panel_fragment);
        // The lookup relies on the super call having added the panel with commitNow. isFull
        // returns false in both BasePanelFragment and BasePanelHalfFragment, so a half panel
        // leaves the sheet container at its own height.
        if (panel instanceof BasePanelFragment && ((BasePanelFragment) panel).isFull()) {
            ((View) view.getParent()).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    public static class Builder {

        private boolean draggable;
        private boolean outsideTouchable;
        private BasePanelHalfFragment.Builder panelFragmentBuilder;
        private DialogCallback dialogCallback;

        public Builder(Context context) {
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

        public Builder setDialogCallback(DialogCallback dialogCallback) {
            this.dialogCallback = dialogCallback;
            return this;
        }

        /**
         * A missing panel builder leaves panelClassName null, so the dialog shows no panel.
         * Otherwise the minHeight and fixedHeight set on the builder are written into its Bundle,
         * or into a new one when it has none; for example, setMinHeight(1) makes
         * BasePanelHalfFragment size itself to its content.
         */
        public PanelHalfDialogFragment create() {
            PanelHalfDialogFragment fragment = new PanelHalfDialogFragment();
            fragment.setDraggable(draggable);
            fragment.setOutsideTouchable(outsideTouchable);
            fragment.setDialogCallback(dialogCallback);
            if (panelFragmentBuilder != null) {
                Bundle arguments = panelFragmentBuilder.getPanelArguments() == null
                        ? new Bundle() : panelFragmentBuilder.getPanelArguments();
                arguments.putInt(BasePanelHalfFragment.KEY_MIN_HEIGHT, panelFragmentBuilder.getMinHeight());
                arguments.putInt(BasePanelHalfFragment.KEY_FIXED_HEIGHT, panelFragmentBuilder.getFixedHeight());
                fragment.setPanel(panelFragmentBuilder.getPanelClassName(), arguments);
            }
            return fragment;
        }
    }
}
