/*
 * Runs every task and timer change as a started Android service: static helpers pack an action and
 * extras into an Intent, onStartCommand dispatches it to one handler, and a local result
 * broadcast, an analytics event and a widget refresh follow before the service stops itself.
 * Handlers share three per-call fields: the incoming intent, read for the sync account; the result
 * intent they fill with extras; and an optional override of the current time. Bucket state changes
 * only through the guarded transitions in setBucketStatus, and task state only through
 * setTaskStatus. Running a task means computing its end time, scheduling an alarm and keeping one
 * ongoing notification in step.
 */
package com.taltelor.donow.app.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.google.android.gms.analytics.HitBuilders;
import com.taltelor.donow.app.BaseActivity;
import com.taltelor.donow.app.DoNow;
import com.taltelor.donow.app.MainActivity;
import com.taltelor.donow.app.R;
import com.taltelor.donow.app.content.SyncableContentProvider;
import com.taltelor.donow.app.adapter.TaskListAdapter;
import com.taltelor.donow.app.fragment.SettingsFragment;
import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.model.Task;
import com.taltelor.donow.app.utility.DateFormatter;
import com.taltelor.donow.app.utility.DurationFormatter;
import com.taltelor.donow.app.widget.TaskListWidgetProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each request is handled synchronously inside onStartCommand, which Android calls on the main
 * thread, and stopSelf is called at the end of every call. State therefore lives in the database
 * and preferences, not in the service object, apart from the three per-call fields below.
 */
public class TaskHandlerService extends Service {

    // actions
    public static final String ACTION_TASK_SAVE_DONE = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_TASK_SAVE_DONE";
    /**
     * The _DONE actions name the local broadcasts sent by sendResult once a request has been
     * handled. Receivers read whatever EXTRA_ values the handler put on mIntent. The toggle result
     * action is also reused for completing the active task and for linking a sync account, so its
     * receivers get all three.
     */
    public static final String ACTION_TASK_COMPLETE_TOGGLE_DONE = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_TASK_COMPLETE_TOGGLE_DONE";
    public static final String ACTION_TASK_DELETE_DONE = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_TASK_DELETE_DONE";
    public static final String ACTION_CALC_END_TIMES_DONE = "com.taltelor.donow.app.service.TaskHandlerService.action.ACTION_CALC_END_TIMES_DONE";
    public static final String ACTION_PLAN_DONE = "com.taltelor.donow.app.service.TaskHandlerService.action.ACTION_PLAN_DONE";
    public static final String ACTION_UNPLAN_DONE = "com.taltelor.donow.app.service.TaskHandlerService.action.ACTION_UNPLAN_DONE";
    public static final String ACTION_LIST_CHANGED_DONE = "com.taltelor.donow.app.service.TaskHandlerService.action.ACTION_LIST_CHANGED_DONE";
    public static final String ACTION_CLEAR_DONE = "com.taltelor.donow.app.service.TaskHandlerService.action.ACTION_CLEAR_DONE";
    public static final String ACTION_UNCLEAR_DONE = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_UNCLEAR_DONE";
    public static final String ACTION_SAVE_TO_ROUTINE_DONE = "com.taltelor.donow.app.service.TaskHandlerService.action.ACTION_SAVE_TO_ROUTINE_DONE";
    public static final String ACTION_LOAD_FROM_ROUTINE_DONE = "com.taltelor.donow.app.service.TaskHandlerService.action.ACTION_LOAD_FROM_ROUTINE_DONE";
    public static final String ACTION_PAUSE_ACTIVE_TASK_DONE = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_PAUSE_ACTIVE_TASK_DONE";
    public static final String ACTION_START_ACTIVE_TASK_DONE = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_START_ACTIVE_TASK_DONE";
    public static final String ACTION_STOP_TASKS_DONE = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_STOP_TASKS_DONE";
    /**
     * Sent by sendStatusUpdate on every accepted bucket transition, apart from the per-request
     * result. One request can therefore produce several of these, such as starting then started,
     * before its single _DONE broadcast.
     */
    public static final String ACTION_BUCKET_STATUS_UPDATE = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_BUCKET_STATUS_UPDATE";
    public static final String ACTION_SNOOZE_ACTIVE_DONE = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_SNOOZE_ACTIVE_DONE";
    public static final String ACTION_SET_ACTIVE_TASK_DONE = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_SET_ACTIVE_TASK_DONE";
    /**
     * Request actions are mostly private and reach onStartCommand only through the static helpers
     * or the PendingIntents this class builds for notification buttons. ACTION_START_ACTIVE_TASK
     * is public.
     */
    private static final String ACTION_TASK_SAVE = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_TASK_SAVE";
    private static final String ACTION_TASK_COMPLETE_TOGGLE = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_TASK_COMPLETE_TOGGLE";
    private static final String ACTION_TASK_DELETE = "com.taltelor.donow.app.service.TaskHandler.action.TASK_DELETE";
    private static final String ACTION_PLAN = "com.taltelor.donow.app.service.TaskHandlerService.action.ACTION_PLAN";
    private static final String ACTION_UNPLAN = "com.taltelor.donow.app.service.TaskHandlerService.action.ACTION_UPLAN";
    private static final String ACTION_LIST_CHANGED = "com.taltelor.donow.app.service.TaskHandlerService.action.ACTION_LIST_CHANGED";
    private static final String ACTION_CLEAR = "com.taltelor.donow.app.service.TaskHandlerService.action.ACTION_CLEAR";
    private static final String ACTION_UNCLEAR = "com.taltelor.donow.app.service.TaskHandlerService.action.ACTION_UNCLEAR";
    private static final String ACTION_SAVE_TO_ROUTINE = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_SAVE_TO_ROUTINE";
    private static final String ACTION_LOAD_FROM_ROUTINE = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_LOAD_FROM_ROUTINE";
    private static final String ACTION_PAUSE_TIME = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_PAUSE_TIME";
    private static final String ACTION_SET_ACTIVE_TASK = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_SET_ACTIVE_TASK";
    public static final String ACTION_START_ACTIVE_TASK = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_START_ACTIVE_TASK";
    private static final String ACTION_STOP_TASKS = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_STOP_TASKS";
    private static final String ACTION_COMPLETE_ACTIVE_TASK = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_COMPLETE_ACTIVE_TASK";
    private static final String ACTION_SNOOZE_ACTIVE = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_SNOOZE_ACTIVE";
    private static final String ACTION_LINK_SYNC_ACCOUNT = "com.taltelor.donow.app.service.TaskHandler.action.ACTION_LINK_SYNC_ACCOUNT";

    // params
    public static final String EXTRA_TASK = "com.taltelor.donow.app.service.TaskHandler.extra.EXTRA_TASK";
    public static final String EXTRA_AUTO_START = "com.taltelor.donow.app.service.TaskHandler.extra.EXTRA_AUTO_START";
    public static final String EXTRA_ALARM_TEXT = "com.taltelor.donow.app.service.TaskHandler.extra.EXTRA_ALARM_TEXT";
    public static final String EXTRA_COUNTDOWN_LENGTH = "com.taltelor.donow.app.service.TaskHandler.extra.EXTRA_COUNTDOWN_LENGTH";
    public static final String EXTRA_ALARM_ACTUAL_TIME_END = "com.taltelor.donow.app.service.TaskHandler.extra.EXTRA_ALARM_ACTUAL_TIME_END";
    public static final String EXTRA_END_TIME_OFFSET = "com.taltelor.donow.app.service.TaskHandlerService.extra.EXTRA_END_TIME_OFFSET";
    public static final String EXTRA_TIME_USED = "com.taltelor.donow.app.service.TaskHandlerService.extra.EXTRA_TIME_USED";

    /**
     * Carries the id of the task a request or result concerns. On a pause request it comes from
     * the notification button, and the pause handler overwrites it in the result with the id of
     * the task it actually paused.
     */
    public static final String EXTRA_TASK_ID = "com.taltelor.donow.app.service.TaskHandler.extra.EXTRA_TASK_ID";
    public static final String EXTRA_SRC_BUCKET = "com.taltelor.donow.app.service.TaskHandlerService.extra.src_bucket";
    public static final String EXTRA_DST_BUCKET = "com.taltelor.donow.app.service.TaskHandlerService.extra.dst_bucket";
    public static final String EXTRA_TASK_IDS = "com.taltelor.donow.app.service.TaskHandlerService.extra.task_ids";
    public static final String EXTRA_TASK_COMPLETE = "com.taltelor.donow.app.service.TaskHandler.extra.EXTRA_TASK_COMPLETE";
    private static final String EXTRA_POSITION = "com.taltelor.donow.app.service.TaskHandlerService.extra.position";
    /**
     * When present and positive, this value in milliseconds replaces the clock for the whole
     * request through now(). A missing value is read as -1, which makes now() fall back to the
     * current time.
     */
    private static final String EXTRA_TIME_TO_USE = "com.taltelor.donow.app.service.TaskHandler.extra.EXTRA_TIME_TO_USE";
    private static final String EXTRA_MOVING_FORWARD = "com.taltelor.donow.app.service.TaskHandlerService.extra.moving_forward";
    private static final String EXTRA_SYNC_ACCOUNT = "com.taltelor.donow.app.service.TaskHandler.extra.EXTRA_SYNC_ACCOUNT";
    private static final String EXTRA_TASK_COMPLETE_AUTO = "com.taltelor.donow.app.service.TaskHandler.extra.EXTRA_TASK_COMPLETE_AUTO";
    /**
     * Set only by taskValidated. It is copied onto the result intent, where isSynced and
     * displayToast read it, so it affects every save made while a save request is handled.
     */
    private static final String EXTRA_TASK_SYNCED = "com.taltelor.donow.app.service.TaskHandler.extra.EXTRA_TASK_SYNCED";

    /**
     * The alarm broadcast that setTaskAlarm schedules with this action and PI_NOTIF_REQUEST_CODE.
     * cancelAlarms rebuilds the same action and request code so that it finds the same
     * PendingIntent, since extras do not take part in PendingIntent matching.
     */
    public static final String COUNTDOWN_ALARM = "com.taltelor.donow.app.service.TaskHandler.intent.COUNTDOWN_ALARM";
    public static final String DONE_ALARM = "com.taltelor.donow.app.service.TaskHandler.intent.DONE_ALARM";
    private static final String LOG_TAG = "TaskHandlerService";
    private static final String TASK_NOTIF_TAG = "com.taltelor.donow.app.service.TaskHandler.extra.TASK_NOTIF_TAG";
    /**
     * PI_NOTIF_REQUEST_CODE serves both the countdown alarm and the content intents of the
     * notifications. PI_ACTION_REQUEST_CODE is shared by the notification buttons, which stay
     * separate PendingIntents because their actions differ. cancelNotifications passes
     * PI_ACTION_REQUEST_CODE as the id, and its value of 2000 equals NOTIF_TASK_REQUEST_CODE, so
     * it removes the same tagged notification that the notify calls post.
     */
    private static final int PI_NOTIF_REQUEST_CODE = 1000;
    private static final int PI_ACTION_REQUEST_CODE = 2000;
    private static final int NOTIF_REMINDER_REQUEST_CODE = 1000;
    private static final int NOTIF_TASK_REQUEST_CODE = 2000;

