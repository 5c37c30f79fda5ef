package com.taltevo.android.vendor.module.aclink.admin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** A fresh server stand-in per test, and the admin signed in: user 10001 of organization 2001. */
public abstract class AdminServerTest {
    protected StubServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        context = RuntimeEnvironment.getApplication();
        Preferences.setServerBase(context, server.getBaseUrl());
        Preferences.setToken(context, "demo-token");
        context.getSharedPreferences("workbench", Context.MODE_PRIVATE).edit().putLong("org_id", 2001L).commit();
        context.getSharedPreferences("local_preferences", Context.MODE_PRIVATE).edit().putLong("uid", 10001L).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
