package com.taltelor.donow.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.activeandroid.Cache;
import com.activeandroid.TableInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DoNowTest {
    @Test
    public void startsFromTheManifestAndKeepsStoredSettings() {
        DoNow app = (DoNow) RuntimeEnvironment.getApplication();

        // The database is open, with a table for each model the manifest names.
        Set<String> tables = new HashSet<String>();
        for (TableInfo info : Cache.getTableInfos()) {
            tables.add(info.getTableName());
        }
        assertEquals(new HashSet<String>(java.util.Arrays.asList("Buckets", "Tasks")), tables);
        assertTrue(Cache.openDatabase().isOpen());

        // The first start writes the defaults of pref_general.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals("0", prefs.getString("countdown_interval", null));
        assertEquals("300000", prefs.getString("snooze_duration", null));
        assertTrue(prefs.getBoolean("clear_on_complete", false));

        // A later start keeps what the user stored.
        prefs.edit().putString("countdown_interval", "10000").commit();
        app.onCreate();
        assertEquals("10000", prefs.getString("countdown_interval", null));

        // The rewards session object is handed the app's key and secret.
        me.kiip.a.a kiip = me.kiip.a.a.a();
        assertNotNull(kiip);
        assertEquals(app.getString(R.string.kiip_key), kiip.getAppKey());
        assertEquals(app.getString(R.string.kiip_secret), kiip.getAppSecret());
    }
}
