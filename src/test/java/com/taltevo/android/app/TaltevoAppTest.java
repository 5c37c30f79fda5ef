/*
 * Boots the app under Robolectric and checks the application object and its static context.
 */
package com.taltevo.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaltevoAppTest {
    @Test
    public void applicationStartsAndHoldsItsContext() {
        // Robolectric picks TestTaltevoApp, the Test-prefixed class in the same package, and the
        // check still passes because that class extends TaltevoApp.
        assertTrue(RuntimeEnvironment.getApplication() instanceof TaltevoApp);
        assertEquals("com.taltevo.android", TaltevoApp.getContext().getPackageName());
    }
}
