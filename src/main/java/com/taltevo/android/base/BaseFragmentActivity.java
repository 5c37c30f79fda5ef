/*
 * Gives activities a common shell. setContentView wraps the screen's view in a vertical
 * LinearLayout under a BaseToolbar whose Toolbar becomes the support action bar, unless the view
 * tree already holds a Toolbar or AppBarLayout. The title is taken from the intent in onCreate,
 * before any bar exists; the bar picks it up when setContentView builds it, and onTitleChanged
 * keeps it in step after that. Menu clicks pass a 500 ms repeat filter before
 * onOptionsItemMildSelected, and one non-cancelable progress dialog is reused across showProgress
 * calls and dismissed in onDestroy.
 */
package com.taltevo.android.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.google.android.material.appbar.AppBarLayout;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

/**
 * Base of the app's activities. The content set with setContentView gets a {@link BaseToolbar}
 * above it (the support action bar), unless the layout brings its own Toolbar or AppBarLayout;
 * such a screen may set {@link #mBaseToolbar} itself. Also: the title from the "displayName"
 * extra, menu clicks filtered against quick repeats, a progress dialog and top tips.
 */
public class BaseFragmentActivity extends AppCompatActivity {
    public static final String KEY_DISPLAY_NAME = "displayName";
    private static final long MENU_CLICK_INTERVAL_MS = 500;

    protected BaseToolbar mBaseToolbar;
    protected String mActionBarTitle;
    private ProgressDialog mProgressDialog;
    private long mLastMenuClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getExtras() != null) {
            Object title = getIntent().getExtras().get(KEY_DISPLAY_NAME);
            mActionBarTitle = title == null ? null : title.toString();
        }
        // An empty title is not applied, so the manifest label stays.
        if (mActionBarTitle != null && mActionBarTitle.length() > 0) {
            setTitle(mActionBarTitle);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating against the content frame without attaching resolves the layout root's
        // attributes; the View overload then decides whether to wrap it.
        setContentView(LayoutInflater.from(this).inflate(layoutResID,
                (ViewGroup) findViewById(android.R.id.content), false));
    }

    @Override
    public void setContentView(View view) {
        if (hasOwnBar(view)) {
            super.setContentView(view);
            return;
        }
        // The bar is added first, then the content with height 0 and weight 1, so the content
        // fills the height the bar leaves. Example: a 1920 px window with a 168 px bar gives the
        // content 1752 px.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView(root);
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
    }

    /**
     * Depth-first search of the whole tree that stops at the first Toolbar or AppBarLayout at any
     * depth.
     */
    private static boolean hasOwnBar(View view) {
        if (view instanceof Toolbar || view instanceof AppBarLayout) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasOwnBar(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The screen's navigation bar, null when it has none. */
    public BaseToolbar getBaseActionBar() {
        return mBaseToolbar;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Null on screens with their own bar unless the screen set mBaseToolbar itself.
        if (mBaseToolbar != null) {
            mBaseToolbar.setTitle(title);
        }
    }

    public void setSubtitle(CharSequence subtitle) {
        // On wrapped screens this is the BaseToolbar's Toolbar; it is null where the screen set no
        // support action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subtitle);
        }
    }

    public void setSubtitle(int resId) {
        setSubtitle(getString(resId));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        long now = SystemClock.elapsedRealtime();
        // Same filter as BaseFragment, with its own timer. A dropped click returns true, so it is
        // not passed on to the fragments.
        if (mLastMenuClickTime != 0 && now - mLastMenuClickTime < MENU_CLICK_INTERVAL_MS) {
            return true;
        }
        mLastMenuClickTime = now;
        return onOptionsItemMildSelected(item);
    }

    /** A menu item click that did not follow another within a short interval; home goes back. */
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // home is the up arrow that BaseToolbar turns on.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showProgress() {
        showProgress(null);
    }

    /** A modal progress dialog with the message; replaces the message if already shown. */
    public void showProgress(String message) {
        // A finishing activity gets no dialog, because its window is going away.
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            // Neither back nor an outside touch closes it; only hideProgress or onDestroy does.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(message);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public boolean isProgressShowing() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }

    /** Sends a request built by RestRequestBase.call(), tagged with this screen. */
    public void executeRequest(Request<?> request) {
        RestRequestManager.addRequest(request, this);
    }

    public void showTopTip(String text) {
        TopTip.show(this, text, false);
    }

    public void showTopTip(int resId) {
        showTopTip(getString(resId));
    }

    public void showWarningTopTip(String text) {
        TopTip.show(this, text, true);
    }

    public void showWarningTopTip(int resId) {
        showWarningTopTip(getString(resId));
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window is destroyed; otherwise the framework reports
        // a leaked window.
        hideProgress();
        super.onDestroy();
    }
}
