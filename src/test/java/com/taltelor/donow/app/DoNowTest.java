package com.taltelor.donow.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.activeandroid.Cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoNowTest {
    @Test
    public void startsFromTheManifest() {
        DoNow app = (DoNow) RuntimeEnvironment.getApplication();
        assertTrue(Cache.isInitialized());
        assertNotNull(Cache.openDatabase());
        assertEquals("0", PreferenceManager.getDefaultSharedPreferences(app).getString("countdown_interval", null));
        assertNotNull(me.kiip.a.a.a());
    }
}
