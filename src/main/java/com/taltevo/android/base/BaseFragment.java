/*
 * Gives fragments that extend it helpers that reach their host activity. Title calls go to any
 * host activity, while navigation bar and progress calls work only when the host is a
 * BaseFragmentActivity and otherwise return null or do nothing. Menu clicks enter the final
 * onOptionsItemSelected, which drops a click coming less than 500 ms after the last accepted one
 * and passes the rest to onOptionsItemMildSelected, the method subclasses override. The title
 * argument is read once in onCreate, so arguments must be set before the fragment is created.
 */
package com.taltevo.android.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.sdk.widget.TopTip;

/**
 * Base of the app's fragments. Title, navigation bar, progress dialog and top tips go through the
 * host {@link BaseFragmentActivity}; menu clicks are filtered against quick repeats
 * ({@link #onOptionsItemMildSelected}). The "displayName" argument is kept as mActionBarTitle.
 */
public class BaseFragment extends Fragment {
    private static final long MENU_CLICK_INTERVAL_MS = 500;

    protected String mActionBarTitle;
    private long mLastMenuClickTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework does not pass menu clicks to this fragment, so the click
        // filter below would never run.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // get() and toString() take any value type under the key, such as a String or a
            // number; a missing key leaves the title null.
            Object title = getArguments().get(BaseFragmentActivity.KEY_DISPLAY_NAME);
            mActionBarTitle = title == null ? null : title.toString();
        }
    }

    /**
     * Null while detached or under another kind of activity, so each helper that uses it does
     * nothing then.
     */
    private BaseFragmentActivity baseActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseFragmentActivity ? (BaseFragmentActivity) activity : null;
    }

    public CharSequence getTitle() {
        return getActivity() == null ? null : getActivity().getTitle();
    }

    public void setTitle(CharSequence title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    public void setTitle(int resId) {
        setTitle(getString(resId));
    }

    /** The host activity's navigation bar, null when it has none. */
    public BaseToolbar getBaseActionBar() {
        BaseFragmentActivity activity = baseActivity();
        return activity == null ? null : activity.getBaseActionBar();
    }

    public ActionBar getSupportActionBar() {
        FragmentActivity activity = getActivity();
        return activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
    }

    public void setActionBarBackgroundColor(int color) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        long now = SystemClock.elapsedRealtime();
        // A zero time means no click has been accepted yet. Example: clicks at 10,000 and 10,300
        // ms of elapsedRealtime are 300 ms apart, under 500, so the second is reported handled and
        // dropped; one at 10,600 passes. Dropped clicks do not move the timer.
        if (mLastMenuClickTime != 0 && now - mLastMenuClickTime < MENU_CLICK_INTERVAL_MS) {
            return true;
        }
        mLastMenuClickTime = now;
        return onOptionsItemMildSelected(item);
    }

    /** A menu item click that did not follow another within a short interval. */
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Fragment's default returns false, so the click goes on to other handlers.
        return super.onOptionsItemSelected(item);
    }

    public void showProgress(String message) {
        BaseFragmentActivity activity = baseActivity();
        if (activity != null) {
            activity.showProgress(message);
        }
    }

    public void showProgress() {
        showProgress(null);
    }

    public void hideProgress() {
        BaseFragmentActivity activity = baseActivity();
        if (activity != null) {
            activity.hideProgress();
        }
    }

    public void showTopTip(String text) {
        TopTip.show(getActivity(), text, false);
    }

    public void showTopTip(int resId) {
        showTopTip(getString(resId));
    }

    public void showWarningTopTip(String text) {
        TopTip.show(getActivity(), text, true);
    }

    public void showWarningTopTip(int resId) {
        showWarningTopTip(getString(resId));
    }
}
