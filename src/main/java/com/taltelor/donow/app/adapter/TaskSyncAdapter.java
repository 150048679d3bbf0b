/*
 * Syncs app tasks for one account with the Google Tasks service. `onPerformSync` builds an
 * authenticated `Tasks` client. It then either deletes a single cloud task named in the sync
 * extras, or calls `onServiceConnected`. That method pairs unsynced local tasks with cloud tasks
 * changed since the last run in a map of `TaskSyncHelper` entries, fills in missing halves, and
 * has each entry sync itself. Per-account timestamps in the default shared preferences bound each
 * run and advance only after a run succeeds. Static helpers schedule or cancel periodic syncs and
 * request an expedited delete.
 */
package com.taltelor.donow.app.adapter;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.activeandroid.query.Select;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.UserRecoverableNotifiedException;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.HttpStatusCodes;
import com.google.api.client.util.DateTime;
import com.google.api.services.tasks.Tasks;
import com.google.api.services.tasks.model.TaskList;
import com.google.api.services.tasks.model.TaskLists;
import com.taltelor.donow.app.R;
import com.taltelor.donow.app.fragment.SettingsFragment;
import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.model.Task;
import com.taltelor.donow.app.utility.AccountUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TaskSyncAdapter extends AbstractThreadedSyncAdapter {

    /**
     * OAuth scope passed as a singleton set to the credential, and prefixed with `oauth2:` when
     * `fetchToken` asks for a token directly.
     */
    private static final String SCOPE = "https://www.googleapis.com/auth/tasks";

    private static final String TAG = "TaskSyncAdapter";

    /**
     * Extras keys that carry a deleted task's cloud ID and list ID from `syncDeletedtask` to
     * `onPerformSync`.
     */
    private static final String EXTRA_DELETE_CLOUD_TASK = "TaskSyncAdapter.extras.EXTRA_DELETE_CLOUD_TASK";
    private static final String EXTRA_DELETE_CLOUD_TASK_LIST = "TaskSyncAdapter.extras.EXTRA_DELETE_CLOUD_TASK_LIST";

    /**
     * Preference key suffixes, stored as the account name, then `_`, then the suffix. Upload-only
     * runs use the local key and download runs the cloud key. Values are epoch milliseconds from
     * `Date.getTime`.
     */
    private static final String KEY_SYNC_TIMESTAMP_LOCAL = "SyncTimestampLocal";
    private static final String KEY_SYNC_TIMESTAMP_CLOUD = "SyncTimestampCloud";

    private final Context mContext;
    ContentResolver mContentResolver;

    private Tasks mService;

    /**
     * These fields are reset at the start of each `onPerformSync` and read by
     * `onServiceConnected`, so that method depends on `onPerformSync` having set them first.
     */
    private ContentProviderClient mProvider;
    private Account mAccount;
    private SyncResult mSyncResult;

    private SharedPreferences mPrefs;

    private GoogleAccountCredential mCredential;

    public TaskSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        mContentResolver = context.getContentResolver();

        // Turns on every log level for the Google API client loggers in this process.
        Logger.getLogger("com.google.api.client").setLevel(Level.ALL);
        mContext = context;
    }

    public TaskSyncAdapter(Context context, boolean autoInitialize, boolean allowParallelSyncs) {
        super(context, autoInitialize, allowParallelSyncs);
        mContentResolver = context.getContentResolver();

        Logger.getLogger("com.google.api.client").setLevel(Level.ALL);

        mContext = context;
    }

    /**
     * Enable automatic download sync every 30 minutes and upload sync every minute
     */
    public static void addPeriodicSync(Context context, Account account) {
        // A null account schedules nothing, which also covers a name that
        // `addPeriodicSync(Context, String)` could not resolve.
        if(account != null) {
            ContentResolver.getPeriodicSyncs(account, context.getString(R.string.authorities_task_content));

            Bundle bundle = new Bundle();
            // Empty extras mean a download sync: 60*30 = 1800 seconds, one every 30 minutes.
            ContentResolver.addPeriodicSync(account, context.getString(R.string.authorities_task_content), bundle, 60*30l);

            // `upload` is the value of `ContentResolver.SYNC_EXTRAS_UPLOAD`, so `onPerformSync`
            // treats this sync as upload-only. Its different extras make it a second periodic
            // sync, every 60 seconds, alongside the 30-minute one.
            bundle.putBoolean("upload", true);
            ContentResolver.addPeriodicSync(account, context.getString(R.string.authorities_task_content), bundle, 60l);
        }
    }

    /**
     * Enable automatic download sync every 30 minutes and upload sync every minute
     */
    public static void addPeriodicSync(Context context, String accountName) {
        // A name equal to the first entry of `SYNC_ACCOUNTS_DEFAULTS` schedules nothing; any other
        // name is resolved to an account first.
        if(!accountName.equals(SettingsFragment.SYNC_ACCOUNTS_DEFAULTS[0])) {
            addPeriodicSync(context, AccountUtils.getGoogleAccountByName(context, accountName));
        }
    }

    /**
     * Disable automatic sync on both upload and download
     */
    public static void cancelPeriodicSync(Context context, String accountName) {
        if(!accountName.equals(SettingsFragment.SYNC_ACCOUNTS_DEFAULTS[0])) {
            Account account = AccountUtils.getGoogleAccountByName(context, accountName);
            if(account != null) {
                ContentResolver.getPeriodicSyncs(account, context.getString(R.string.authorities_task_content));

                Bundle bundle = new Bundle();
                // Periodic syncs are removed by matching their extras, so the empty bundle and
                // then the `upload` bundle mirror the two added in `addPeriodicSync`.
                ContentResolver.removePeriodicSync(account, context.getString(R.string.authorities_task_content), bundle);

                bundle.putBoolean("upload", true);
                ContentResolver.removePeriodicSync(account, context.getString(R.string.authorities_task_content), bundle);
            }
        }
    }

    /**
     * Retrieves a TaskHelper entity for this cloudTaskId from the map or creates a new one
     */
    private TaskSyncHelper getTaskHelper(HashMap<String, TaskSyncHelper> taskHashMap, String cloudTaskId) {
        // Get-or-create: each key maps to exactly one helper, so a local task and a cloud task
        // with the same key end up in the same entry.
        TaskSyncHelper taskHelper = taskHashMap.get(cloudTaskId);

        if(taskHelper == null) {
            taskHelper = new TaskSyncHelper();
            taskHashMap.put(cloudTaskId, taskHelper);
        }

        return taskHelper;
    }

    /**
     * Builds the local/cloud pairs and syncs them. Any `IOException` thrown before the final loop
     * aborts the whole run. Failures inside the final loop only skip that entry.
     */
    private void onServiceConnected(boolean uploadOnly, long localTimestamp, long cloudTimestamp) throws IOException {

        // Map used to match a single Cloud Task object to a single App Task object (for equal IDs)
        HashMap<String, TaskSyncHelper> taskHashMap = new HashMap<>();

        // Both buckets must exist. Throwing here reaches the `IOException` handler in
        // `onPerformSync`, so the run is counted as an IO exception and no timestamp advances.
        if(Bucket.getByType(Bucket.TYPE_PLANNED) == null || Bucket.getByType(Bucket.TYPE_UNPLANNED) == null){
            Log.d(TAG, "Buckets not created yet");
            throw new IOException("Buckets not created yet");
        }

        // Retrieve the unsynced App tasks in both download and upload mode
        List<Task> List;
        // Matches this account's tasks with `synced` = 0. The second OR branch has no time bound,
        // so it also covers tasks updated before the timestamp.
        if(uploadOnly) {
            List = new Select().from(Task.class).where("(cloud_account = ? AND synced = ? AND updated_at >= ?) OR (cloud_account = ? AND synced = ?) ", mAccount.name, 0, localTimestamp, mAccount.name, 0).execute();
        } else {
            List = new Select().from(Task.class).where("(cloud_account = ? AND synced = ? AND updated_at >= ?) OR (cloud_account = ? AND synced = ?) ", mAccount.name, 0, cloudTimestamp, mAccount.name, 0).execute();
        }

        for (Task task : List) {
            // A task without a `cloud_id` is keyed by `local:` plus its row ID, so it gets an
            // entry of its own. A task with a `cloud_id` shares a key with the cloud task of that
            // ID.
            getTaskHelper(taskHashMap, task.cloud_id != null ? task.cloud_id : "local:" + task.getId()).localTask = task;
        }

        // Retrieve all Cloud tasks if not in Upload only mode
        if(!uploadOnly) {

            // Retrieve a list of all cloud task lists
            TaskLists lists = mService.tasklists().list().execute();
            List<TaskList> taskLists = lists.getItems();

            // Iterate through the task lists and add all tasks in them to the HashMap
            for (TaskList taskList : taskLists) {
                // One list request per cloud task list. Each helper records the ID of the list its
                // cloud task came from.
                Tasks.TasksOperations.List list = mService.tasks().list(taskList.getId());

                // Completed tasks are included and hidden ones are not.
                list.setShowCompleted(true);
                list.setShowHidden(false);

                // With a stored time, only tasks changed since then are fetched, deleted ones
                // included so deletions reach the app. With 0, as on a first sync, every
                // non-deleted task is fetched.
                if (cloudTimestamp > 0) {
                    list.setShowDeleted(true);
                    list.setUpdatedMin(new DateTime(cloudTimestamp).toStringRfc3339());
                }

                com.google.api.services.tasks.model.Tasks tasks = list.execute();
                List<com.google.api.services.tasks.model.Task> items = tasks.getItems();

                // Add them to the map
                if (items != null) {
                    for (com.google.api.services.tasks.model.Task task : items) {
                        if (task != null) {
                            // Add the Cloud task object entity to the map
                            TaskSyncHelper taskSyncHelper = getTaskHelper(taskHashMap, task.getId());

                            // If a local task already sits under this ID, it is kept and the cloud
                            // half is added next to it.
                            taskSyncHelper.cloudTask = task;
                            taskSyncHelper.cloudListId = taskList.getId();
                        }
                    }
                }
            }
        }

        for (TaskSyncHelper entry : taskHashMap.values()) {
            // Skip entries holding neither an App task nor a Cloud task
            if(entry.cloudTask != null || entry.localTask != null) {

                // If it's just the App Task, try to find the Cloud one
                if (entry.cloudTask == null && entry.localTask != null && entry.localTask.getId() != null && entry.localTask.cloud_id != null) {
                    // Try to retrieve the Cloud Task by checking for a local Task and
                    // searching the relevant list in cloud for the specific task
                    try {
                        // Fetches the cloud half by the local task's stored list and cloud IDs.
                        // This covers upload-only runs, which list nothing, and tasks the time
                        // filter left out.
                        entry.cloudTask = mService.tasks().get(entry.localTask.cloud_list_id, entry.localTask.cloud_id).execute();
                        entry.cloudListId = entry.localTask.cloud_list_id;
                    } catch (IOException e) {
                        // A Cloud task that is not found (404) is ignored, other errors are rethrown
                        if (!(e instanceof GoogleJsonResponseException) || ((GoogleJsonResponseException) e).getStatusCode() != HttpStatusCodes.STATUS_CODE_NOT_FOUND) {
                            // Rethrowing here leaves `onServiceConnected` before any entry is
                            // synced in this run.
                            throw e;
                        }
                    }
                }

                // If it's just the Cloud Task, try to find the App one
                if (entry.localTask == null) {

                    // Here `cloudTask` is non-null, because entries with both halves null were
                    // skipped above. The local row is matched by `cloud_id` and may still be null
                    // for a task that exists only in the cloud.
                    entry.localTask = new Select().from(Task.class).where("cloud_id = ?", entry.cloudTask.getId()).executeSingle();
                }
            }
        }

        // Syncing is a second pass, so every entry is complete before any sync starts. An
        // `IOException` is counted against its entry and the loop moves on to the next one.
        for (TaskSyncHelper entry : taskHashMap.values()) {
            mSyncResult.stats.numEntries++;

            try {
                entry.sync(mContext, mService, mAccount, mSyncResult);
            } catch (IOException e) {
                mSyncResult.stats.numSkippedEntries++;
                mSyncResult.stats.numIoExceptions++;

                e.printStackTrace();
            }
        }
    }

    /**
     * Asynchronously request that the given task be deleted from the server,
     * by performing a sync job for the given account.
     */
    public static void syncDeletedtask(Context context, Task task) {
        // Upload plus expedited extras make the sync run soon as an upload-only run.
        Bundle bundle = new Bundle();
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_UPLOAD, true);
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);

        // Signal to the Sync Adapter the ID's of the task that have to be deleted
        bundle.putString(EXTRA_DELETE_CLOUD_TASK, task.cloud_id);
        // If the task has no cloud IDs, both extras are null and `onPerformSync` runs an ordinary
        // upload-only sync instead of a delete.
        bundle.putString(EXTRA_DELETE_CLOUD_TASK_LIST, task.cloud_list_id);
        // The account is resolved from the name stored in the task's `cloud_account`.
        ContentResolver.requestSync(AccountUtils.getGoogleAccountByName(context, task.cloud_account), context.getString(R.string.authorities_task_content), bundle);
    }

    /**
     * `getTokenWithNotification` posts a notification for the user instead of throwing when
     * consent is needed. Clearing and refetching forces a fresh token in place of a cached one.
     * Auth errors are only logged, and only `IOException` reaches the caller.
     */
    protected void fetchToken(Account acc) throws IOException {
        try {
            Bundle options = new Bundle();
            options.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED,true);
            String token = GoogleAuthUtil.getTokenWithNotification(mContext, acc.name, "oauth2:" + SCOPE, null, mContext.getString(R.string.authorities_task_content), options);
            GoogleAuthUtil.clearToken(mContext, token);
            GoogleAuthUtil.getTokenWithNotification(mContext, acc.name, "oauth2:" + SCOPE, null, mContext.getString(R.string.authorities_task_content), options);
        } catch (UserRecoverableNotifiedException userAuthEx) {
            userAuthEx.printStackTrace();
        } catch (GoogleAuthException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {

        // Preferences, account, provider and result are taken fresh on every run, because the same
        // adapter instance serves many sync requests.
        mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        this.mProvider = provider;
        this.mAccount = account;
        this.mSyncResult = syncResult;

        // Helper used for authentication
        mCredential = GoogleAccountCredential.usingOAuth2(mContext, Collections.singleton(SCOPE));
        mCredential.setSelectedAccountName(account.name);

        // Sets up the actual Google Tasks service used to access tasks
        // The "tasks_root_url" setting points the client at another Tasks server than Google's.
        mService = new Tasks.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), mCredential).setApplicationName(mContext.getString(R.string.app_name))
                .setRootUrl(mPrefs.getString("tasks_root_url", Tasks.DEFAULT_ROOT_URL)).build();

        Log.d(TAG, "Starting sync");

        try {
            // Makes sure credentials are valid or catches an exception
            mCredential.getToken();

            // Check if we were called because a user has deleted a task
            boolean uploadOnly = extras.getBoolean(ContentResolver.SYNC_EXTRAS_UPLOAD, false);

            String deleteTaskId = extras.getString(EXTRA_DELETE_CLOUD_TASK, null);
            String deleteTaskListId = extras.getString(EXTRA_DELETE_CLOUD_TASK_LIST, null);

            // A delete request only deletes that one cloud task. No other task is synced and no
            // timestamp changes.
            if (uploadOnly && deleteTaskId != null && deleteTaskListId != null) {
                mService.tasks().delete(deleteTaskListId, deleteTaskId).execute();
                this.mSyncResult.stats.numDeletes++;
            } else {
                // Only one pair is set per mode, and the other stays 0. For example, an upload run
                // passes a `cloudTimestamp` of 0, which `onServiceConnected` does not use in that
                // mode.
                long localTimestamp = 0;
                long localUpdateTime = 0;
                long cloudTimestamp = 0;
                long cloudUpdateTime = 0;

                if(uploadOnly) {
                    localTimestamp = mPrefs.getLong(account.name + "_" + KEY_SYNC_TIMESTAMP_LOCAL, 0);

                    // Taken before the sync starts, so a task edited during the run has
                    // `updated_at` at or after the stored value and is picked up again next time.
                    localUpdateTime = new Date().getTime();
                } else {
                    cloudTimestamp = mPrefs.getLong(account.name + "_" + KEY_SYNC_TIMESTAMP_CLOUD, 0);

                    cloudUpdateTime = new Date().getTime();
                }

                // If this throws, control jumps to the catch blocks and the stored timestamp stays
                // as it was, so the next run covers the same window again.
                onServiceConnected(uploadOnly, localTimestamp, cloudTimestamp);

                // `apply` writes the new time in the background without blocking the sync thread.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
                if(uploadOnly) {
                    editor.putLong(account.name + "_" + KEY_SYNC_TIMESTAMP_LOCAL, localUpdateTime);
                    editor.apply();
                } else {
                    editor.putLong(account.name + "_" + KEY_SYNC_TIMESTAMP_CLOUD, cloudUpdateTime);
                    editor.apply();
                }
            }
        } catch (UserRecoverableAuthException e) {

            // This catch must come before the one for `GoogleAuthException`, its superclass. It
            // handles a consent failure from `mCredential.getToken()`.
            this.mSyncResult.stats.numAuthExceptions++;
            try {
                fetchToken(account);

            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } catch (IOException e) {

            e.printStackTrace();

            // API calls wrap a consent failure in this `IOException` subclass. It is handled like
            // the direct auth exception, by asking for a token with a user notification.
            if (e instanceof UserRecoverableAuthIOException) {
                this.mSyncResult.stats.numAuthExceptions++;


                try {
                    fetchToken(account);

                } catch (IOException e1) {
                    this.mSyncResult.stats.numIoExceptions++;

                    e1.printStackTrace();
                }
            } else {
                this.mSyncResult.stats.numIoExceptions++;
            }
        } catch (GoogleAuthException e) {
            e.printStackTrace();
            this.mSyncResult.stats.numAuthExceptions++;
        }

        Log.d(TAG, "Stopping sync " + this.mSyncResult.toDebugString());
    }
}
