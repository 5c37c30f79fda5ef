package com.taltevo.android.sdk.widget.panel.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;

/**
 * A panel shown inside a panel dialog: an optional {@link PanelTitleView} above the content layout.
 * The dialog hands it the arguments "draggable" and "isTopLevelPanel" and a {@link Callback}.
 */
public abstract class BasePanelFragment extends Fragment {

    /**
     * How a panel reaches the dialog that shows it.
     */
    public interface Callback {
        void closeDialog();

        void onShowPanelFragment(BasePanelFragment basePanelFragment);
    }

    protected Callback callback;
    private PanelTitleView panelTitleView;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public boolean isDraggable() {
        // Missing arguments or a missing key mean the panel is not draggable.
        return getArguments() != null && getArguments().getBoolean("draggable");
    }

    public boolean isTopLevelPanel() {
        // Missing arguments or a missing key default to true, so a panel shown without them is
        // treated as the top panel and its navigator closes the dialog.
        return getArguments() == null || getArguments().getBoolean("isTopLevelPanel", true);
    }

    /**
     * This is package-private, so only the base classes here decide fullness. It sets match_parent
     * height and the content weight in onCreateView.
     */
    boolean isFull() {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.color.uikit_panel_background);
        root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                isFull() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));

        panelTitleView = createPanelTitleView();
        if (panelTitleView != null) {
            // The top panel closes the dialog; a next panel goes back to the one it was opened from.
            panelTitleView.setOnNavigatorClickListener(v -> {
                if (isTopLevelPanel()) {
                    closeDialog();
                } else {
                    getParentFragmentManager().popBackStack();
                }
            });
            root.addView(panelTitleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        View content = inflater.inflate(getContentLayoutResId(), root, false);
        // A full panel gives the content height 0 and weight 1, so it fills the space under the
        // title. A half panel wraps the content.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                isFull() ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, isFull() ? 1 : 0));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // show() also runs from onHiddenChanged, so it must cope with being called more than once.
        show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hide();
        } else {
            show();
        }
    }

    public View findViewById(int id) {
        // requireView throws if this is called before onCreateView or after the view is destroyed.
        return requireView().findViewById(id);
    }

    public void setTitle(String title) {
        // This does nothing when createPanelTitleView returned null.
        if (panelTitleView != null) {
            panelTitleView.setTitle(title);
        }
    }

    public void closeDialog() {
        // Without a callback this does nothing, so a panel not shown by a panel dialog cannot
        // close anything.
        if (callback != null) {
            callback.closeDialog();
        }
    }

    /**
     * Called with the next panel before it is added; by default the dialog is told about it.
     */
    protected void onCreatedNextFragment(BasePanelFragment basePanelFragment) {
        if (callback != null) {
            callback.onShowPanelFragment(basePanelFragment);
        }
    }

    protected abstract int getContentLayoutResId();

    /**
     * @return the title bar of this panel, or null for none
     */
    protected abstract PanelTitleView createPanelTitleView();

    /**
     * Called from onViewCreated, so the view is there.
     */
    protected abstract void initViews();

    /**
     * Called when the panel appears (after initViews, and when it is shown again).
     */
    protected abstract void show();

    /**
     * Called when the panel is hidden behind a next panel.
     */
    protected abstract void hide();
}
