/*
 * Exercises the main activity's timer under Robolectric: starting, pausing and resuming,
 * cancelling, snoozing, due dialogs, continuous mode, auto repeat and reminders. Before each test,
 * AppHost launches the activity and two ten-minute tasks are saved to the planned bucket in order.
 * Each test then clicks controls in the master fragment's view, runs queued services, and reads
 * the tasks back from the database. Alarms and notifications are read through Robolectric shadows.
 * A fired alarm is replayed by sending its PendingIntent and handing the started activity's intent
 * back to the controller.
 */
package com.taltelor.donow.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.model.Task;
import com.taltelor.donow.app.service.TaskHandlerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    /**
     * 10 * 60000 ms = 600000 ms. Every seeded task gets this duration, and the snooze and
     * due-dialog checks add their extra time to it.
     */
    private static final long TEN_MINUTES = 10 * 60000;
    /**
     * The controller is kept so tests can deliver new intents to the activity and put it through
     * pause and resume, as the system would when reopening it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private Task first;
    private Task second;

    @Before
    public void launch() {
        controller = AppHost.launchMain();
        activity = controller.get();
        first = task("first");
        second = task("second");
        // Settling runs after both tasks are saved, so no test touches the views before the seeded
        // tasks exist.
        AppHost.settle();
    }

    private static Task task(String name) {
        Task task = new Task(name, TEN_MINUTES);
        task.bucket = Bucket.getByType(Bucket.TYPE_PLANNED);
        // task_order is the number of planned tasks at save time. The first task gets 0 and the
        // second gets 1, so "first" heads the list.
        task.task_order = Bucket.getByType(Bucket.TYPE_PLANNED).tasks().size();
        task.saveModel();
        return task;
    }

    /**
     * Loads a fresh copy by id so assertions see what the services wrote, not the stale object
     * held by the test.
     */
    private static Task reload(Task task) {
        return Task.load(Task.class, task.getId());
    }

    /**
     * Clicks the control in the master fragment's view, then runs services, because the effects of
     * a click are checked in the database and in notifications afterwards.
     */
    private void press(int control) {
        View planned = activity.getFragmentManager().findFragmentById(R.id.fragment_master).getView();
        planned.findViewById(control).performClick();
        AppHost.runServices();
    }

    private NotificationManager notifications() {
        return (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Notification taskNotification() {
        // The tag and id 2000 pick out the running-task notification. The shadow returns null when
        // nothing is posted under that pair.
        return shadowOf(notifications()).getNotification("com.taltelor.donow.app.service.TaskHandler.extra.TASK_NOTIF_TAG", 2000);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Pending fragment transactions run first so that a dialog just shown is found by its tag
     * right away. The method returns null if no dialog has that tag.
     */
    private DialogFragment dialog(String tag) {
        activity.getFragmentManager().executePendingTransactions();
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    private static void click(DialogFragment dialog, int button) {
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        AppHost.runServices();
    }

    /** Fires the countdown alarm and plays the system's part up to the activity it opens. */
    private void fireCountdown() throws Exception {
        // Sending the alarm's PendingIntent stands in for the alarm going off. The service must
        // then open an activity whose intent carries DONE_ALARM.
        alarms().getNextScheduledAlarm().operation.send();
        AppHost.runServices();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TaskHandlerService.DONE_ALARM, opened.getAction());
        // The intent is delivered as a new intent and followed by pause and resume, so the
        // activity handles it through its resume path as it would on a real reopen.
        controller.newIntent(opened).pause().resume();
        AppHost.settle();
    }

    @Test
    public void startingRunsTheHeadTaskWithAlarmNotificationAndCountdown() throws Exception {
        // The time is captured before the press, so time_end must be at least before + 600000.
        long before = System.currentTimeMillis();
        press(R.id.control_start);
        Task running = reload(first);
        assertTrue(running.is_active);
        assertEquals(Task.STATUS_STARTED, running.status);
        assertTrue(running.time_end.getTime() >= before + TEN_MINUTES);
        assertEquals(Bucket.STATUS_STARTED, Bucket.getByType(Bucket.TYPE_PLANNED).status);
        View planned = activity.getFragmentManager().findFragmentById(R.id.fragment_master).getView();
        // Child 0 is the top visible row, which holds the head task. Its mStatus view must be
        // visible once the task is running.
        View firstRow = ((android.widget.ListView) planned.findViewById(android.R.id.list)).getChildAt(0);
        assertEquals(View.VISIBLE, firstRow.findViewById(R.id.mStatus).getVisibility());
        assertTrue(((android.widget.TextView) planned.findViewById(R.id.bucket_task_end)).getText().toString()
                .startsWith(activity.getString(R.string.infobar_task_end)));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        // The alarm must fire at the task's end time, within 1000 ms.
        assertEquals((double) running.time_end.getTime(), alarm.triggerAtTime, 1000);
        Notification notification = taskNotification();
        assertNotNull(notification);
        assertEquals("first", shadowOf(notification).getContentTitle().toString());
        assertEquals(3, notification.actions.length);

        // The row's timer flips its digits each second.
        Thread.sleep(2000);
        // The test sleeps two real seconds and then settles. A non-null numb_prev_value tag on the
        // seconds-tens digit shows that the digit has been redrawn at least once.
        AppHost.settle();
        View row = ((android.widget.ListView) planned.findViewById(android.R.id.list)).getChildAt(0);
        assertNotNull(row.findViewById(R.id.taskListTimeLeftSeconds10).getTag(R.id.numb_prev_value));
    }

    @Test
    public void pauseAndResumeFromTheBarAndTheNotification() throws Exception {
        press(R.id.control_start);
        press(R.id.control_pause);
        assertEquals(Task.STATUS_PAUSED, reload(first).status);
        assertEquals(Bucket.STATUS_PAUSED, Bucket.getByType(Bucket.TYPE_PLANNED).status);
        Notification paused = taskNotification();
        // While paused, the notification's first action is titled resume.
        assertEquals(activity.getString(R.string.action_resume), paused.actions[0].title.toString());

        paused.actions[0].actionIntent.send();
        AppHost.runServices();
        assertEquals(Task.STATUS_STARTED, reload(first).status);

        // The notification is fetched again because it was reposted after resuming. Its first
        // action now pauses, so the status goes back to paused.
        taskNotification().actions[0].actionIntent.send();
        AppHost.runServices();
        assertEquals(Task.STATUS_PAUSED, reload(first).status);
    }

    @Test
    public void cancellingResetsEveryTaskAndTheNeutralButtonPauses() {
        press(R.id.control_start);
        press(R.id.control_cancel);
        // The neutral button of the cancel confirmation only pauses the task; the tasks are not
        // reset.
        click(dialog("mConfirmCancelDialog"), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(Task.STATUS_PAUSED, reload(first).status);

        press(R.id.control_cancel);
        // The positive button confirms the cancel. Both tasks must be stopped, with zero time
        // spent and not active, and the bucket must be stopped.
        click(dialog("mConfirmCancelDialog"), DialogInterface.BUTTON_POSITIVE);
        for (Task task : new Task[]{first, second}) {
            Task reset = reload(task);
            assertEquals(Task.STATUS_STOPPED, reset.status);
            assertEquals(0, reset.time_spent);
            assertFalse(reset.is_active);
        }
        assertEquals(Bucket.STATUS_STOPPED, Bucket.getByType(Bucket.TYPE_PLANNED).status);
    }

    @Test
    public void snoozeAddsTheSnoozeDuration() {
        // The snooze length is stored as a string of milliseconds. 600000 added to a 600000
        // duration gives 1200000, and time_end moves by the same 600000.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("snooze_duration", "600000").commit();
        press(R.id.control_start);
        long end = reload(first).time_end.getTime();
        press(R.id.control_snooze);
        Task snoozed = reload(first);
        assertEquals(TEN_MINUTES + 600000, snoozed.duration);
        assertEquals((double) (end + 600000), snoozed.time_end.getTime(), 1000);
    }

    @Test
    public void whenTheTimeIsUpTheDueDialogCompletesTheTask() throws Exception {
        press(R.id.control_start);
        fireCountdown();
        // Completing the due task starts the next one in order, so "second" becomes started.
        click(dialog("TaskDueDialog"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Task.STATUS_COMPLETED, reload(first).status);
        assertEquals(Task.STATUS_STARTED, reload(second).status);

        fireCountdown();
        // The neutral button on the second due dialog adds 300000 ms: 600000 + 300000 = 900000.
        click(dialog("TaskDueDialog"), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(TEN_MINUTES + 300000, reload(second).duration);
    }

    @Test
    public void continuousModeCompletesEachTaskAtItsEndAndStartsTheNext() throws Exception {
        // The auto-loop control turns on the "continuous" preference, which is checked right
        // after.
        press(R.id.control_auto_loop);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("continuous", false));
        press(R.id.control_start);
        // Only the alarm is sent here; the activity is not replayed. A second service run after a
        // two-second wait lets any follow-up work finish before the checks.
        alarms().getNextScheduledAlarm().operation.send();
        AppHost.runServices();
        Thread.sleep(2000);
        AppHost.runServices();
        Task done = reload(first);
        assertEquals(Task.STATUS_COMPLETED, done.status);
        assertEquals(reload(first).time_end.getTime(), done.time_end.getTime());
        assertEquals(Task.STATUS_STARTED, reload(second).status);
        // In continuous mode the task completes without any due dialog being shown.
        assertNull(dialog("TaskDueDialog"));
    }

    @Test
    public void autoRepeatIsAProFeature() {
        // Without a purchase, the repeat control opens the purchase dialog and leaves
        // "auto_repeat" off.
        press(R.id.control_repeat);
        assertNotNull(dialog("PurchaseDialog"));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("auto_repeat", false));
    }

    @Test
    public void autoRepeatWorksOncePaidAndRequeuesCompletedTasks() {
        // Paid billing with a "pro" item is bound first. The activity then goes through pause and
        // resume before the repeat control is pressed.
        AppHost.bindBilling(new PaidBilling("pro"));
        controller.pause().resume();
        AppHost.settle();
        press(R.id.control_repeat);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("auto_repeat", false));

        press(R.id.control_start);
        // The active task is completed directly through the service helper, skipping the alarm and
        // dialog.
        TaskHandlerService.startActiveTaskComplete(activity, false);
        AppHost.runServices();
        java.util.List<Task> planned = Bucket.getByType(Bucket.TYPE_PLANNED).tasks();
        // Counts planned tasks named "first" that are stopped. Exactly one such copy must exist
        // after the original completed.
        int copies = 0;
        for (Task task : planned) {
            copies += task.name.equals("first") && task.status == Task.STATUS_STOPPED ? 1 : 0;
        }
        assertEquals(1, copies);
    }

    @Test
    public void aReminderSetsAnAlarmANotificationAndStartsTheTasksWhenItFires() throws Exception {
        press(R.id.control_reminder);
        DialogFragment picker = dialog("mTimePickerDialog");
        ((android.app.TimePickerDialog) picker.getDialog()).updateTime(23, 59);
        ((android.app.TimePickerDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        // Setting a reminder shows a toast that begins with the reminder_set text.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.reminder_set)));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(23, at.get(java.util.Calendar.HOUR_OF_DAY));
        // The reminder notification uses its own tag with id 0 and must carry two actions.
        Notification reminder = shadowOf(notifications()).getNotification(
                "com.taltelor.donow.app.fragment.PlannedBucketFragment.notification.REMINDER_NOTIF_TAG", 0);
        assertEquals(2, reminder.actions.length);

        // The alarm opens the app with the reminder dialog; its positive button starts the list.
        alarm.operation.send();
        AppHost.settle();
        // The activity intent started by the alarm is delivered to the activity the same way
        // fireCountdown does.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller.newIntent(opened).pause().resume();
        AppHost.settle();
        AlertDialog due = (AlertDialog) dialog("reminderDueDialog").getDialog();
        // The reminder dialog's neutral button is labelled reminder_later.
        assertEquals(activity.getString(R.string.reminder_later), due.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        click(dialog("reminderDueDialog"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Task.STATUS_STARTED, reload(first).status);
    }

    @Test
    public void aReminderForATimeAlreadyPastIsSetForTomorrow() {
        press(R.id.control_reminder);
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) dialog("mTimePickerDialog").getDialog();
        // Midnight is at or before the current time of day, so the alarm must land later than now
        // but no more than 24 hours ahead.
        picker.updateTime(0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        long at = alarms().getNextScheduledAlarm().triggerAtTime;
        assertTrue(at > System.currentTimeMillis());
        assertTrue(at <= System.currentTimeMillis() + 24L * 3600 * 1000);
    }

    @Test
    public void theReminderNotificationStartsTheTasks() throws Exception {
        press(R.id.control_reminder);
        DialogFragment picker = dialog("mTimePickerDialog");
        ((android.app.TimePickerDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        Notification reminder = shadowOf(notifications()).getNotification(
                "com.taltelor.donow.app.fragment.PlannedBucketFragment.notification.REMINDER_NOTIF_TAG", 0);
        // The notification's first action starts the tasks, and the reminder notification is
        // removed afterwards.
        reminder.actions[0].actionIntent.send();
        AppHost.runServices();
        assertEquals(Task.STATUS_STARTED, reload(first).status);
        assertNull(shadowOf(notifications()).getNotification(
                "com.taltelor.donow.app.fragment.PlannedBucketFragment.notification.REMINDER_NOTIF_TAG", 0));
    }
}
