/*
 * Builds a screen's navigation bar from the base_toolbar layout and hands its Toolbar to an
 * AppCompatActivity as the support action bar. The title, subtitle, divider and custom view
 * setters act on the inflated views and do nothing until getView(ViewGroup) has run. setParameter
 * instead keeps its value, and getView applies it when it builds the bar. A custom view can take
 * the title's place in the Toolbar and can be swapped or removed later.
 */
package com.taltevo.android.base.navigationbar;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.base.bean.Parameter;

/**
 * The navigation bar of a screen: a Toolbar (made the activity's support action bar) with a
 * divider line below it.
 */
public class BaseToolbar {
    private final Activity mActivity;
    private View mView;
    private Toolbar mToolbar;
    private View mDivide;
    private View mCustomView;
    private Parameter mParameter;

    public BaseToolbar(Activity activity) {
        mActivity = activity;
    }

    /**
     * Inflates the bar into parent (added as its last child) and makes its Toolbar the
     * activity's support action bar, with the up button shown.
     */
    public View getView(ViewGroup parent) {
        // Inflated with parent for its layout params and attached below; in BaseFragmentActivity
        // the parent is still empty, so the bar becomes its top child.
        mView = LayoutInflater.from(mActivity).inflate(R.layout.base_toolbar, parent, false);
        mToolbar = mView.findViewById(R.id.base_toolbar);
        mDivide = mView.findViewById(R.id.base_toolbar_divide);
        if (parent != null) {
            parent.addView(mView);
        }
        if (mActivity instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) mActivity;
            // The title is read before the Toolbar becomes the support action bar and set on the
            // new action bar afterwards, so a title set in onCreate, before any bar existed, shows
            // on it.
            CharSequence title = activity.getTitle();
            activity.setSupportActionBar(mToolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                // The up arrow's clicks arrive as android.R.id.home, which
                // BaseFragmentActivity.onOptionsItemMildSelected turns into back.
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle(title);
            }
        }
        // A Parameter given before the bar existed is applied now.
        if (mParameter != null) {
            setParameter(mParameter);
        }
        return mView;
    }

    /** The bar's view, null before {@link #getView(ViewGroup)}. */
    public View getView() {
        return mView;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void setParameter(Parameter parameter) {
        mParameter = parameter;
        // The Parameter is stored even when the bar is not built, so getView can apply it later.
        if (mToolbar == null || parameter == null) {
            return;
        }
        setTitle(parameter.getTitle());
        setSubtitle(TextUtils.isEmpty(parameter.getSubtitle()) ? null : parameter.getSubtitle());
    }

    public Parameter getParameter() {
        return mParameter;
    }

    public void setTitle(CharSequence title) {
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
    }

    public void setSubtitle(CharSequence subtitle) {
        if (mToolbar != null) {
            mToolbar.setSubtitle(subtitle);
        }
    }

    public void setShowDivide(boolean show) {
        if (mDivide != null) {
            // GONE rather than INVISIBLE, so a hidden divider takes no height.
            mDivide.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows view in the bar in place of the title; null brings the title back. */
    public void setCustomView(View view) {
        if (mToolbar == null) {
            return;
        }
        // Only the previous custom view is removed, so the Toolbar holds one custom view at a
        // time.
        if (mCustomView != null) {
            mToolbar.removeView(mCustomView);
        }
        mCustomView = view;
        if (view != null) {
            // Fills the room the Toolbar leaves between its navigation button and its menu.
            mToolbar.addView(view, new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mActivity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) mActivity).getSupportActionBar();
            if (actionBar != null) {
                // The title is hidden while a custom view is shown and comes back when view is
                // null.
                actionBar.setDisplayShowTitleEnabled(view == null);
            }
        }
    }

    public View getCustomView() {
        return mCustomView;
    }
}
