/*
 * Base for the admin tests. Before each test it stores organization 2001 in the workbench
 * preferences, and it provides waitUntil, which advances the main looper and real time together
 * until a condition holds.
 */
package com.taltevo.android.vendor.module.aclink.admin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.taltevo.android.vendor.module.aclink.AclinkServerTest;

import org.junit.Before;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The aclink server stand-in with the admin signed in: user 10001 of organization 2001. */
public abstract class AdminServerTest extends AclinkServerTest {

    @Before
    public void chooseOrganization() {
        // commit() writes synchronously, so the id is stored before any activity built later in
        // the test reads it.
        context.getSharedPreferences("workbench", Context.MODE_PRIVATE).edit().putLong("org_id", 2001L).commit();
    }

    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 500 rounds. Each round idles the main looper for 10 ms of virtual time, so
        // posted callbacks run, and sleeps 10 ms of real time, so background threads progress.
        // That gives about five seconds before the final assertion fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
