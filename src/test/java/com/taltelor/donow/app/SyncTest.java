/*
 * Runs the task sync against a local TasksServer started for each test. launch() adds a
 * "com.google" account with automatic sync to the shadow AccountManager and points
 * "tasks_root_url" at the server, all before MainActivity is built. Tests choose the account in
 * the drawer or run syncs through AppHost.runSync with extras bundles, then compare local Task
 * rows, the server's JSON lists, SyncResult stats and per-account timestamp preferences.
 * stopServer stops the server after each test.
 */
package com.taltelor.donow.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.SyncResult;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import com.google.api.client.util.DateTime;
import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.model.Task;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import tasksserver.TasksServer;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    private static final String EMAIL = "me@example.com";
    private final Account account = new Account(EMAIL, "com.google");
    private TasksServer server;
    private MainActivity main;

    @Before
    public void launch() throws Exception {
        AppHost.start();
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(account);
        ContentResolver.setSyncAutomatically(account, AppHost.AUTHORITY, true);
        server = new TasksServer().start();
        // Written before the activity is built, so anything the activity starts already sees the
        // local server's URL.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("tasks_root_url", server.getRootUrl()).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theAccountIsChosenInTheDrawerAndLocalTasksAreLinkedToIt() {
        Task local = new Task("mail", 60000);
        local.bucket = Bucket.getByType(Bucket.TYPE_PLANNED);
        local.saveModel();
        Spinner accounts = (Spinner) main.findViewById(R.id.nav_account_name);
        // With one account on the device, the spinner holds two entries; getPosition finds the
        // account's index by its name.
        assertEquals(2, accounts.getAdapter().getCount());
        int position = ((android.widget.ArrayAdapter<String>) accounts.getAdapter()).getPosition(EMAIL);
        accounts.setSelection(position);
        AppHost.settle();
        assertEquals(EMAIL, PreferenceManager.getDefaultSharedPreferences(main).getString("sync_display_account", null));

        main.getFragmentManager().executePendingTransactions();
        // Choosing an account while an unlinked local task exists opens
        // "LinkTaskSyncAccountDialog"; confirming it sets the task's cloud_account.
        DialogFragment link = (DialogFragment) main.getFragmentManager().findFragmentByTag("LinkTaskSyncAccountDialog");
        ((AlertDialog) link.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.runServices();
        assertEquals(EMAIL, Task.load(Task.class, local.getId()).cloud_account);
    }

    @Test
    public void aSyncUploadsDownloadsAndDeletesBothWays() throws Exception {
        Task mine = new Task("write", 25 * 60000);
        mine.bucket = Bucket.getByType(Bucket.TYPE_UNPLANNED);
        mine.cloud_account = EMAIL;
        mine.saveModel();
        Task second = new Task("read", 60000);
        second.bucket = Bucket.getByType(Bucket.TYPE_UNPLANNED);
        second.cloud_account = EMAIL;
        // Completed, with no end time recorded.
        second.status = Task.STATUS_COMPLETED;
        second.saveModel();
        server.put(TasksServer.DEFAULT_LIST, new JSONObject().put("title", "call").put("status", "needsAction")
                .put("due", new DateTime(System.currentTimeMillis()).toStringRfc3339()));

        SyncResult result = AppHost.runSync(account, new Bundle());
        AppHost.runServices();
        assertEquals(0, result.stats.numIoExceptions);
        List<JSONObject> cloud = server.tasks(TasksServer.DEFAULT_LIST);
        // The server task that was put first stays at index 0, and the two uploads take indexes 1
        // and 2 in either order, so each one is matched by its stored cloud_id.
        assertEquals(3, cloud.size());
        int uploaded = 0;
        for (Task local : new Task[] {mine, second}) {
            String cloudId = Task.load(Task.class, local.getId()).cloud_id;
            int index = cloudId.equals(cloud.get(1).getString("id")) ? 1 : 2;
            JSONObject task = cloud.get(index);
            assertEquals(local.name, task.getString("title"));
            // The notes must carry the sync string of a task with the same duration; the name "x"
            // keeps only the duration part relevant.
            assertTrue(task.getString("notes").contains(new Task("x", local.duration).toSyncString()));
            assertEquals(local == second ? "completed" : "needsAction", task.getString("status"));
            if (local == mine) uploaded = index;
        }
        // The server task "call" comes down into the planned bucket under this account, and the
        // cloud timestamp is stored as email + "_SyncTimestampCloud".
        Task downloaded = Bucket.getByType(Bucket.TYPE_PLANNED).tasks(EMAIL).get(0);
        assertEquals("call", downloaded.name);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getLong(EMAIL + "_SyncTimestampCloud", 0) > 0);

        // Deleting here deletes there, and a task deleted there is deleted here.
        Task.load(Task.class, mine.getId()).deleteModel();
        Bundle delete = new Bundle();
        delete.putBoolean(ContentResolver.SYNC_EXTRAS_UPLOAD, true);
        // An upload sync with these delete extras marks the server entry deleted, and it stays at
        // the same index.
        delete.putString("TaskSyncAdapter.extras.EXTRA_DELETE_CLOUD_TASK", cloud.get(uploaded).getString("id"));
        delete.putString("TaskSyncAdapter.extras.EXTRA_DELETE_CLOUD_TASK_LIST", "@default");
        AppHost.runSync(account, delete);
        assertTrue(server.tasks(TasksServer.DEFAULT_LIST).get(uploaded).optBoolean("deleted"));

        // Index 0 holds "call", the task downloaded earlier; it is put back marked deleted, and
        // the short sleep leaves a few milliseconds between that edit and the next sync.
        server.put(TasksServer.DEFAULT_LIST, server.tasks(TasksServer.DEFAULT_LIST).get(0).put("deleted", true));
        Thread.sleep(5);
        AppHost.runSync(account, new Bundle());
        AppHost.runServices();
        assertNull(Task.load(Task.class, downloaded.getId()));
    }

    @Test
    public void aLinkedTaskIsKeptWhenTheServerCannotBeReached() throws Exception {
        Task linked = new Task("write", 60000);
        linked.bucket = Bucket.getByType(Bucket.TYPE_UNPLANNED);
        linked.cloud_account = EMAIL;
        linked.cloud_id = "t1";
        linked.cloud_list_id = TasksServer.DEFAULT_LIST;
        linked.saveModel();
        // The server is stopped before the upload: exactly one IO exception, the linked task kept
        // unchanged, and no local timestamp stored (0 is the default when it is absent).
        server.stop();
        Bundle upload = new Bundle();
        upload.putBoolean(ContentResolver.SYNC_EXTRAS_UPLOAD, true);
        SyncResult result = AppHost.runSync(account, upload);
        AppHost.runServices();
        assertEquals(1, result.stats.numIoExceptions);
        assertEquals("write", Task.load(Task.class, linked.getId()).name);
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(main).getLong(EMAIL + "_SyncTimestampLocal", 0));
    }

    @Test
    public void anAccountWithoutATokenEndsInTheAuthErrorPath() throws Exception {
        // This account was never added to the AccountManager; the sync must record an auth or IO
        // error and send nothing to the server.
        SyncResult result = AppHost.runSync(new Account("stranger@example.com", "com.google"), new Bundle());
        assertTrue(result.stats.numAuthExceptions > 0 || result.stats.numIoExceptions > 0);
        assertTrue(server.tasks(TasksServer.DEFAULT_LIST).isEmpty());
    }

    @Test
    public void syncIsRequestedForTheStoredAccountsAndPeriodicSyncFollowsTheScreen() {
        AppHost.bindBilling(new PaidBilling("pro"));
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("sync_display_account", EMAIL).commit();
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.settle();
        // With pro owned and a display account set, the new activity registers two periodic syncs
        // for the account.
        assertEquals(2, ContentResolver.getPeriodicSyncs(account, AppHost.AUTHORITY).size());

        controller.get().findViewById(R.id.drawer_btn_sync).performClick();
        // The drawer's sync button adds exactly one sync request.
        assertEquals(1, org.robolectric.shadows.ShadowContentResolver.getStatus(account, AppHost.AUTHORITY).syncRequests);

        controller.pause().stop();
        // Stopping the activity removes every periodic sync it registered.
        assertTrue(ContentResolver.getPeriodicSyncs(account, AppHost.AUTHORITY).isEmpty());
    }
}
