/*
 * Checks that FragmentLaunch creates a fragment from its class name and hosts it in
 * R.id.fragment_launch_container. The arguments may come as a Bundle through newIntent or as plain
 * intent extras.
 */
package com.taltevo.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.taltevo.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentLaunchTest {

    /**
     * Shows its "key" argument as text and passes mActionBarTitle to setTitle, so the tests can
     * read back both what arrived and the title.
     */
    public static class ProbeFragment extends BaseFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            // This would throw if FragmentLaunch left the arguments unset, so both tests also
            // check that arguments are set.
            view.setText(getArguments().getString("key"));
            setTitle(mActionBarTitle);
            return view;
        }
    }

    /**
     * setup() runs the activity to the resumed state, so the fragment's view exists when the test
     * reads it.
     */
    private Fragment start(Intent intent) {
        FragmentLaunch activity = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_launch_container);
    }

    @Test
    public void hostsTheFragmentWithItsArguments() {
        Bundle args = new Bundle();
        args.putString("key", "value");
        // displayName is the argument the title assertion expects to see as the activity title.
        args.putString("displayName", "Probe");
        Intent intent = FragmentLaunch.newIntent(RuntimeEnvironment.getApplication(),
                ProbeFragment.class.getName(), args);

        Fragment fragment = start(intent);

        assertTrue(fragment instanceof ProbeFragment);
        assertEquals("value", ((TextView) fragment.requireView()).getText().toString());
        // Expects displayName to reach mActionBarTitle and then the activity title.
        assertEquals("Probe", fragment.requireActivity().getTitle().toString());
        assertNotNull(((BaseFragment) fragment).getBaseActionBar());
    }

    @Test
    public void takesPlainExtrasAsArgumentsLikeARouter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentLaunch.class);
        intent.putExtra(FragmentLaunch.EXTRA_FRAGMENT_NAME, ProbeFragment.class.getName());
        // A plain extra, not a Bundle, still arrives as the fragment's "key" argument.
        intent.putExtra("key", "plain");

        Fragment fragment = start(intent);

        assertEquals("plain", ((TextView) fragment.requireView()).getText().toString());
    }
}
