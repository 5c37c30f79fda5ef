/*
 * Shared setup for tests that talk to a StubServer. Before each test a server is started, its base
 * URL and a token are stored in Preferences, and uid is written to local_preferences. After each
 * test the server is stopped. await polls a condition while draining the main looper, and
 * progressMessage reads the UiProgress text.
 */
package com.taltevo.android.vendor.module.aclink;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Base of the aclink tests: a fresh server stand-in, user 10001 signed in. */
public abstract class AclinkServerTest {
    protected StubServer server;
    protected Context context;

    @Before
    public void signIn() throws Exception {
        server = StubServer.start(0);
        context = RuntimeEnvironment.getApplication();
        Preferences.setServerBase(context, server.getBaseUrl());
        Preferences.setToken(context, "demo-token");
        // commit writes synchronously, so the uid is in place before the test's first request.
        context.getSharedPreferences("local_preferences", 0).edit().putLong("uid", 10001L).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // The loop runs at most 1000 rounds of an idle and a 10 ms sleep, about ten seconds.
        // Idling lets responses posted to the main thread be handled.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if the condition still does not hold when the rounds run out.
        assertTrue(condition.getAsBoolean());
    }

    /** The message UiProgress shows, null while it shows nothing. */
    protected static String progressMessage(View root) {
        TextView message = root.findViewById(com.taltevo.android.R.id.ui_progress_message);
        // isShown is false when the view or any ancestor is not visible, so a hidden progress
        // layout yields null.
        return message.isShown() ? message.getText().toString() : null;
    }
}
