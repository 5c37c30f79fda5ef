package com.taltevo.android.app;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;

/**
 * The app as the tests start it. ViewModelProvider keeps the first Application it is given in a
 * static factory, and each Robolectric test has an Application of its own, so each test starts
 * with none kept.
 */
public class TestTaltevoApp extends TaltevoApp {
    @Override
    public void onCreate() {
        try {
            // A private library field looked up by name; if it is renamed, this throws and startup
            // fails loudly.
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            // Static field, so the target is null; setting null drops the factory kept from an
            // earlier test.
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Cleared before super.onCreate, so anything created there gets a factory bound to this
        // Application.
        super.onCreate();
    }
}
