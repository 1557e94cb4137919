/*
 * Checks how MainActivity's start fills RemoteConfigManager: defaults come from XML picked under
 * the mcc999 qualifier, and a value given through the system property named by a_2.SOURCE_PROPERTY
 * wins once activated. start() builds the activity with a FragmentFactory that lets only
 * NavHostFragment be real, so no screen's own code runs during these checks. tearDown clears the
 * property, so a later test starts with no fetched values.
 */
package com.telrorio.dailyhoroscopesseven;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.remoteconfig.internal.a_2;

import i6.RemoteConfigManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityRemoteConfigTest extends AppTest {
    @After
    public void tearDown() {
        System.clearProperty(a_2.SOURCE_PROPERTY);
    }

    /** Runs MainActivity's start; the screens stay out: every fragment but the nav host is a blank one. */
    private static RemoteConfigManager start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The factory must be set before setup(), because setup is what creates the activity's
        // fragments.
        controller.get().getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                // Only the nav host is built by the default factory; every other class name gets a
                // blank Fragment.
                return className.equals(NavHostFragment.class.getName())
                        ? super.instantiate(classLoader, className) : new Fragment();
            }
        });
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return RemoteConfigManager.getInstance();
    }

    @Test
    @Config(qualifiers = "mcc999")
    public void defaultsComeFromTheXmlAndEntriesWithoutKeyOrValueAreSkipped() {
        RemoteConfigManager config = start();
        assertEquals("new", config.getString("design_variant"));
        assertEquals("hello", config.getString("greeting"));
        // The entry without a value was skipped, so the key reads as an empty string.
        assertEquals("", config.getString("no_value"));
        assertEquals(3600L, config.fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", 0));
    }

    @Test
    public void aFetchedValueWinsAfterActivation() {
        // The property holds a JSON object and must be set before start(), since the value is read
        // during the activity's start.
        System.setProperty(a_2.SOURCE_PROPERTY, "{\"design_variant\": \"old\"}");
        assertEquals("old", start().getString("design_variant"));
    }
}
