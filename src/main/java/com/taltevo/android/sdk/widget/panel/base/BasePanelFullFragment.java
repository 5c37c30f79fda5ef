/*
 * A base for full-screen panels that open the next panel on top of themselves. actionNextPanel
 * creates the next fragment by class name through the FragmentFactory and marks it as
 * non-top-level with the same draggable flag. It passes along this panel's callback, hides this
 * panel and adds the new one to the back stack. onCreateAnimation picks the slide animations for
 * the open and close transitions.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;

/**
 * 当需要全屏展示的面板时，从这里继承
 *
 * + {@link #onCreatedNextFragment(BasePanelFragment)} 打开下一个面板前调用
 *
 */
public abstract class BasePanelFullFragment extends BasePanelFragment {

    /**
     * Time of the last call that went through the guards, used for the 300 ms debounce; it starts
     * at 0, so the first call always passes.
     */
    private long lastActionTime;

    /**
     * 调用这个函数，使面板跳转到下一个面板
     * 如果下一个面板被打开，这个面板就被隐藏掉。
     * 300毫秒内的重复调用会被忽略。
     */
    public final void actionNextPanel(Builder builder) {
        if (builder == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        long now = System.currentTimeMillis();
        // For example, if lastActionTime is 1000, a call at 1250 (difference 250) is ignored and a
        // call at 1301 goes ahead.
        if (now - lastActionTime <= 300) {
            return;
        }

        // Recorded before the class name is checked, so even a call that ends up opening nothing
        // starts a new 300 ms window.
        lastActionTime = now;

        if (!Utils.isNullString(builder.getPanelClassName())) {
            FragmentManager supportFragmentManager = getFragmentManager();
            // The named class is instantiated with the context's class loader; if the result is
            // not a BasePanelFragment, nothing is added.
            Fragment fragment = supportFragmentManager.getFragmentFactory().instantiate(getContext().getClassLoader(), builder.getPanelClassName());
            if (fragment instanceof BasePanelFragment) {
                BasePanelFragment basePanelFragment = (BasePanelFragment) fragment;
                // The caller's builder is changed here: its bundle is created if missing and keeps
                // the two keys written below.
                if (builder.getPanelArguments() == null) {
                    builder.setPanelArguments(new Bundle());
                }

                builder.getPanelArguments().putBoolean("draggable", isDraggable());
                builder.getPanelArguments().putBoolean("isTopLevelPanel", false);
                basePanelFragment.setArguments(builder.getPanelArguments());
                // The new panel reports through the same callback as this one, so events from
                // deeper panels reach the same dialog.
                basePanelFragment.setCallback(callback);
                // Runs before the transaction, so subclasses can configure the new fragment before
                // it is attached.
                onCreatedNextFragment(basePanelFragment);
                // Because the step is on the back stack, Back removes the new panel and shows this
                // one again; commitAllowingStateLoss does not throw if the state is already saved.
                supportFragmentManager
                        .beginTransaction()
                        .hide(this)
                        .add(R.id.layout_panel_fragment, basePanelFragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Transits other than open and close return null, so no custom animation is played.
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            if (enter) {
                return AnimationUtils.loadAnimation(getContext(), R.anim.activity_open_enter);
            } else {
                return AnimationUtils.loadAnimation(getContext(), R.anim.activity_open_exit);
            }
        } else if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            if (enter) {
                return AnimationUtils.loadAnimation(getContext(), R.anim.activity_close_enter);
            } else {
                return AnimationUtils.loadAnimation(getContext(), R.anim.activity_close_exit);
            }
        }
        return null;
    }

    @Override
    boolean isFull() {
        return true;
    }

    /**
     * A fluent holder for the panel's class name and arguments; the arguments may stay null until
     * actionNextPanel creates a bundle.
     */
    public static class Builder {

        private String panelClassName;
        private Bundle panelArguments;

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
    }
}
