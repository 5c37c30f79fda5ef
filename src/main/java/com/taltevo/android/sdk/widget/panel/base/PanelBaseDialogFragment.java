/*
 * Dialog fragment that hosts a chain of panel fragments. onCreateDialog builds the window through
 * the overridable createPanelDialog, and onViewCreated instantiates the first panel from
 * panelClassName and adds it to the child fragment manager, where next panels stack on the child
 * back stack. The setters must run before the dialog is shown, since draggable, outsideTouchable
 * and the panel are read only while the dialog and view are created. Panels report back through
 * panelCallback, which closes the dialog or forwards new panels to dialogCallback.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;

/**
 * Dialog fragment that shows a panel fragment (created from its class name) in
 * R.id.layout_panel_fragment. This one fills the screen; {@link PanelHalfDialogFragment} is the
 * bottom sheet. Next panels go on the child back stack, and Back returns to the previous panel.
 */
public class PanelBaseDialogFragment extends AppCompatDialogFragment {

    /**
     * Receives dialog show and dismiss, and each panel about to be shown, which panelCallback
     * forwards.
     */
    public interface DialogCallback {
        void onShow();

        void onDismiss();

        void onShowPanelFragment(BasePanelFragment basePanelFragment);
    }

    protected String panelClassName;
    protected Bundle panelArguments;
    protected boolean draggable;
    protected boolean outsideTouchable;
    protected DialogCallback dialogCallback;

    private final BasePanelFragment.Callback panelCallback = new BasePanelFragment.Callback() {
        @Override
        public void closeDialog() {
            // Allowing state loss lets a panel close the dialog even after the host has saved its
            // state.
            dismissAllowingStateLoss();
        }

        @Override
        public void onShowPanelFragment(BasePanelFragment basePanelFragment) {
            if (dialogCallback != null) {
                dialogCallback.onShowPanelFragment(basePanelFragment);
            }
        }
    };

    public void setPanel(String panelClassName, Bundle panelArguments) {
        this.panelClassName = panelClassName;
        this.panelArguments = panelArguments;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    public void setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    protected Dialog createPanelDialog() {
        return new AppCompatDialog(requireContext(), R.style.Uikit_PanelFullDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = createPanelDialog();
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        dialog.setOnShowListener(d -> {
            if (dialogCallback != null) {
                dialogCallback.onShow();
            }
        });
        dialog.setOnKeyListener((d, keyCode, event) -> {
            // Other keys, and Back with no next panel stacked, return false, which leaves the
            // press to the dialog's own Back handling.
            if (keyCode != KeyEvent.KEYCODE_BACK || getChildFragmentManager().getBackStackEntryCount() == 0) {
                return false;
            }
            // Both down and up are consumed so the dialog itself never acts on this Back press,
            // but only the up pops, so one press goes back one panel. With one next panel stacked,
            // the first Back returns to the top panel and the second falls through to the dialog.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                getChildFragmentManager().popBackStack();
            }
            return true;
        });
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.panel_dialog_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager restores the panels itself, so adding one
        // again would put a second panel in the container; with no class name, no panel is added.
        if (savedInstanceState != null || panelClassName == null) {
            return;
        }
        Fragment fragment = getChildFragmentManager().getFragmentFactory()
                .instantiate(requireContext().getClassLoader(), panelClassName);
        if (fragment instanceof BasePanelFragment) {
            BasePanelFragment basePanelFragment = (BasePanelFragment) fragment;
            // A supplied Bundle is written into directly, so the caller's Bundle gains the
            // draggable and isTopLevelPanel flags.
            Bundle arguments = panelArguments == null ? new Bundle() : panelArguments;
            arguments.putBoolean("draggable", draggable);
            arguments.putBoolean("isTopLevelPanel", true);
            basePanelFragment.setArguments(arguments);
            basePanelFragment.setCallback(panelCallback);
            // The dialog hears of the panel before its view exists, so settings pushed now are in
            // place for initViews.
            panelCallback.onShowPanelFragment(basePanelFragment);
            // commitNow adds the panel synchronously, so subclasses that look it up right after
            // this method returns will find it.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.layout_panel_fragment, basePanelFragment)
                    .commitNow();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dialogCallback != null) {
            dialogCallback.onDismiss();
        }
    }
}
