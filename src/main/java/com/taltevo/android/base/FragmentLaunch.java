/*
 * Opens one fragment on a screen of its own. launch or newIntent put the class name and an
 * optional argument bundle into an Intent for this activity, and onCreate rebuilds the fragment
 * from them. The container goes through BaseFragmentActivity.setContentView, so the fragment sits
 * under a BaseToolbar titled from the displayName extra.
 */
package com.taltevo.android.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;

/**
 * Hosts one Fragment given by class name, with its arguments: the bundle under
 * {@link #EXTRA_FRAGMENT_ARGS}, or else all the Intent's plain extras (as a router passes them,
 * the class name among them under {@link #EXTRA_FRAGMENT_NAME}).
 */
public class FragmentLaunch extends BaseFragmentActivity {
    public static final String EXTRA_FRAGMENT_NAME = "fragmentName";
    public static final String EXTRA_FRAGMENT_ARGS = "fragmentArgs";

    public static Intent newIntent(Context context, String fragmentClassName, Bundle args) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra(EXTRA_FRAGMENT_NAME, fragmentClassName);
        if (args != null) {
            intent.putExtra(EXTRA_FRAGMENT_ARGS, args);
        }
        return intent;
    }

    public static void launch(Context context, String fragmentClassName, Bundle args) {
        Intent intent = newIntent(context, fragmentClassName, args);
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a non-Activity context, such as the application, requires
            // a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fixed id lets the FragmentManager put a restored fragment back into this container.
        container.setId(R.id.fragment_launch_container);
        setContentView(container);
        // After recreation the fragment is restored already, and adding it again would stack a
        // second copy.
        if (savedInstanceState != null) {
            return; // the FragmentManager restores the fragment
        }
        Bundle extras = getIntent().getExtras();
        String name = extras == null ? null : extras.getString(EXTRA_FRAGMENT_NAME);
        if (name == null) {
            finish();
            return;
        }
        Bundle args = extras.getBundle(EXTRA_FRAGMENT_ARGS);
        if (args == null) {
            // This is a copy, so the Intent keeps its name extra. Example: extras {fragmentName,
            // displayName: "Bills", id: 7} give the fragment {displayName: "Bills", id: 7}, and
            // BaseFragment reads its title from them.
            args = new Bundle(extras);
            args.remove(EXTRA_FRAGMENT_NAME);
        }
        // The class must be one the class loader finds, with a public no-argument constructor.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), name);
        fragment.setArguments(args);
        // commitNow attaches the fragment before onCreate returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_launch_container, fragment)
                .commitNow();
    }
}
