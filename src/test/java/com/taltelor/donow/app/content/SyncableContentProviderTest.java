/*
 * Drives the content provider through a ContentResolver. It checks the URI format, the change
 * notification sent when a task is saved, a plain task query, a per-day grouped query, and a
 * bucket query with a counting subquery. It also checks that results follow the
 * "sync_display_account" preference: with none set, only tasks without an account are seen, and
 * once it is set, only that account's tasks.
 */
package com.taltelor.donow.app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.taltelor.donow.app.AppHost;
import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.model.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SyncableContentProviderTest {
    /**
     * Saves a completed one-minute task in the given bucket with a fixed end time. A null account
     * makes it a local task.
     */
    private static void done(Bucket bucket, String name, long end, String account) {
        Task task = new Task(name, 60000);
        task.bucket = bucket;
        task.status = Task.STATUS_COMPLETED;
        task.time_end = new Date(end);
        task.cloud_account = account;
        task.saveModel();
    }

    @Test
    public void answersTaskUrisForTheShownAccountAndNotifiesOnSave() {
        AppHost.startProvider();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri tasks = SyncableContentProvider.createUri(Task.class, null);
        // A null id yields the collection URI under the provider's authority.
        assertEquals("content://" + AppHost.AUTHORITY + "/tasks", tasks.toString());

        final List<Uri> changed = new ArrayList<Uri>();
        // Descendants are included so that per-item URIs with ids are reported. With a null
        // handler, onChange runs on the thread that sends the notification.
        resolver.registerContentObserver(tasks, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                changed.add(uri);
            }
        });

        Bucket cleared = new Bucket("Completed", Bucket.TYPE_CLEARED);
        cleared.saveModel();
        // A day is 86400000 ms. Tasks a and b end on day 10, and c ends at the start of day 11. d
        // also ends on day 11 but belongs to an account.
        long day = 24L * 3600 * 1000;
        done(cleared, "a", 10 * day + 1000, null);
        done(cleared, "b", 10 * day + 2000, null);
        done(cleared, "c", 11 * day, null);
        done(cleared, "d", 11 * day, "me@example.com");
        // Ids 1 to 4 match the four saves because each test starts on an empty database.
        for (long id = 1; id <= 4; id++) {
            assertTrue(changed.contains(SyncableContentProvider.createUri(Task.class, id)));
        }

        // Three rows come back because d, which carries an account, is filtered out even though it
        // matches the selection.
        Cursor local = resolver.query(tasks, new String[]{"_id", "name"}, "status = ?", new String[]{"3"}, "name");
        assertEquals(3, local.getCount());
        local.close();

        // Per day, for the displayed account only.
        Cursor days = resolver.query(SyncableContentProvider.createCustomUri(Task.class, SyncableContentProvider.URI_TIME_END),
                new String[]{"Count(_id) as task_count"}, null, null, "time_end ASC");
        // Grouping by day gives two rows. Sorted by ascending time_end, day 10 comes first with a
        // and b, so its count is 2. Day 11 counts only c.
        assertEquals(2, days.getCount());
        days.moveToFirst();
        assertEquals(2, days.getInt(0));
        days.close();

        // A loader asks again with the same projection array; each time counts the shown account.
        String[] count = {"(select Count(Tasks._id) from Tasks where Tasks.bucket=Buckets._id) as task_count"};
        String[] clearedId = {String.valueOf(cleared.getId())};
        Uri buckets = SyncableContentProvider.createUri(Bucket.class, null);
        // With no display account set, the subquery counts the three local tasks. After the
        // preference is set, the same projection counts only d.
        Cursor counted = resolver.query(buckets, count, "Buckets._id = ?", clearedId, null);
        counted.moveToFirst();
        assertEquals(3, counted.getInt(0));
        counted.close();

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("sync_display_account", "me@example.com").commit();
        counted = resolver.query(buckets, count, "Buckets._id = ?", clearedId, null);
        counted.moveToFirst();
        assertEquals(1, counted.getInt(0));
        counted.close();
        Cursor mine = resolver.query(tasks, new String[]{"name"}, null, null, null);
        assertEquals(1, mine.getCount());
        mine.moveToFirst();
        assertEquals("d", mine.getString(0));
        mine.close();
        // A URI ending in a task id reports an item MIME type, not a directory type.
        assertTrue(resolver.getType(Uri.withAppendedPath(tasks, "1")).contains("item"));
    }
}
