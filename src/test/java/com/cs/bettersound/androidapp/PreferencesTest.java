/*
 * Tests Preferences against Robolectric's application context: a counter that increments, an ad
 * flag that defaults to true, and two integer lists that are written and read back.
 */
package com.cs.bettersound.androidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    /**
     * JUnit builds a new instance per test and each test starts with empty storage, so the counter
     * begins at 0 and the flag at its default.
     */
    private final Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());

    @Test
    public void appCountGoesUpByOnePerCall() {
        preferences.incrementAppCount();
        preferences.incrementAppCount();
        assertEquals(2, preferences.getAppCount());
    }

    @Test
    public void adFlagReadsTrueUntilSet() {
        assertTrue(preferences.getAdEnable());
        preferences.setAdEnable(false);
        assertFalse(preferences.getAdEnable());
    }

    @Test
    public void listsReadBackAsWrittenAndAtTheirNewSize() {
        preferences.setTimeDelay(new ArrayList<>(Arrays.asList(5, 6, 7)));
        preferences.setTransEffect(new ArrayList<>(Arrays.asList(1, 2)));
        assertEquals(Arrays.asList(5, 6, 7), preferences.getTimeDelay());
        assertEquals(Arrays.asList(1, 2), preferences.getTransEffect());

        // Writing shorter lists over longer ones and reading back only the new elements shows that
        // a write replaces the whole list, with no old trailing entries left behind.
        preferences.setTimeDelay(new ArrayList<>(Arrays.asList(8)));
        preferences.setTransEffect(new ArrayList<>(Arrays.asList(9)));
        assertEquals(Arrays.asList(8), preferences.getTimeDelay());
        assertEquals(Arrays.asList(9), preferences.getTransEffect());
    }
}
