package com.taltevo.android.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.ads.PosterAdsActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.forum.bulletin.BulletinDetailActivity;
import com.taltevo.android.group.ClubTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Pops the oldest intent started on the application that has not been read yet; null when none
     * is queued.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void activityRouteStartsItsActivityWithTypedExtras() {
        // Each query value is read with a typed getter, so a value stored under the wrong type
        // would return the getter's default: timeout as int 5, supportSkip as boolean, action as
        // byte 2 and title as a String.
        assertTrue(Router.open(app, "zl://internal/ads/poster?timeout=5&supportSkip=true&action=2&title=Hi"));
        Intent intent = next();
        assertEquals(PosterAdsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("timeout", 0));
        assertTrue(intent.getBooleanExtra("supportSkip", false));
        assertEquals(2, intent.getByteExtra("action", (byte) 0));
        assertEquals("Hi", intent.getStringExtra("title"));
    }

    @Test
    public void valueThatDoesNotParseStaysAString() {
        // timeout=soon is not a number, so it is put as a String extra; reading it with
        // getIntExtra would give the default.
        Router.open(app, "zl://internal/ads/video?timeout=soon");
        assertEquals("soon", next().getStringExtra("timeout"));
    }

    @Test
    public void invokerRouteRunsItsInvoker() {
        // This route goes through an invoker, which still ends in a started activity.
        assertTrue(Router.open(app, "zl://bulletin/detail?bulletinId=7"));
        Intent intent = next();
        assertEquals(BulletinDetailActivity.class.getName(), intent.getComponent().getClassName());
        // bulletinId=7 arrives as a long, so it is compared with 7L.
        assertEquals(7L, intent.getLongExtra("bulletinId", 0));
    }

    @Test
    public void pathRegisteredTwiceUsesTheFirstEntry() {
        // "browser/i": invoker first (opens the url), WebViewFragment second.
        Router.open(app, "zl://browser/i?url=https%3A%2F%2Fexample.com%2Fa");
        Intent intent = next();
        // The invoker passes the URL-decoded url to an ACTION_VIEW intent, so %3A and %2F come
        // back as : and /.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/a", intent.getDataString());
    }

    @Test
    public void fragmentRouteStartsFragmentLaunchWithTheFragment() {
        // "group/index": ClubTabFragment first, invoker second.
        assertTrue(Router.open(app, "zl://group/index?isGuild=1&key_index=true"));
        Intent intent = next();
        assertEquals(FragmentLaunch.class.getName(), intent.getComponent().getClassName());
        // FragmentLaunch receives the fragment's class name and a Bundle built from the query,
        // where isGuild=1 becomes an int and key_index=true becomes a boolean.
        assertEquals(ClubTabFragment.class.getName(), intent.getStringExtra(FragmentLaunch.EXTRA_FRAGMENT_NAME));
        Bundle args = intent.getBundleExtra(FragmentLaunch.EXTRA_FRAGMENT_ARGS);
        assertEquals(1, args.getInt("isGuild"));
        assertTrue(args.getBoolean("key_index"));
    }

    @Test
    public void unknownPathOpensNothing() {
        assertFalse(Router.open(app, "zl://no/such-route?id=1"));
        // With no matching route nothing is started, so the queue is empty.
        assertNull(next());
    }
}
