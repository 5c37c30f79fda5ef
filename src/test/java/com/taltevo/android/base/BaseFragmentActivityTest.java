/*
 * Drives a minimal BaseFragmentActivity subclass through Robolectric to check the toolbar, title,
 * subtitle, top tip and progress helpers, and that the home item finishes the activity. Each test
 * builds its own activity with setup(), which runs it through create, start and resume.
 */
package com.taltevo.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.taltevo.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentActivityTest {

    /**
     * The smallest subclass, which sets its content after super.onCreate. The toolbar assertions
     * below expect R.id.base_toolbar to stay findable after setContentView.
     */
    public static class PlainActivity extends BaseFragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new TextView(this));
        }
    }

    @Test
    public void startsWithToolbarTitleAndTips() {
        // The displayName extra is the text the title assertion below expects to see.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlainActivity.class)
                .putExtra("displayName", "My screen");
        PlainActivity activity = Robolectric.buildActivity(PlainActivity.class, intent).setup().get();

        assertNotNull(activity.getBaseActionBar());
        assertEquals(activity.getBaseActionBar().getToolbar(), activity.findViewById(R.id.base_toolbar));
        assertEquals("My screen", activity.getSupportActionBar().getTitle().toString());

        activity.setSubtitle("sub");
        assertEquals("sub", activity.getSupportActionBar().getSubtitle().toString());

        activity.showWarningTopTip("careful");
        assertEquals("careful", ((TextView) activity.findViewById(R.id.top_tip)).getText().toString());
        // TopTip is dismissed through a static call, and the next line expects the tip view to be
        // gone from the activity.
        com.taltevo.android.sdk.widget.TopTip.dismiss();
        assertNull(activity.findViewById(R.id.top_tip));

        activity.showProgress("wait");
        assertTrue(activity.isProgressShowing());
        activity.hideProgress();
        assertTrue(!activity.isProgressShowing());
    }

    @Test
    public void homeMenuItemFinishes() {
        ActivityController<PlainActivity> controller = Robolectric.buildActivity(PlainActivity.class).setup();
        // A fake menu item with android.R.id.home stands for the toolbar's Up button.
        MenuItem home = new RoboMenuItem(android.R.id.home);

        // true means the base handled the item, and isFinishing shows that it called finish.
        assertTrue(controller.get().onOptionsItemSelected(home));
        assertTrue(controller.get().isFinishing());
    }
}