    /**
     * The intent of the request being handled. getSyncAccount reads it, so only requests that
     * carry EXTRA_SYNC_ACCOUNT override the account stored in preferences.
     */
    private Intent mIncomingIntent;
    /**
     * The result intent. Each branch of onStartCommand replaces it, handlers add extras to it
     * while they work, and sendResult broadcasts it at the end. displayToast, isSynced and
     * updateWidgets treat a null value as not synced or as nothing to refresh.
     */
    private Intent mIntent;
    /**
     * Copied from EXTRA_TIME_TO_USE at the start of each request and read by now(). Values of zero
     * or below mean the real clock is used.
     */
    private long mTimeToUse;

    /**
     * Toasts are dropped for synced saves, so background sync updates stay silent. The Handler
     * posts onto the main looper, and because onStartCommand also runs there, the toast appears
     * only after the current request has finished.
     */
    private void displayToast(String displayText) {
        if (mIntent == null || !mIntent.getBooleanExtra(EXTRA_TASK_SYNCED, false)) { // not a synced task
            new Handler(getMainLooper()).post(new ToastRunnable(this, displayText));
        }
    }

    /**
     * Requests a save of the task fields in the bundle. The bundle's keys, such as id, name,
     * duration, status and bucket, are read by handleActionSaveTask, and an id key turns the save
     * into an update of an existing task.
     */
    public static void taskValidated(Context context, Bundle task, boolean synced) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        // Putting information in the intent so the service knows what to do, and
        // with what information to do it
        intent.setAction(ACTION_TASK_SAVE);
        intent.putExtra(EXTRA_TASK, task);
        intent.putExtra(EXTRA_TASK_SYNCED, synced);
        context.startService(intent);
    }

    /**
     * With no EXTRA_TASK_COMPLETE extra, onStartCommand takes the widget path and flips the task's
     * current completion state.
     */
    public static void taskCompleteToggle(Context context, long taskId, long src_bucket_id) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        // Putting information in the intent so the service knows what to do, and
        // with what information to do it
        intent.setAction(ACTION_TASK_COMPLETE_TOGGLE);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        intent.putExtra(EXTRA_SRC_BUCKET, src_bucket_id);
        context.startService(intent);
    }

    /**
     * Also carries time_to_use, so the completion or un-completion is stamped at that instant
     * instead of at the moment the service handles it.
     */
    public static void taskCompleteToggle(Context context, long taskId, boolean completed, long src_bucket_id, long time_to_use) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        // Putting information in the intent so the service knows what to do, and
        // with what information to do it
        intent.setAction(ACTION_TASK_COMPLETE_TOGGLE);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        intent.putExtra(EXTRA_TASK_COMPLETE, completed);
        intent.putExtra(EXTRA_SRC_BUCKET, src_bucket_id);
        intent.putExtra(EXTRA_TIME_TO_USE, time_to_use);
        context.startService(intent);
    }

    public static void taskCompleteToggle(Context context, long taskId, boolean completed, long src_bucket_id) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        // Putting information in the intent so the service knows what to do, and
        // with what information to do it
        intent.setAction(ACTION_TASK_COMPLETE_TOGGLE);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        intent.putExtra(EXTRA_TASK_COMPLETE, completed);
        intent.putExtra(EXTRA_SRC_BUCKET, src_bucket_id);
        context.startService(intent);
    }

    /** Copies the tasks of a routine into another bucket. Does nothing when both are the same. */
    public static void startActionLoadFromRoutine(Context context, long src_bucket_id, long dst_bucket_id) {
        if (src_bucket_id == dst_bucket_id) return;
        Intent intent = new Intent(context, TaskHandlerService.class);
        intent.setAction(ACTION_LOAD_FROM_ROUTINE);
        intent.putExtra(EXTRA_DST_BUCKET, dst_bucket_id);
        intent.putExtra(EXTRA_SRC_BUCKET, src_bucket_id);
        context.startService(intent);
    }

    /**
     * Sends no destination bucket, so onStartCommand falls back to the planned bucket. auto_start
     * asks for the timer to start once the routine has been copied into it.
     */
    public static void startActionLoadFromRoutine(Context context, long src_bucket_id, boolean auto_start) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        intent.setAction(ACTION_LOAD_FROM_ROUTINE);
        intent.putExtra(EXTRA_SRC_BUCKET, src_bucket_id);
        intent.putExtra(EXTRA_AUTO_START, auto_start);
        context.startService(intent);
    }

    /** Copies the tasks of a bucket into a routine. Does nothing when both are the same. */
    public static void startActionSaveToRoutine(Context context, long src_bucket_id, long dst_bucket_id) {
        if (src_bucket_id == dst_bucket_id) return;
        Intent intent = new Intent(context, TaskHandlerService.class);
        intent.setAction(ACTION_SAVE_TO_ROUTINE);
        intent.putExtra(EXTRA_DST_BUCKET, dst_bucket_id);
        intent.putExtra(EXTRA_SRC_BUCKET, src_bucket_id);
        context.startService(intent);
    }

    /** Deletes the given task_ids. The subsequent intent broadcast will contain the list of task ids. */
    public static void taskDelete(Context context, long[] task_ids, long src_bucket) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        intent.setAction(ACTION_TASK_DELETE);
        intent.putExtra(EXTRA_TASK_IDS, task_ids);
        intent.putExtra(EXTRA_SRC_BUCKET, src_bucket);
        context.startService(intent);
    }

    /**
     * Looks up the planned bucket on the calling thread and starts its timer.
     */
    public static void startActionStartTime(Context context) {
        startActionStartTime(context, Bucket.getByType(Bucket.TYPE_PLANNED).getId());
    }

    public static void startActionStartTime(Context context, long bucket_id, long time_to_use) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        intent.setAction(ACTION_START_ACTIVE_TASK);
        intent.putExtra(EXTRA_SRC_BUCKET, bucket_id);
        intent.putExtra(EXTRA_TIME_TO_USE, time_to_use);
        context.startService(intent);
    }

    public static void startActionStartTime(Context context, long bucket_id) {
        // Non-positive ids are ignored here, so no service start happens for a bucket that has
        // never been saved.
        if (bucket_id > 0) {
            Intent intent = new Intent(context, TaskHandlerService.class);
            intent.setAction(ACTION_START_ACTIVE_TASK);
            intent.putExtra(EXTRA_SRC_BUCKET, bucket_id);
            context.startService(intent);
        }
    }

    public static void startActionSnoozeActive(Context context, long bucket_id) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        intent.setAction(ACTION_SNOOZE_ACTIVE);
        intent.putExtra(EXTRA_SRC_BUCKET, bucket_id);
        context.startService(intent);
    }

    /**
     * The account name travels in EXTRA_SYNC_ACCOUNT. This is also the extra that getSyncAccount
     * reads, so the handler's queries run against that account.
     */
    public static void startActionLinkSyncAccount(Context context, String account_name) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        intent.setAction(ACTION_LINK_SYNC_ACCOUNT);
        intent.putExtra(EXTRA_SYNC_ACCOUNT, account_name);
        context.startService(intent);
    }

    public static void startActionListChanged(Context context, long bucket_id) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        intent.setAction(ACTION_LIST_CHANGED);
        intent.putExtra(EXTRA_SRC_BUCKET, bucket_id);
        context.startService(intent);
    }
    /**
     * Without a bucket id, onStartCommand substitutes the planned bucket.
     */
    public static void startActionListChanged(Context context) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        intent.setAction(ACTION_LIST_CHANGED);
        context.startService(intent);
    }

    public static void startActionUnclear(Context context, long[] task_ids) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        intent.setAction(ACTION_UNCLEAR);
        intent.putExtra(EXTRA_TASK_IDS, task_ids);
        context.startService(intent);
    }

    public static void startActionClear(Context context, long bucket_id) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        intent.setAction(ACTION_CLEAR);
        intent.putExtra(EXTRA_SRC_BUCKET, bucket_id);
        context.startService(intent);
    }

    public static void startActionUnplan(Context context, long bucket_id, long[] task_ids) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        intent.setAction(ACTION_UNPLAN);
        intent.putExtra(EXTRA_TASK_IDS, task_ids);
        intent.putExtra(EXTRA_SRC_BUCKET, bucket_id);
        context.startService(intent);
    }

    public static void startActionPlan(Context context, long bucket_id, long[] task_ids) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        intent.setAction(ACTION_PLAN);
        intent.putExtra(EXTRA_TASK_IDS, task_ids);
        intent.putExtra(EXTRA_SRC_BUCKET, bucket_id);
        context.startService(intent);
    }

    /**
     * Carries the account instead of a bucket, so the pause applies to the planned bucket and any
     * account-filtered queries use this account.
     */
    public static void startActionPauseTime(Context context, String cloud_account) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        intent.setAction(ACTION_PAUSE_TIME);
        intent.putExtra(EXTRA_SYNC_ACCOUNT, cloud_account);
        context.startService(intent);
    }

    public static void startActionPauseTime(Context context, long bucket_id) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        intent.setAction(ACTION_PAUSE_TIME);
        intent.putExtra(EXTRA_SRC_BUCKET, bucket_id);
        context.startService(intent);
    }

    public static void startActionPauseTime(Context context, long bucket_id, long time_to_use) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        intent.setAction(ACTION_PAUSE_TIME);
        intent.putExtra(EXTRA_SRC_BUCKET, bucket_id);
        intent.putExtra(EXTRA_TIME_TO_USE, time_to_use);
        context.startService(intent);
    }

    public static void startActionStopTime(Context context, long bucket_id) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        intent.setAction(ACTION_STOP_TASKS);
        intent.putExtra(EXTRA_SRC_BUCKET, bucket_id);
        context.startService(intent);
    }

    /**
     * Completes the active task of the planned bucket. is_auto_complete makes the completion time
     * equal the task's planned end instead of the handling time.
     */
    public static void startActiveTaskComplete(Context context, boolean is_auto_complete) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        intent.setAction(ACTION_COMPLETE_ACTIVE_TASK);
        intent.putExtra(EXTRA_TASK_COMPLETE_AUTO, is_auto_complete);
        context.startService(intent);
    }

    public static void startActiveTaskComplete(Context context, long bucket_id) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        intent.setAction(ACTION_COMPLETE_ACTIVE_TASK);
        intent.putExtra(EXTRA_SRC_BUCKET, bucket_id);
        context.startService(intent);
    }

    public static void startActiveTaskComplete(Context context) {
        Intent intent = new Intent(context, TaskHandlerService.class);
        intent.setAction(ACTION_COMPLETE_ACTIVE_TASK);
        context.startService(intent);
    }

    /**
     * Runs after a planned task is completed. With the auto_repeat preference on, it appends a
     * fresh copy of the task to the planned list, so the list keeps cycling and never empties.
     */
    private void autoRotate(Task task) {

        Bucket active_bucket = Bucket.getByType(Bucket.TYPE_PLANNED);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        if(sp.getBoolean("auto_repeat", false)) {

            // The planned bucket's sort_order is overwritten and saved before setTaskOrder reads
            // it, so the copy is placed according to this value and not the user's chosen order.
            active_bucket.sort_order = 4;
            active_bucket.saveModel();

            // Re-add a copy of the completed task to the end of the active list
            Task repeat_task = task.copy();
            // The copy is marked unsynced but keeps the account of the original, so it is shown
            // under the same account and not linked elsewhere.
            repeat_task.synced = false;
            repeat_task.cloud_account = task.cloud_account;
            repeat_task.bucket = active_bucket;
            setTaskOrder(repeat_task);
            repeat_task.saveModel();
        }
    }

    /**
     * Sets the task's start and end times relative to started, saves it, then reschedules the
     * alarm and refreshes the running notification. The alarm and notification read time_end and
     * time_last_started, so they must be set before those calls. Callers run this before switching
     * the task to started, because the status check below relies on the old status to tell a
     * resume from a running task.
     */
    private void calculateTaskTimes(Task task, Calendar started) {


        Calendar end = Calendar.getInstance();

        // First start: start and last-start are both stamped, and the end is started plus the time
        // left. For example, a duration of 1,800,000 ms with 600,000 already spent gives an end
        // 1,200,000 ms after started.
        if(task.time_started == null) {
            task.time_started = started.getTime();
            end.setTime(started.getTime());
            end.add(Calendar.MILLISECOND, getTimeLeft(task.duration, task.time_spent));
            task.time_last_started = started.getTime();
        } else {
            long time_spent = task.time_spent;

            // A paused task being resumed gets a fresh last-start. An already running task keeps
            // its last-start, so a refresh only recomputes the end.
            if(task.status != Task.STATUS_STARTED) {
                task.time_last_started = started.getTime();
            }

            // With no duration, end keeps the value from Calendar.getInstance(), the real clock,
            // not started.
            if(task.duration > 0) {
                end.setTime(task.time_last_started);
                end.add(Calendar.MILLISECOND, getTimeLeft(task.duration, time_spent));
            }
        }

        task.time_end = end.getTime();

        task.saveModel(isSynced());
        setTaskAlarm(getApplicationContext(), task, started);
        setTaskNotification(getApplicationContext(), task, started);
    }

    /**
     * Cancels the pending countdown alarm and stops CountDownService. Both go together because the
     * countdown belongs to the alarm of the task that was active.
     */
    private void cancelAlarms() {
        AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(COUNTDOWN_ALARM);
        // FLAG_NO_CREATE only looks up an existing PendingIntent, which matches the one
        // setTaskAlarm created through the same action and request code.
        alarmMgr.cancel(PendingIntent.getBroadcast(getApplicationContext(), PI_NOTIF_REQUEST_CODE, intent, PendingIntent.FLAG_NO_CREATE));

        // stop countdowns
        Intent countdowns = new Intent(getApplicationContext(), CountDownService.class);
        getApplicationContext().stopService(countdowns);
    }

    /**
     * Removes the single task notification, whether it shows running, paused or done. Those three
     * states share the tag and id.
     */
    private void cancelNotifications() {
        NotificationManager mgr = (NotificationManager)getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        mgr.cancel(TASK_NOTIF_TAG, PI_ACTION_REQUEST_CODE);
    }

    private void cancelNotificationsAndAlarms() {
        cancelNotifications();
        cancelAlarms();
    }

    /** Copies list of tasks and returns ids of
     * newly copied tasks.
     * @return long[] */
    private long[] copyBucketTasks(Bucket src_bucket, Bucket dst_bucket, String src_sync_account, String target_sync_account) {
        // Tasks are read under src_sync_account, and the copies are written under
        // target_sync_account. Loading a routine passes null as the source account and the current
        // account as the target, and saving to a routine does the reverse.
        List<Task> tasks = src_bucket.tasksSorted(false, src_sync_account);
        long[] task_ids = new long[tasks.size()];

        ActiveAndroid.beginTransaction();
        try {
            int i = 0;
            for(Task task : tasks) {
                // Only the copy is changed and saved, so the source bucket keeps its tasks. The
                // returned ids are those of the new rows, in the source's sorted order.
                task = task.copy();
                task.bucket = dst_bucket;
                task.cloud_account = target_sync_account;
                // Each copy is ordered against what is already in the destination bucket, so with
                // manual ordering, copies land at the top or the bottom one by one.
                setTaskOrder(task);
                task.saveModel(isSynced());
                task_ids[i] = task.getId();
                i++;
            }
        } finally {
            ActiveAndroid.setTransactionSuccessful();
        }
        ActiveAndroid.endTransaction();

        return task_ids;

    }

    /**
     * Ids of zero or below, and ids with no stored row, are skipped without error.
     */
    private void deleteTask(long task_id) {
        if (task_id > 0) {
            Task task = Task.load(Task.class, task_id);
            Log.d(LOG_TAG, "Deleting task: " + task_id);

            if(task != null) {
                // Deleting the running task also removes its alarm and notification, because
                // nothing else would cancel them once the row is gone.
                if(task.is_active) {
                    cancelNotificationsAndAlarms();
                }
                task.deleteModel();

            }
        }
    }

    private void emptyBucket(Bucket bucket) {
        bucket.deleteTasks();
    }

    /**
     * The active task is simply the first entry of the bucket's sorted list under the request's
     * sync account, or null when that list is empty.
     */
    private Task findActiveTask(long bucket_id) {
        Bucket bucket = Bucket.load(Bucket.class, bucket_id);
        List<Task> tasks = bucket.tasksSorted(true, getSyncAccount(mIncomingIntent, getApplicationContext()));

        return tasks.size() > 0 ? tasks.get(0) : null;
    }

    /**
     * Picks the head of the bucket and starts it. With no task the bucket still goes to running.
     * handleActionStartTimer's later switch to started is then refused, since the status is no
     * longer starting.
     */
    private void findAndStartActiveTask(Bucket bucket) {

        // setActiveTask also writes EXTRA_TASK_ID and EXTRA_TIME_USED to the result and pauses any
        // other task that was active, so the previous task's time is recorded before the new one
        // starts.
        Calendar now = now();
        Task active_task = setActiveTask(bucket.getId());

        if (active_task == null) { // Didn't find task for some reason.
            setBucketStatus(bucket, Bucket.STATUS_STARTED);
        } else {

            // Times are calculated before the status is set to started. Resuming a paused head
            // therefore gets a new last-start; in the other order, the old last-start would be
            // kept and the pause gap would count as time spent.
            calculateTaskTimes(active_task, now);
            setTaskStatus(active_task, Task.STATUS_STARTED, now);
            handleActionCalcEndTimes(bucket.getId());
        }
    }

    /**
     * Recomputes planned end times for the whole list while the bucket is running or starting:
     * each task after the head ends at the previous end plus its own time left. For example, if
     * the head ends at E and the next two tasks have 600,000 and 300,000 ms left, they end at
     * E+600,000 and E+900,000.
     */
    private void handleActionCalcEndTimes(long bucket_id) {

        Bucket bucket = Bucket.load(Bucket.class, bucket_id);

        // Paused and stopped buckets keep whatever end times they had, since no timer is running
        // against them.
        if(bucket.status != Bucket.STATUS_STARTED && bucket.status != Bucket.STATUS_STARTING)
            return;

        List<Task> tasks = bucket.tasksSorted(true, getSyncAccount(mIncomingIntent, getApplicationContext()));

        // no tasks
        if(tasks.size() == 0)
            return;

        Calendar end_time = Calendar.getInstance();
        Date existing_end_time = tasks.get(0).time_end;

        // No end time. For some reason task wasn't started properly.
        if(existing_end_time == null) {
            tasks.get(0);
            // A head without an end time is timed again from now(), which also reschedules its
            // alarm and notification, before its end serves as the base of the chain.
            calculateTaskTimes(tasks.get(0), now());
            end_time.setTime(tasks.get(0).time_last_started);
            end_time.add(Calendar.MILLISECOND, getTimeLeft(tasks.get(0).duration, tasks.get(0).time_spent));
            if (tasks.get(0).time_end == null || end_time.getTimeInMillis() != tasks.get(0).time_end.getTime()) {
                tasks.get(0).time_end = end_time.getTime();
                tasks.get(0).saveModel(isSynced());
            }
        } else
            end_time.setTime(existing_end_time);

        try {
            ActiveAndroid.beginTransaction();

            // The loop starts at the second task because the head's end is the base. Rows are
            // saved only when their end actually changes, which keeps writes and sync-flagged
            // saves down.
            for(int i = 1; i < tasks.size(); ++i) {
                Task task = tasks.get(i);
                end_time.add(Calendar.MILLISECOND, getTimeLeft(task.duration, task.time_spent));

                if(task.time_end == null || end_time.getTimeInMillis() != task.time_end.getTime()) {
                    task.time_end = end_time.getTime();
                    task.saveModel(isSynced());
                }
            }
        } finally {
            ActiveAndroid.setTransactionSuccessful();
        }
        ActiveAndroid.endTransaction();

    }

    /**
     * Moves every completed task of the bucket, under the current sync account, into the bucket
     * that the query finds by bucket_type 2. Each move runs through moveTask, so moving off the
     * planned list also refreshes it.
     */
    private void handleActionClear(long bucket_id) {
        Bucket completed_routine_bucket = new Select().from(Bucket.class)
                                                .where("bucket_type = ?", 2)
                                                .executeSingle();

        Bucket active_bucket = Bucket.load(Bucket.class, bucket_id);

        List<Task> tasks;
        ActiveAndroid.beginTransaction();
        try {
            tasks = active_bucket.getCompleted(getSyncAccount(mIncomingIntent, getApplicationContext()));
            for(Task task : tasks)
                moveTask(task, completed_routine_bucket);

        } finally {
            ActiveAndroid.setTransactionSuccessful();
        }
        ActiveAndroid.endTransaction();

        displayToast(String.valueOf(tasks.size()) + " " + getResources().getString(R.string.toast_plan_complete));
        // The result carries the destination bucket, so receivers can refresh both lists.
        mIntent.putExtra(EXTRA_DST_BUCKET, completed_routine_bucket.getId());
    }

    private void handleActionCompleteToggleTask(long task_id, boolean status ) {
        handleActionCompleteToggleTask(task_id, status, false);
    }

    /**
     * EXTRA_TIME_USED records the handling time before any auto-complete adjustment. The status
     * passed to setTaskStatus, and so the recorded spent time, may use the planned end instead.
     */
    private void handleActionCompleteToggleTask(long task_id, boolean status, boolean is_auto_complete ) {
        Log.d(LOG_TAG, "Setting task to complete: " + " " + status);
        Task task = Task.load(Task.class, task_id);
        Calendar now = now();
        mIntent.putExtra(EXTRA_TIME_USED, now.getTimeInMillis());

        if(status) {
            // For example, a task last started at L with a duration of 1,800,000 ms and 600,000
            // spent is completed at L+1,200,000. Recording time spent then adds exactly 1,200,000,
            // so time spent equals the duration even if the alarm fired late.
            if(is_auto_complete) {
                // Completed by the alarm: use the planned end time
                now.setTime(task.time_last_started);
                now.add(Calendar.MILLISECOND, getTimeLeft(task.duration, task.time_spent));
            }

            setTaskStatus(task, Task.STATUS_COMPLETED, now);
            mIntent.putExtra(EXTRA_TASK_COMPLETE, true);
        } else {
            // Un-completing sends a task back to paused if it had ever been started, because
            // time_last_started is kept through pauses and completion, and to stopped otherwise.
            // Refreshing the planned list may then make it the head again.
            if(task.time_last_started != null) {
                setTaskStatus(task, Task.STATUS_PAUSED, now);
            } else {
                setTaskStatus(task, Task.STATUS_STOPPED, now);
            }

            if (task.bucket.bucket_type == Bucket.TYPE_PLANNED) {
                handleActionListChanged(task.bucket.getId());
            }
        }


    }

    /**
     * Flips the current state: any task not yet complete becomes complete.
     */
    private void handleActionCompleteToggleTask_Widget(long task_id, long bucket_id ) {
        Task active_task = Task.load(Task.class, task_id);
        boolean status = active_task.status != Task.STATUS_COMPLETED;

        handleActionCompleteToggleTask(task_id, status);

    }

    /**
     * Each deletion goes through deleteTask, which also cancels alarms when the task is the
     * running one.
     */
    private void handleActionDeleteTasks(long[] tasks_ids) {

        Log.d(LOG_TAG, "Deleting tasks: " + " " + tasks_ids.toString());
 
        ActiveAndroid.beginTransaction();
        try {
            if(tasks_ids.length == 1) {
                deleteTask(tasks_ids[0]);
            } else {
                for (long task_id : tasks_ids) {
                    deleteTask(task_id);
                }
            }
        } finally {
            Log.d(LOG_TAG, "Deletion successful");
            ActiveAndroid.setTransactionSuccessful();
        }
        ActiveAndroid.endTransaction();

        displayToast(String.valueOf(tasks_ids.length) + " " + getResources().getString(R.string.toast_deleted));

    }

    /** Link local tasks to sync account. */
    private void handleActionLinkSyncAccount(String account_name) {
        // The account change itself happens in Task.linkSyncAccount. This handler only adds the
        // confirmation toast, and onStartCommand puts the account name on the result.
        Task.linkSyncAccount(account_name);
        displayToast(getApplicationContext().getString(R.string.toast_linked_google_account) + " " + account_name);

    }

    /**
     * Keeps a running planned bucket consistent after its list changed. Depending on Task.compare
     * between the stored active task and the current head, it either recomputes the head's times
     * and the end-time chain, or switches to the new head. When the list has nothing left to run
     * and auto_repeat is off, the timer stops and a done notification replaces the running one.
     */
    private void handleActionListChanged(long bucket_id) {

        Bucket bucket = Bucket.load(Bucket.class, bucket_id);

        // In effect this runs only for a running bucket. A starting bucket falls through to
        // nothing, so calls made while a start is in progress do not start the head a second time.
        if(bucket.status == Bucket.STATUS_STARTED && bucket.status != Bucket.STATUS_STARTING)  {

            // Compare the stored active task with the first task of the list
            // and restart the timer if it changed.

            Task active_task = Task.getActive(bucket_id);
            Task found_active_task = findActiveTask(bucket_id);

            // findActiveTask uses the request's sync account, while Task.getActive is asked by
            // bucket, so the comparison is between the stored active flag and the current sorted
            // head.
            if(Task.compare(active_task, found_active_task)) {
                if (found_active_task != null) {
                    calculateTaskTimes(found_active_task, now());
                    handleActionCalcEndTimes(bucket_id);
                } else {
                    // With auto_repeat on, an empty list leaves the timer running, since
                    // autoRotate normally puts the completed task back at the end.
                    if (!PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("auto_repeat", false)) {
                        handleActionStopTimer(bucket_id);
                        setDoneNotification(getApplicationContext());
                    }
                }
            } else {
                if (found_active_task != null) {
                    findAndStartActiveTask(bucket);
                } else {
                    if(!PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("auto_repeat", false)) {
                        handleActionStopTimer(bucket_id);
                        setDoneNotification(getApplicationContext());
                    }
                }
            }
        } else if (bucket.status == Bucket.STATUS_PAUSED) {
            // A paused bucket only needs its paused notification refreshed to show the new head,
            // or cancelled when the list is empty.
            setPausedNotification(getApplicationContext(), findNextActive(getApplicationContext(), bucket_id, null));
        }
    }

    /**
     * Copies the tasks of a routine into the destination bucket and, for the
     * active bucket, starts or refreshes the timer.
     */
    private void handleActionLoadFromRoutine(long src_bucket_id, long dst_bucket_id, boolean is_auto_start) {
        // The copied ids go into the result, so receivers can highlight or scroll to the new
        // tasks.
        Bucket src_bucket = Bucket.load(Bucket.class, src_bucket_id);
        Bucket dst_bucket = Bucket.load(Bucket.class, dst_bucket_id);

        // The routine side is read without an account filter, and the copies get the current sync
        // account, so they show under the account the user is viewing.
        long[] task_ids = copyBucketTasks(src_bucket, dst_bucket, null, getSyncAccount(mIncomingIntent, getApplicationContext()));
        mIntent.putExtra(EXTRA_TASK_IDS, task_ids);

        displayToast(getResources().getString(R.string.toast_load_from_routine));

        if(dst_bucket.bucket_type == Bucket.TYPE_PLANNED) {

            // Only the planned bucket has a timer. A stopped or paused bucket with auto_start is
            // started, while a running one, or a request without auto_start, gets the normal list
            // refresh.
            if(is_auto_start && dst_bucket.status != Bucket.STATUS_STARTED) {
                handleActionStartTimer(dst_bucket_id);
            } else
                handleActionListChanged(dst_bucket_id);

        }

    }

    private void handleActionMoveTo(long bucket_id, long[] task_ids) {
        handleActionMoveTo(Bucket.load(Bucket.class, bucket_id), task_ids);
    }

    /**
     * Moves each listed task into dst_bucket and toasts the count. The count is the number of ids
     * requested, so three ids with one already in the destination still report three.
     */
    private void handleActionMoveTo(Bucket dst_bucket, long[] task_ids) {
        String tasks_label;
        mIntent.putExtra(EXTRA_DST_BUCKET, dst_bucket.getId());

        ActiveAndroid.beginTransaction();
        try {
            for(long task_id : task_ids) {
                Task task = Task.load(Task.class, task_id);

                // Tasks already in the destination are skipped, so their old_bucket is not
                // overwritten with their current bucket.
                if(!task.bucket.getId().equals(dst_bucket.getId())) {
                    moveTask(task, dst_bucket);
                }
            }
        } finally {
            ActiveAndroid.setTransactionSuccessful();
        }
        ActiveAndroid.endTransaction();



        tasks_label = getResources().getString(R.string.toast_moved_to);
        tasks_label += " " + dst_bucket.name;
        displayToast(String.valueOf(task_ids.length) + " " + tasks_label);

    }

    /** Pauses the active task of the bucket. */
    private void handleActionPauseTimer(long bucket_id) {
        // The transient pausing state is entered first. Its transition cancels alarms and
        // notifications even when it is refused, and it succeeds only from started, starting or
        // pausing.
        Calendar now = now();
        Bucket active_bucket = Bucket.load(Bucket.class, bucket_id);

        if(setBucketStatus(active_bucket, Bucket.STATUS_PAUSING)) {
            Task active_task = Task.getActive(bucket_id);

            if (active_task != null) {
                setTaskStatus(active_task, Task.STATUS_PAUSED, now, false);
                // The pause button's task id is replaced here, because the task actually active
                // may differ from the one the notification showed.
                mIntent.putExtra(TaskHandlerService.EXTRA_TASK_ID, active_task.getId()); // Needed to identify paused task in broadcast
            }

            mIntent.putExtra(EXTRA_TIME_USED, now.getTimeInMillis());
            // The paused state completes the pair, and the paused notification then shows the task
            // that was running, with a resume button. When no task was active, the notification is
            // cancelled.
            setBucketStatus(active_bucket, Bucket.STATUS_PAUSED);
            setPausedNotification(getApplicationContext(), active_task);
        }
    }

    /**
     * Updates an existing task when the bundle has an id, or creates one otherwise. A status
     * change is stamped either at the bundle's time_end or at now(). Afterwards the row is
     * reloaded, its ids go into the result, and the bucket it ended up in is refreshed: routines
     * by a content change notification, the planned list through handleActionListChanged.
     */
    private void handleActionSaveTask(Bundle task_data) {

        Log.d(LOG_TAG, "Saving task: " + " " + task_data.toString());
        Task task;

        if(task_data.containsKey("id")) { // Task saved with id, must be an existing task
            task = Task.load(Task.class,(long) task_data.getLong("id"));

            task.name = task_data.getString("name");
            task.duration = task_data.getLong("duration");
            task.note = task_data.getString("note");
            task.time_spent = task_data.getLong("time_spent");
            // A positive time_end in the bundle becomes the moment of any status change below. For
            // example, completing an edited task with time_end set keeps that end instead of the
            // save time.
            long time_end = task_data.getLong("time_end");

            Bucket old_bucket = task.bucket;

            Calendar now = time_end > 0 ? Calendar.getInstance() : now();
            if(time_end > 0)
                now.setTimeInMillis(time_end);

            // The id stored in the bundle's bucket key decides whether the task moves. moveTask
            // saves the task, pauses it if it was running and refreshes the affected planned list.
            if(old_bucket == null || old_bucket.getId() != task_data.getLong("bucket")) {
                moveTask(task, task_data.getLong("bucket"));
            }

            // The status is changed only when it differs. This avoids re-running completion,
            // including the move to the cleared bucket and the repeat copy, on every edit.
            if(task.status != task_data.getInt("status")) {
                setTaskStatus(task, task_data.getInt("status"), now);
            }

            task.saveModel(isSynced());

        } else {
            // Routine tasks are left without an account, while other new tasks get the request's
            // or the preference's sync account when the bundle gave none.
            task = new Task(task_data);

            // Set sync account if the task has none and it's not a routine
            if(task.bucket != null && task.bucket.bucket_type != Bucket.TYPE_ROUTINE && task.cloud_account == null) {
                task.cloud_account = getSyncAccount(mIncomingIntent, getApplicationContext());
            }

            // The order is set before the first save, and the status change comes after that save,
            // because completing may move the task and needs it stored with an id.
            setTaskOrder(task);
            task.saveModel(isSynced());

            Calendar now = task.time_end != null ? Calendar.getInstance() : now();
            if(task.time_end != null)
                now.setTime(task.time_end);

            setTaskStatus(task, task_data.getInt("status"), now);

        }

        displayToast(task.name + " " + getResources().getString(R.string.toast_updated));

        // The task is reloaded because moves and status changes may have changed its bucket. The
        // reloaded bucket is the one reported and refreshed.
        task = Task.load(Task.class, task.getId());
        Bucket bucket = task.bucket;

        Log.d(LOG_TAG, "Task saved. Sending broadcast for task: " + task.getId().toString());

        mIntent.putExtra(EXTRA_TASK_ID, task.getId());
        mIntent.putExtra(EXTRA_SRC_BUCKET, bucket.getId());

        if(bucket.bucket_type == Bucket.TYPE_ROUTINE) { // Notify routine list change
            getContentResolver().notifyChange(SyncableContentProvider.createUri(Bucket.class, bucket.getId()), null);
        } else if (bucket.bucket_type == Bucket.TYPE_PLANNED) {
            handleActionListChanged(bucket.getId());
        }
    }

    /** Copies the tasks of a bucket into a routine. */
    private void handleActionSaveToRoutine(long src_bucket_id, long dst_bucket_id) {

        // Reads the source under the current sync account and writes the copies with no account,
        // then notifies the routine's content URI so routine views reload.
        Bucket src_bucket = Bucket.load(Bucket.class, src_bucket_id);
        Bucket dst_bucket = Bucket.load(Bucket.class, dst_bucket_id);
        copyBucketTasks(src_bucket, dst_bucket, getSyncAccount(mIncomingIntent, getApplicationContext()), null);

        getContentResolver().notifyChange(SyncableContentProvider.createUri(Bucket.class, Long.valueOf(dst_bucket_id)), null);
        displayToast(getResources().getString(R.string.toast_save_as_routine));


    }

    /**
     * Extends the running task by the snooze length plus any time it is already overdue, then
     * retimes it from now. For example, with a 300,000 ms snooze on a task that ended 120,000 ms
     * ago, the duration grows by 420,000. The unchanged last-start then puts the new end at now
     * plus 300,000.
     */
    private void handleActionSnoozeActive(long bucket_id) {
        Task active_task = Task.getActive(bucket_id);

        if(active_task != null) {
            // The preference is stored as a string of milliseconds and defaults to the first entry
            // of the snooze values array. A non-numeric value would make Integer.parseInt throw.
            int snooze_length = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("snooze_duration", getResources().getStringArray(R.array.pref_snooze_values)[0]));

            Calendar now = now();
            // Overdue is clamped at zero, so snoozing before the end simply pushes the end back by
            // the snooze length.
            long overdue = now.getTimeInMillis() - active_task.time_end.getTime();
            overdue = overdue > 0 ? overdue : 0;

            // Update duration
            active_task.duration += snooze_length + overdue;

            calculateTaskTimes(active_task, now); // Restart task timer since alarm will be gone.
            handleActionCalcEndTimes(bucket_id);
            displayToast(DurationFormatter.toMinutes(snooze_length) + " " + (overdue > 0 ? "+ " + DurationFormatter.toMinutes(overdue) + " " + getResources().getString(R.string.snooze_alarm_overdue) + " " : "") + getResources().getString(R.string.toast_task_snoozed) + " " + active_task.name);
        }
    }

    /** Starts the timer of the bucket and its active task. */
    private void handleActionStartTimer(long bucket_id) {
        Bucket bucket = Bucket.load(Bucket.class, bucket_id);

            // Going through starting first means a bucket that is already running is not
            // restarted.
            if(setBucketStatus(bucket, Bucket.STATUS_STARTING)) {
                findAndStartActiveTask(bucket);
                // This completes the pair that starting opened and records the bucket's last start
                // time. When findAndStartActiveTask found no task, it already moved the bucket to
                // started, so this call is refused.
                setBucketStatus(bucket, Bucket.STATUS_STARTED);

            }
    }

    /** Stops the timer and resets all tasks of the bucket. */
    private void handleActionStopTimer(long bucket_id) {
        // The stopping transition cancels alarms and notifications, and it is accepted from any
        // running, paused or transient state.
        Bucket bucket = Bucket.load(Bucket.class, bucket_id);

        if(setBucketStatus(bucket, Bucket.STATUS_STOPPING)) {
            ActiveAndroid.beginTransaction();
            try {
                List<Task> tasks = bucket.tasksSorted(true, getSyncAccount(mIncomingIntent, getApplicationContext()));
                for (Task task : tasks) {
                    // Passing reset=true clears time spent as well as all timestamps, so the next
                    // start begins each task from zero.
                    setTaskStatus(task, Task.STATUS_STOPPED, null, true);
                }
            } finally {
                ActiveAndroid.setTransactionSuccessful();
            }
            ActiveAndroid.endTransaction();
            // Stopped is accepted only after stopping, and it clears the bucket's start date and
            // last start time.
            setBucketStatus(bucket, Bucket.STATUS_STOPPED);
            cancelNotifications();
        }
    }

    /**
     * Returns cleared tasks to the buckets they came from, grouping the ids by old_bucket so that
     * each destination gets a single move call.
     */
    private void handleActionUnclear(long[] task_ids) {

        Map<Long, ArrayList<Long>> bucket_map = new HashMap<Long, ArrayList<Long>>();
        long dst_bucket_id;

        // Create a hash map to store tasks by old (dst) bucket id.
        for(long task_id : task_ids) {
            Task task = Task.load(Task.class, task_id);
            // Each task is expected to have an old_bucket, which moveTask records whenever a task
            // changes bucket.
            dst_bucket_id = task.old_bucket.getId();

            if(!bucket_map.containsKey(dst_bucket_id))
                bucket_map.put(dst_bucket_id, new ArrayList<Long>());

            bucket_map.get(dst_bucket_id).add(task.getId());

        }

        // Iterate through tasks by bucket and move them
        for(Map.Entry<Long, ArrayList<Long>> entry : bucket_map.entrySet()) {
            long[] tasks = new long[entry.getValue().size()];

            for(int i=0; i < entry.getValue().size(); i++ ) {
                tasks[i] = entry.getValue().get(i);
            }

            // HashMap iteration order is unspecified, and each move overwrites EXTRA_DST_BUCKET,
            // so the result carries only one of the destination buckets.
            handleActionMoveTo(entry.getKey(), tasks);
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        // We don't provide binding.
        return null;
    }

    /**
     * Dispatches one request by action. Each branch creates the result intent with its _DONE
     * action and the ids receivers need, then calls a handler. START_NOT_STICKY means the system
     * does not restart the service with a null intent after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {

        Log.d(LOG_TAG, "TaskHandlerService received intent");
        // Stored before dispatch so that every handler's getSyncAccount call sees this request's
        // account extra.
        mIncomingIntent = intent;

        if(intent != null) {
            final String action = intent.getAction();
            // Read for every action, so any request can carry a time override, though only some
            // helpers set one.
            mTimeToUse = intent.getLongExtra(EXTRA_TIME_TO_USE, -1);

            Log.d(LOG_TAG, "Action: " + action);


            if (action.equals(ACTION_TASK_SAVE)) {
                mIntent = new Intent(ACTION_TASK_SAVE_DONE);
                mIntent.putExtra(EXTRA_TASK_SYNCED, intent.getBooleanExtra(EXTRA_TASK_SYNCED, false));
                handleActionSaveTask(intent.getBundleExtra(EXTRA_TASK));

            } else if (ACTION_TASK_COMPLETE_TOGGLE.equals(action)) {

                mIntent = new Intent(ACTION_TASK_COMPLETE_TOGGLE_DONE);
                mIntent.putExtra(EXTRA_TASK_ID, intent.getLongExtra(EXTRA_TASK_ID, -1));
                mIntent.putExtra(EXTRA_SRC_BUCKET, intent.getLongExtra(EXTRA_SRC_BUCKET, -1));

                // An explicit completion flag sets that state. Without one, for example from the
                // notification's complete button, the task's current state is flipped.
                if (intent.hasExtra(EXTRA_TASK_COMPLETE)) {
                    handleActionCompleteToggleTask(intent.getLongExtra(EXTRA_TASK_ID, -1), intent.getBooleanExtra(EXTRA_TASK_COMPLETE, false));
                } else { // No completion flag given: toggle the current state
                    handleActionCompleteToggleTask_Widget(
                            intent.getLongExtra(EXTRA_TASK_ID, -1),
                            intent.getLongExtra(EXTRA_SRC_BUCKET, -1));
                }

            } else if (ACTION_TASK_DELETE.equals(action)) {
                mIntent = new Intent(ACTION_TASK_DELETE_DONE);
                mIntent.putExtra(EXTRA_TASK_IDS, intent.getLongArrayExtra(EXTRA_TASK_IDS));
                mIntent.putExtra(EXTRA_SRC_BUCKET, intent.getLongExtra(EXTRA_SRC_BUCKET, -1));
                handleActionDeleteTasks(intent.getLongArrayExtra(EXTRA_TASK_IDS));
                // Refresh the source bucket
                Bucket bucket = Bucket.load(Bucket.class, intent.getLongExtra(EXTRA_SRC_BUCKET, -1));
                if(bucket.bucket_type == Bucket.TYPE_ROUTINE) {
                    getContentResolver().notifyChange(SyncableContentProvider.createUri(Bucket.class, bucket.getId()), null);
                } else if (bucket.bucket_type == Bucket.TYPE_PLANNED) {
                    handleActionListChanged(bucket.getId());
                }

            } else if (ACTION_UNPLAN.equals(action)) {

                mIntent = new Intent(ACTION_UNPLAN_DONE);
                mIntent.putExtra(EXTRA_SRC_BUCKET, intent.getLongExtra(EXTRA_SRC_BUCKET, -1));
                // Unplanning and planning are moves into the bucket of the matching type, found at
                // handling time.
                handleActionMoveTo(Bucket.getByType(Bucket.TYPE_UNPLANNED), intent.getLongArrayExtra(EXTRA_TASK_IDS));

            } else if (ACTION_PLAN.equals(action)) {
                mIntent = new Intent(ACTION_PLAN_DONE);
                mIntent.putExtra(EXTRA_SRC_BUCKET, intent.getLongExtra(EXTRA_SRC_BUCKET, -1));
                handleActionMoveTo(Bucket.getByType(Bucket.TYPE_PLANNED), intent.getLongArrayExtra(EXTRA_TASK_IDS));
            } else if (ACTION_CLEAR.equals(action)) {
                // Clear completed items
                mIntent = new Intent(ACTION_CLEAR_DONE);
                mIntent.putExtra(EXTRA_SRC_BUCKET, intent.getLongExtra(EXTRA_SRC_BUCKET, -1));
                handleActionClear(intent.getLongExtra(EXTRA_SRC_BUCKET, -1));
            } else if (ACTION_LIST_CHANGED.equals(action)) {
                mIntent = new Intent(ACTION_LIST_CHANGED_DONE);
                long bucket_id = intent.getLongExtra(EXTRA_SRC_BUCKET, -1);

                // A missing bucket id falls back to the planned bucket. The same default is used
                // by load-from-routine, pause and complete-active.
                if(bucket_id == -1) {
                    bucket_id = Bucket.getByType(Bucket.TYPE_PLANNED).getId();
                }

                mIntent.putExtra(EXTRA_SRC_BUCKET, bucket_id);
                handleActionListChanged(bucket_id);
            } else if (ACTION_UNCLEAR.equals(action)) {
                mIntent = new Intent(ACTION_UNCLEAR_DONE);
                handleActionUnclear(intent.getLongArrayExtra(EXTRA_TASK_IDS));
            } else if (ACTION_SAVE_TO_ROUTINE.equals(action)) {
                mIntent = new Intent(ACTION_SAVE_TO_ROUTINE_DONE);
                handleActionSaveToRoutine(intent.getLongExtra(EXTRA_SRC_BUCKET, -1), intent.getLongExtra(EXTRA_DST_BUCKET, -1));
            } else if (ACTION_LOAD_FROM_ROUTINE.equals(action)) {

                mIntent = new Intent(ACTION_LOAD_FROM_ROUTINE_DONE);

                long dst_bucket_id = intent.getLongExtra(EXTRA_DST_BUCKET, -1);
                if(dst_bucket_id == -1) {
                    dst_bucket_id = Bucket.getByType(Bucket.TYPE_PLANNED).getId();
                }
                mIntent.putExtra(EXTRA_DST_BUCKET, dst_bucket_id);
                mIntent.putExtra(EXTRA_AUTO_START, intent.getBooleanExtra(EXTRA_AUTO_START, false));
                handleActionLoadFromRoutine(intent.getLongExtra(EXTRA_SRC_BUCKET, -1), dst_bucket_id, intent.getBooleanExtra(EXTRA_AUTO_START, false));
            } else if (ACTION_PAUSE_TIME.equals(action)) {
                mIntent = new Intent(ACTION_PAUSE_ACTIVE_TASK_DONE);
                long bucket_id = intent.getLongExtra(EXTRA_SRC_BUCKET, -1);

                if(bucket_id == -1) {
                    bucket_id = Bucket.getByType(Bucket.TYPE_PLANNED).getId();
                }
                mIntent.putExtra(EXTRA_SRC_BUCKET, bucket_id);
                // The task id from the pause button is copied first, and handleActionPauseTimer
                // may replace it with the task it really paused.
                mIntent.putExtra(EXTRA_TASK_ID, intent.getLongExtra(EXTRA_TASK_ID, -1)); // Needed to id paused task.
                handleActionPauseTimer(bucket_id);
            } else if (ACTION_START_ACTIVE_TASK.equals(action)) {
                mIntent = new Intent(ACTION_START_ACTIVE_TASK_DONE);
                mIntent.putExtra(EXTRA_SRC_BUCKET, intent.getLongExtra(EXTRA_SRC_BUCKET, -1));
                handleActionStartTimer(intent.getLongExtra(EXTRA_SRC_BUCKET, -1));
            } else if (ACTION_STOP_TASKS.equals(action)) {
                mIntent = new Intent(ACTION_STOP_TASKS_DONE);
                mIntent.putExtra(EXTRA_SRC_BUCKET, intent.getLongExtra(EXTRA_SRC_BUCKET, -1));
                handleActionStopTimer(intent.getLongExtra(EXTRA_SRC_BUCKET, -1));
            } else if (ACTION_SNOOZE_ACTIVE.equals(action)) {
                mIntent = new Intent(ACTION_SNOOZE_ACTIVE_DONE);
                mIntent.putExtra(EXTRA_SRC_BUCKET, intent.getLongExtra(EXTRA_SRC_BUCKET, -1));
                handleActionSnoozeActive(intent.getLongExtra(EXTRA_SRC_BUCKET, -1));
            } else if (ACTION_COMPLETE_ACTIVE_TASK.equals(action)) {
                mIntent = new Intent(ACTION_TASK_COMPLETE_TOGGLE_DONE);

                long bucket_id = intent.getLongExtra(EXTRA_SRC_BUCKET, -1);

                if(bucket_id == -1) {
                    bucket_id = Bucket.getByType(Bucket.TYPE_PLANNED).getId();
                }

                // Completes whatever task is active in the bucket. When none is active, the result
                // still goes out, with a task id of -1.
                Task task = Task.getActive(bucket_id);
                long task_id = task != null ? task.getId() : -1L;
                mIntent.putExtra(EXTRA_TASK_ID, task_id);
                mIntent.putExtra(EXTRA_SRC_BUCKET, bucket_id);

                if (task != null)
                    handleActionCompleteToggleTask(task_id, true, intent.getBooleanExtra(EXTRA_TASK_COMPLETE_AUTO, false));
            } else if (ACTION_LINK_SYNC_ACCOUNT.equals(action)) {
                mIntent = new Intent(ACTION_TASK_COMPLETE_TOGGLE_DONE);
                String account_name = intent.getStringExtra(EXTRA_SYNC_ACCOUNT);
                mIntent.putExtra(EXTRA_SYNC_ACCOUNT, account_name);
                handleActionLinkSyncAccount(account_name);
            }
        }

        // These run for every call, including a null intent, and the service stops after each
        // request.
        sendResult();
        updateWidgets();
        stopSelf();

        return START_NOT_STICKY;
    }

    /**
     * Returns a fresh Calendar on each call, so callers may change it freely. For example, if the
     * request carried a time_to_use of 5000, each call returns a calendar set to 5000 ms.
     */
    private Calendar now() {
        Calendar now = Calendar.getInstance();
        if(mTimeToUse > 0) {
            now.setTimeInMillis(mTimeToUse);
        }

        return now;
    }

    /**
     * True only while a save request marked synced is being handled. The value goes into every
     * saveModel call, so all rows touched by that request are saved the same way.
     */
    private boolean isSynced() {

        if (mIntent != null) {
            return mIntent.getBooleanExtra(EXTRA_TASK_SYNCED, false);

        }

        return false;
    }

    private static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the destination bucket by id and moves the task there.
     */
    private void moveTask(Task task, long bucket_id) {
        moveTask(task, Bucket.load(Bucket.class, bucket_id));
    }

    private void moveTask(Task task, Bucket bucket) {
        // The previous bucket is kept so that un-clearing can send the task back, and so that
        // completion can tell it came from the planned list.
        task.old_bucket = task.bucket;
        task.bucket = bucket;

        if(task.status == Task.STATUS_STARTED) { // Pause active task when moving because
                               // it won't be active anymore.
            setTaskStatus(task, Task.STATUS_PAUSED, now());
        }

        // The task is ordered within its new bucket before the single save.
        setTaskOrder(task);
        task.saveModel(isSynced());

        // The planned list is refreshed whether the task entered or left it. When it left, its
        // running timer may need to move on to the next head.
        if(task.bucket.bucket_type == Bucket.TYPE_PLANNED) {
            handleActionListChanged(task.bucket.getId());
        } else if (task.old_bucket.bucket_type == Bucket.TYPE_PLANNED) {
            handleActionListChanged(task.old_bucket.getId());
        }
    }

    /**
     * Adds the running session to time spent. For example, a task last started at L and stopped at
     * L+240,000 gains 240,000 ms. time_last_started is not cleared, so pause and completion keep
     * it.
     */
    private void recordTaskTimeSpent(Task task, Calendar now) {

        if(task.time_last_started != null) {
    		task.time_spent += now.getTimeInMillis() - task.time_last_started.getTime();
            task.saveModel(isSynced());
        }

    }

    /**
     * Broadcasts the result intent in-process and records an analytics event named after its
     * action.
     */
    private void sendResult() {
        if (mIntent != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(mIntent);
            ((DoNow) getApplication()).getTracker()
                    .send(new HitBuilders.EventBuilder()
                            .setCategory(getString(R.string.ga_category_intent_action))
                            .setAction(mIntent.getAction())
                            .build());
        }
    }

    /**
     * Sends the bucket id in an ACTION_BUCKET_STATUS_UPDATE broadcast and refreshes the widgets,
     * so both reflect every transition as it happens.
     */
    private void sendStatusUpdate(Bucket bucket) {
        Intent status_update = new Intent(ACTION_BUCKET_STATUS_UPDATE);
        status_update.putExtra(EXTRA_SRC_BUCKET, bucket.getId());
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        localBroadcastManager.sendBroadcast(status_update);
        updateWidgets();
    }

    /**
     * Returns the head of the bucket to be started, or null when the list is empty. Before
     * returning, it pauses the task Task.getActive(-1) reports if that is a different task, so
     * only one task keeps running.
     */
    private Task setActiveTask(long bucket_id) {

        Task active_task;
        Calendar now = now();
        // The time is recorded in the result before the lookup, so receivers get it even when no
        // task is found.
        mIntent.putExtra(EXTRA_TIME_USED, now.getTimeInMillis());

        active_task = findActiveTask(bucket_id);

        if(active_task == null)
            return null;

        mIntent.putExtra(TaskHandlerService.EXTRA_TASK_ID, active_task.getId());

        Task old_task = Task.getActive(-1);

        if(old_task != null && !old_task.getId().equals(active_task.getId())) // There was an active task somewhere and active task was changed.

            setTaskStatus(old_task, Task.STATUS_PAUSED, now, false);

        return active_task;

    }

    /**
     * Gatekeeper for bucket states. A transition is applied only from the listed states; otherwise
     * the bucket is left untouched and false is returned. Callers move in pairs through a
     * transient state: starting then started, pausing then paused, stopping then stopped. The
     * first call of each pair decides whether any work happens.
     */
    private boolean setBucketStatus(Bucket bucket, int status) {

        // Each case sets status to -1 when it refuses a transition. Any value still zero or above
        // at the end is applied, saved and broadcast.
        boolean success = true;
        switch(status) {

            // Only starting may become started, and that moment becomes the bucket's last start
            // time.
            case Bucket.STATUS_STARTED:
                if(bucket.status == Bucket.STATUS_STARTING) {

                    bucket.time_last_started = now().getTime();
                } else {
                    status = -1;
                }
                break;
            // Paused may only follow pausing, the second half of a pause.
            case Bucket.STATUS_PAUSED:

                if(bucket.status != Bucket.STATUS_PAUSING) {
                    status = -1;
                }
                break;
            case Bucket.STATUS_PAUSING:
                // Alarms and notifications are cancelled before the check, so they go even when
                // the pause is refused.
                cancelNotificationsAndAlarms();

                if(bucket.status != Bucket.STATUS_STARTED && bucket.status != Bucket.STATUS_STARTING && bucket.status != Bucket.STATUS_PAUSING) {
                    status = -1;
                }
                break;
            // Starting is refused only from running, so a start request on a bucket that is
            // already running does nothing.
            case Bucket.STATUS_STARTING:
                if(bucket.status != Bucket.STATUS_PAUSED &&
                        bucket.status != Bucket.STATUS_STOPPED &&
                        bucket.status != Bucket.STATUS_STOPPING &&
                        bucket.status != Bucket.STATUS_PAUSING &&
                        bucket.status != Bucket.STATUS_STARTING) {
                    status = -1;
                    break;
                }

                // Keep the start date when resuming from pause
                if(bucket.status != Bucket.STATUS_PAUSED) {
                    // Starting from stopped gives a new start date, while resuming from paused
                    // keeps the original one.
                    bucket.startDate = now().getTime();
                }
                break;
            case Bucket.STATUS_STOPPING:
                // Like pausing, the cancel runs before the state check.
                cancelNotificationsAndAlarms();
                if(bucket.status != Bucket.STATUS_STARTED &&
                        bucket.status != Bucket.STATUS_PAUSED &&
                        bucket.status != Bucket.STATUS_PAUSING &&
                        bucket.status != Bucket.STATUS_STARTING &&
                        bucket.status != Bucket.STATUS_STOPPING){
                    status = -1;
                }
                break;
            case Bucket.STATUS_STOPPED:

                // Only the second half of a stop clears the bucket's dates, so a refused stop
                // leaves them as they were.
                if(bucket.status == Bucket.STATUS_STOPPING) {
                    bucket.startDate = null;
                    bucket.time_last_started = null;
                } else {
                    status = -1;
                }
                break;
            // Unknown statuses are always refused.
            default:
                status = -1;
        }

        if(status >= 0) {
            Log.d(LOG_TAG, String.format("Bucket status changing from: %d to %d ", bucket.status, status));
            bucket.status = status;
            bucket.saveModel();
            sendStatusUpdate(bucket);

        } else {
            success = false;
        }

        return success;
    }

    /**
     * Replaces the running notification with a low-priority done message, using the same tag and
     * id, which opens the planned tab. With the task_notification preference off, the existing
     * notification is only cancelled.
     */
    private void setDoneNotification(Context context) {

        boolean show_notification = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("task_notification", true);
        if(!show_notification) {
            cancelNotifications();
            return;
        }

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(BaseActivity.ARG_START_TAB, BaseActivity.PLANNED_INDEX);
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(NOTIFICATION_SERVICE);

        NotificationCompat.Builder b = new NotificationCompat.Builder(context)
                .setLargeIcon(getLogo(context.getResources()))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(Notification.CATEGORY_EVENT)
                .setSmallIcon(R.drawable.ic_stat_fi_list);

        b.setContentIntent(PendingIntent.getActivity(context, PI_NOTIF_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        b.setContentTitle((CharSequence) context.getString(R.string.notification_reminder_done));
        // Tag and id match the running and paused notifications, so this replaces whichever of
        // them was shown.
        notificationManager.notify(TASK_NOTIF_TAG, NOTIF_TASK_REQUEST_CODE, b.build());
    }

    /**
     * Shows the next task and its time left, with a resume button. It is cancelled instead when
     * notifications are off or there is no task.
     */
    private void setPausedNotification(Context context, Task task) {

        boolean show_notification = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("task_notification", true);
        if(!show_notification || task == null) {
            cancelNotifications();
            return;
        }

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(BaseActivity.ARG_START_TAB, BaseActivity.PLANNED_INDEX);
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(NOTIFICATION_SERVICE);

        NotificationCompat.Builder b = new NotificationCompat.Builder(context)
                .setLargeIcon(getLogo(context.getResources()))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(Notification.CATEGORY_EVENT)
                .setSmallIcon(R.drawable.ic_action_pause);


        Intent timerStart = new Intent(context, TaskHandlerService.class);
        timerStart.setAction(ACTION_START_ACTIVE_TASK);
        // The resume button always targets the planned bucket, whichever bucket was paused.
        timerStart.putExtra(EXTRA_SRC_BUCKET, Bucket.getByType(Bucket.TYPE_PLANNED).getId());
        PendingIntent timerStartPendingIntent = PendingIntent.getService(context, PI_ACTION_REQUEST_CODE, timerStart, PendingIntent.FLAG_UPDATE_CURRENT);
        b.addAction(R.drawable.ic_action_play, context.getResources().getString(R.string.action_resume), timerStartPendingIntent);

        b.setContentIntent(PendingIntent.getActivity(context, PI_NOTIF_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        b.setContentTitle((CharSequence) (context.getString(R.string.notification_up_next) + " " + task.name));
        // Time left is the duration minus the spent time, clamped at zero, not the remaining
        // wall-clock time to an end.
        b.setContentText(context.getString(R.string.notification_time_remaining) + ": " + DurationFormatter.format_countdown(getTimeLeft(task.duration, task.time_spent)));
        notificationManager.notify(TASK_NOTIF_TAG, NOTIF_TASK_REQUEST_CODE, b.build());
    }

    /**
     * Schedules the end-of-task alarm, or with the continuous preference requests immediate
     * completion, for a task that is already over or has no timed alarm. Any earlier alarm is
     * cancelled first, so only one is ever pending.
     */
    private void setTaskAlarm(Context context, Task task, Calendar start_time) {
        cancelAlarms();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        if(task.duration > 0 && sharedPreferences.getBoolean("alarms_task_alarms", true)) {
            // The gap is measured from start_time, which may be the overridden time of this
            // request.
            long time_until_new_alarm = task.time_end.getTime() - start_time.getTimeInMillis(); // time until new alarm
            if (time_until_new_alarm <= 0) { // Task must have ended already

                // The completion request is a new service start, so it is handled after the
                // current request finishes.
                if(sharedPreferences.getBoolean("continuous", false))
                    startActiveTaskComplete(context, Bucket.getByType(Bucket.TYPE_PLANNED).getId());

            } else {
                AlarmManager alarmMgr = (AlarmManager) context.getSystemService(ALARM_SERVICE);

                Intent intent = new Intent();
                intent.putExtra(BaseActivity.ARG_START_TAB, BaseActivity.PLANNED_INDEX);

                Calendar alarm_time = Calendar.getInstance();
                // The alarm counts the gap from the real clock. For example, a 600,000 ms gap
                // schedules the alarm 600,000 ms from now, even when start_time was overridden.
                alarm_time.add(Calendar.MILLISECOND, TaskListAdapter.safeLongToInt(time_until_new_alarm));

                intent.putExtra(EXTRA_ALARM_TEXT, task.name + " " + context.getResources().getString(R.string.alarm_done));
                intent.setAction(COUNTDOWN_ALARM);
                // With a countdown interval set, the alarm fires that many milliseconds before the
                // real end, and the real end travels in EXTRA_ALARM_ACTUAL_TIME_END. For example,
                // a gap of 600,000 with an interval of 60,000 fires at +540,000 and reports an end
                // at +600,000.
                long countdown_length = Long.parseLong(sharedPreferences.getString("countdown_interval", "0"));

                if(countdown_length > 0) {
                    intent.putExtra(EXTRA_ALARM_ACTUAL_TIME_END, alarm_time.getTimeInMillis()); // End of true task alarm
                    // When the gap is shorter than the interval, such as 30,000 against 60,000,
                    // the alarm fires immediately instead of in the past.
                    if(time_until_new_alarm >  countdown_length) {// Don't allow alarm in past.
                        alarm_time.add(Calendar.MILLISECOND, -TaskListAdapter.safeLongToInt(countdown_length));
                    } else {
                         alarm_time = Calendar.getInstance();
                    }
                }

                PendingIntent notifyPendingIntent = PendingIntent.getBroadcast(context, PI_NOTIF_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // From KitKat, set() may be delivered inexactly, so setExact keeps the alarm on
                // time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    alarmMgr.setExact(AlarmManager.RTC_WAKEUP, alarm_time.getTimeInMillis(), notifyPendingIntent);
                else
                    alarmMgr.set(AlarmManager.RTC_WAKEUP, alarm_time.getTimeInMillis(), notifyPendingIntent);
            }
        } else  { // No timed alarm for this task
            // With no duration or with task alarms off, continuous mode completes the task at once
            // and the list moves to the next head.
            if(sharedPreferences.getBoolean("continuous", false))
                startActiveTaskComplete(context, Bucket.getByType(Bucket.TYPE_PLANNED).getId());
        }


    }

    private void setTaskNotification(Context context, Task task, Calendar now) {

        boolean show_notification = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("task_notification", true);
        if(!show_notification) {
            cancelNotifications();
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(BaseActivity.ARG_START_TAB, BaseActivity.PLANNED_INDEX);
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(NOTIFICATION_SERVICE);

        // The chronometer base is the last start minus the time already spent, so it shows total
        // elapsed time. For example, with 600,000 ms spent, it reads 10:00 at the moment of
        // resuming. The notification is ongoing, so the user cannot swipe it away while the task
        // runs.
        NotificationCompat.Builder b = new NotificationCompat.Builder(context)
                .setLargeIcon(getLogo(context.getResources()))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_EVENT)
                .setSmallIcon(R.drawable.ic_stat_play_arrow)
                .setWhen(task.time_last_started.getTime() - task.time_spent)
                .setUsesChronometer(true)
                .setOngoing(true);

        // The three buttons share a request code, but each uses a distinct action, so
        // FLAG_UPDATE_CURRENT refreshes each one without overwriting the others.
        Intent pause = new Intent(context, TaskHandlerService.class);
        pause.setAction(ACTION_PAUSE_TIME);
        pause.putExtra(EXTRA_TASK_ID, task.getId());
        pause.putExtra(EXTRA_SRC_BUCKET, task.bucket.getId());
        PendingIntent pauseTimerPendingIntent = PendingIntent.getService(context, PI_ACTION_REQUEST_CODE, pause, PendingIntent.FLAG_UPDATE_CURRENT);
        b.addAction(R.drawable.ic_action_pause, context.getResources().getString(R.string.action_stop), pauseTimerPendingIntent);

        Intent snooze = new Intent(context, TaskHandlerService.class);
        snooze.setAction(ACTION_SNOOZE_ACTIVE);
        snooze.putExtra(EXTRA_SRC_BUCKET, task.bucket.getId());
        PendingIntent snoozePendingIntent = PendingIntent.getService(context, PI_ACTION_REQUEST_CODE, snooze, PendingIntent.FLAG_UPDATE_CURRENT);
        b.addAction(R.drawable.ic_action_snooze, context.getResources().getString(R.string.action_snooze), snoozePendingIntent);

        Intent complete = new Intent(context, TaskHandlerService.class);
        // No completion flag is added, so onStartCommand toggles the task, which completes it
        // while it is running.
        complete.setAction(ACTION_TASK_COMPLETE_TOGGLE);
        complete.putExtra(EXTRA_TASK_ID, task.getId());
        complete.putExtra(EXTRA_SRC_BUCKET, task.bucket.getId());
        PendingIntent completePendingIntent = PendingIntent.getService(context, PI_ACTION_REQUEST_CODE, complete, PendingIntent.FLAG_UPDATE_CURRENT);
        b.addAction(R.drawable.ic_action_done, context.getResources().getString(R.string.action_complete), completePendingIntent);

        b.setContentIntent(PendingIntent.getActivity(context, PI_NOTIF_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        b.setContentTitle((CharSequence) task.name);

        // The overdue prefix shows when the planned end is at or before now.
        String notification_text = task.time_end.getTime() -  now.getTimeInMillis() <= 0 ? context.getResources().getString(R.string.task_overdue) + " - " : "";
        notification_text += context.getResources().getString(R.string.notification_ends_at) + " " + DateFormatter.formatTime(task.time_end);
        b.setContentText(notification_text);
        notificationManager.notify(TASK_NOTIF_TAG, NOTIF_TASK_REQUEST_CODE, b.build());

    }

    /**
     * Sets task_order only for the two manual sort orders and leaves it unchanged otherwise. The
     * task itself is not saved here; the caller saves it after this call.
     */
    private void setTaskOrder(Task task) {

        /* Set new task order based on position. Either top or bottom. */
        Bucket bucket = task.bucket;

        if(bucket.sort_order == Bucket.SORT_MAN_BOT || bucket.sort_order == Bucket.SORT_MAN_TOP) {

            // Routine buckets are read without an account, while other buckets are read under the
            // task's own account, so ordering is relative to the tasks the user sees together.
            List<Task> tasks = bucket.tasksSorted(false, bucket.bucket_type != Bucket.TYPE_ROUTINE ? task.cloud_account : null);
            int size = tasks.size();
            Log.d(LOG_TAG, "Setting task order");
            Log.d(LOG_TAG, String.format("Task count: %d", size));

            // No tasks in collection
            if(size == 0) {
                // The first task in an empty bucket gets order 0.
                task.task_order = 0;
                return;
            }

            switch (bucket.sort_order) {
                case Bucket.SORT_MAN_BOT:

                    // Place new task after the last one
                    task.task_order = tasks.get(size - 1).task_order + 1;
                    break;
                case Bucket.SORT_MAN_TOP:
                    // Shift existing tasks and place new task first
                    ActiveAndroid.beginTransaction();
                    try {
                        // Every existing task is shifted down by one and saved with the synced
                        // flag false, and the new task then takes order 0. For example, 0, 1 and 2
                        // become 1, 2 and 3.
                        for (Task bottom_task : tasks) {
                            bottom_task.task_order++;
                            bottom_task.saveModel(false);
                        }
                    } finally {

                        ActiveAndroid.setTransactionSuccessful();

                    }
                    ActiveAndroid.endTransaction();
                    task.task_order = 0;
                    break;
                default:
                    return;

            }

            Log.d(LOG_TAG, "Tasks position set at: " + String.valueOf(task.task_order));
        }
    }

    private void setTaskStatus(Task task, int status, Calendar now) {
        setTaskStatus(task, status, now, false);
    }

    /**
     * Changes the task to status and handles the side effects each status needs. reset applies
     * only to stopping, where it also zeroes the time spent. Completion can move the task, append
     * a repeat copy and refresh the planned list.
     */
    private void setTaskStatus(Task task, int status, Calendar now, boolean reset) {

        switch (status) {
            case Task.STATUS_COMPLETED:
                // The completion time is the given moment, which for auto-completion is the
                // planned end.
                task.time_end = now.getTime();

                // Time is added only for a running task, because a paused task's time was already
                // recorded when it paused.
                if(task.status == Task.STATUS_STARTED) { // Only record time spent if it was running
                    recordTaskTimeSpent(task, now);
                }

                if(task.is_active)
                    cancelNotificationsAndAlarms();

                task.is_active = false;
                task.status = status;
                displayToast(task.name + " " + getResources().getString(R.string.toast_task_completed));
                task.saveModel(isSynced());

                // With clear_on_complete, which defaults to on, completed tasks leave for the
                // cleared bucket. The repeat copy and the list refresh then depend on where the
                // task came from.
                if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("clear_on_complete", true)) {
                    Bucket completed_routine_bucket = Bucket.getByType(Bucket.TYPE_CLEARED);
                    moveTask(task, completed_routine_bucket);

                    if (task.old_bucket.bucket_type == Bucket.TYPE_PLANNED) {
                        autoRotate(task);
                        handleActionListChanged(Bucket.getByType(Bucket.TYPE_PLANNED).getId());
                    }
                } else {
                    // When completed tasks stay in place, a completed planned task still gets its
                    // repeat copy and triggers a list refresh, so the timer moves on.
                    if(task.bucket.bucket_type == Bucket.TYPE_PLANNED) {

                        autoRotate(task);
                        handleActionListChanged(Bucket.getByType(Bucket.TYPE_PLANNED).getId());
                    }
                }

                break;
            // Times are not touched here, so callers compute them first with calculateTaskTimes.
            case Task.STATUS_STARTED:
                task.is_active = true;

                // The toast shows only on a real change to started, not when a running task is
                // refreshed.
                if (task.status != Task.STATUS_STARTED) {
                    this.displayToast(task.name + " " + getResources().getString(R.string.toast_task_started));
                }

                task.status = status;
                task.saveModel(isSynced());
                break;
            case Task.STATUS_PAUSED:

                // Time is recorded only if the task was running, so pausing an already paused task
                // adds nothing.
                if (task.status == Task.STATUS_STARTED) {
                    this.displayToast(task.name + " " + getResources().getString(R.string.toast_task_paused));
                    recordTaskTimeSpent(task, now);
                }

                task.is_active = false;

                task.status = status;
                task.saveModel(isSynced());
                break;
            // Clears every timestamp. Without reset the spent time is kept, so stopping through a
            // save keeps the progress shown.
            case Task.STATUS_STOPPED:

                if(task.is_active) // Task was active
                    cancelNotificationsAndAlarms();

                task.status = Task.STATUS_STOPPED;
                task.time_spent = reset ? 0 : task.time_spent;
                task.time_started = null;
                task.time_last_started = null;
                task.time_end = null;
                task.is_active = false;
                task.saveModel(isSynced());
        }
    }

    /**
     * Returns the first task in the bucket's sorted list, under the account from preferences,
     * whose id differs from ignore_task. It returns null when no such task exists.
     */
    public static Task findNextActive(Context context, long bucket_id, Task ignore_task) {

        Bucket bucket = Bucket.load(Bucket.class, bucket_id);
        List<Task> tasks = bucket.tasksSorted(true, getSyncAccount(null, context));

        Task active_task = null;
        for(Task task : tasks) {
            if(ignore_task == null || !ignore_task.getId().equals(task.getId())) {
                active_task = task;
                break;
            }
        }

        return active_task;

    }

    /**
     * Decodes the bitmap on every call, and each notification build calls it again.
     */
    public static Bitmap getLogo(Resources resources) {
        return BitmapFactory.decodeResource(resources, R.drawable.donow_small);
    }

    /**
     * An account extra on the intent wins even when its value is null. Otherwise the
     * displayed-account preference is used, and its first default entry is read as no account,
     * giving null.
     */
    private static String getSyncAccount(Intent intent, Context context) {
        String account_name = null;

        // Use the account passed with the intent
        if(intent != null && intent.hasExtra(EXTRA_SYNC_ACCOUNT)) {

            account_name = intent.getStringExtra(EXTRA_SYNC_ACCOUNT);

        } else { // Default to sync account from pref

            account_name = PreferenceManager.getDefaultSharedPreferences(context).getString("sync_display_account", null);

            if (account_name != null && account_name.equals(SettingsFragment.SYNC_ACCOUNTS_DEFAULTS[0])) {
                account_name = null;
            }
        }

        return account_name;

    }

    /**
     * Returns the time left in milliseconds as an int, never negative. For example, a duration of
     * 1,800,000 with 600,000 spent gives 1,200,000, while 2,000,000 spent gives 0. The difference
     * passes through TaskListAdapter.safeLongToInt before the clamp.
     */
    public static int getTimeLeft(long duration, long time_spent) {
        int ret_val = TaskListAdapter.safeLongToInt(duration - time_spent);
        return ret_val < 0 ? 0 : ret_val;
    }

    /**
     * Runs after every request with a result and after each bucket status change. It asks every
     * installed task list widget to redraw from the database.
     */
    protected void updateWidgets() {
        if (mIntent != null) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(getApplicationContext(), TaskListWidgetProvider.class));

            // Update every widget instance
            for (int appWidgetId : appWidgetIds) {
                TaskListWidgetProvider.updateAppWidget(getApplicationContext(), appWidgetManager, appWidgetId);
            }
        }
    }
}
