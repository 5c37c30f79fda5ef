/*
 * Base for panels shown in the half panel bottom sheet. It builds the same title-plus-content
 * layout as BasePanelFragment, then sizes the root from two height arguments that
 * PanelHalfDialogFragment.Builder.create writes from the nested Builder. Without those arguments
 * the panel is at least half the screen tall, and because isFull stays false the sheet keeps the
 * panel at its content height.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 半屏面板从这里继承。面板至少有半屏高（Builder 的 minHeight 可改小，如 1 即随内容），
 * fixedHeight 大于 0 时固定为该高度。
 */
public abstract class BasePanelHalfFragment extends BasePanelFragment {

    /**
     * These package-private keys are shared with PanelHalfDialogFragment.Builder, which puts the
     * two heights into the panel's arguments.
     */
    static final String KEY_MIN_HEIGHT = "minHeight";
    static final String KEY_FIXED_HEIGHT = "fixedHeight";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Missing arguments read as 0 for both keys, which selects the half-screen minimum and no
        // fixed height.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        int minHeight = arguments.getInt(KEY_MIN_HEIGHT);
        int fixedHeight = arguments.getInt(KEY_FIXED_HEIGHT);
        // A positive minHeight wins over the default; on a 2400 px tall display, minHeight 0 gives
        // a 1200 px minimum, while minHeight 1 lets the content set the height.
        root.setMinimumHeight(minHeight > 0 ? minHeight : getResources().getDisplayMetrics().heightPixels / 2);
        if (fixedHeight > 0) {
            // The super call has already given the root layout params, so they can be changed
            // here.
            root.getLayoutParams().height = fixedHeight;
        }
        return root;
    }

    @Override
    boolean isFull() {
        return false;
    }

    /**
     * What a half panel dialog needs to create the panel: its class, its arguments and its height.
     */
    public static class Builder {

        private String panelClassName;
        private Bundle panelArguments;
        private int minHeight;
        private int fixedHeight;

        public String getPanelClassName() {
            return panelClassName;
        }

        public Builder setPanelClassName(String panelClassName) {
            this.panelClassName = panelClassName;
            return this;
        }

        public Bundle getPanelArguments() {
            return panelArguments;
        }

        public Builder setPanelArguments(Bundle panelArguments) {
            this.panelArguments = panelArguments;
            return this;
        }

        public int getMinHeight() {
            return minHeight;
        }

        public Builder setMinHeight(int minHeight) {
            this.minHeight = minHeight;
            return this;
        }

        public int getFixedHeight() {
            return fixedHeight;
        }

        public Builder setFixedHeight(int fixedHeight) {
            this.fixedHeight = fixedHeight;
            return this;
        }
    }
}
