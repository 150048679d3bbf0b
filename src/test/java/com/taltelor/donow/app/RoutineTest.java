/*
 * Drives buckets of TYPE_ROUTINE through the main screen: creating them from the navigation
 * drawer, saving the planned list as one and loading one back, adding tasks and starting one,
 * scheduling them with alarms, and deleting them. Helpers build the drawer's routine group at
 * BaseActivity.ROUTINE_INDEX, find dialog fragments by tag after flushing pending transactions,
 * and press dialog buttons and then run AppHost's queued services, so saved models are visible to
 * the asserts. shown() returns whichever fragment currently sits in R.id.fragment_master.
 */
package com.taltelor.donow.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.taltelor.donow.app.fragment.PlannedBucketFragment;
import com.taltelor.donow.app.fragment.TaskListRoutineFragment;
import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.model.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoutineTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        controller = AppHost.launchMain();
        activity = controller.get();
    }

    /**
     * Fragment commits are queued, so pending transactions are run first; without that the lookup
     * could still return the fragment that was just replaced.
     */
    private Fragment shown() {
        activity.getFragmentManager().executePendingTransactions();
        return activity.getFragmentManager().findFragmentById(R.id.fragment_master);
    }

    private ExpandableListView drawer() {
        return (ExpandableListView) activity.findViewById(R.id.drawer_list);
    }

    private View routineGroup() {
        ExpandableListView drawer = drawer();
        // Builds a fresh group view from the adapter instead of taking a laid-out row, so its
        // buttons can be clicked whatever the drawer's layout state; callers fetch it again after
        // each click.
        return drawer.getExpandableListAdapter().getGroupView(BaseActivity.ROUTINE_INDEX, false, null, drawer);
    }

    /**
     * Gives null when no fragment carries the tag, which tests use to show that a dialog was
     * closed or never opened.
     */
    private DialogFragment dialog(String tag) {
        activity.getFragmentManager().executePendingTransactions();
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The dialog must already be shown, since its AlertDialog supplies the button; services run
     * afterwards so the work the button starts is finished before the caller asserts.
     */
    private static void click(DialogFragment dialog, int button) {
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        AppHost.runServices();
    }

    /**
     * Saves the bucket first and then one five-minute (300000 ms) task per name, each pointing at
     * the saved bucket. For example, ("Morning", "stretch", "shower") gives two tasks with 10
     * minutes in all.
     */
    private static Bucket routine(String name, String... tasks) {
        Bucket routine = new Bucket(name, Bucket.TYPE_ROUTINE);
        routine.saveModel();
        for (String task : tasks) {
            Task copy = new Task(task, 5 * 60000);
            copy.bucket = routine;
            copy.saveModel();
        }
        return routine;
    }

    /**
     * child indexes within the routine group. The group is expanded first, since a child of a
     * collapsed group has no flat position, and the packed position is turned into the flat one
     * that performItemClick expects.
     */
    private void openRoutine(int child) {
        ExpandableListView drawer = drawer();
        drawer.expandGroup(BaseActivity.ROUTINE_INDEX);
        int flat = drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(BaseActivity.ROUTINE_INDEX, child));
        drawer.performItemClick(null, flat, drawer.getExpandableListAdapter().getChildId(BaseActivity.ROUTINE_INDEX, child));
        AppHost.settle();
    }

    @Test
    public void anEmptyRoutineIsCreatedFromTheDrawerAndABlankNameIsRefused() {
        View group = routineGroup();
        group.findViewById(R.id.nav_configure_button).performClick();
        // A quick second tap shows no second dialog.
        routineGroup().findViewById(R.id.nav_new_item_button).performClick();
        routineGroup().findViewById(R.id.nav_new_item_button).performClick();
        DialogFragment name = dialog("RoutineSaveDialogFragment");
        // Pressed with the name field left empty: no routine is created, yet the dialog is gone
        // afterwards.
        click(name, DialogInterface.BUTTON_POSITIVE);
        assertTrue(Bucket.getAllByType(Bucket.TYPE_ROUTINE).isEmpty());
        assertNull(dialog("RoutineSaveDialogFragment"));

        routineGroup().findViewById(R.id.nav_new_item_button).performClick();
        name = dialog("RoutineSaveDialogFragment");
        ((EditText) name.getDialog().findViewById(R.id.routine_new_text)).setText("Morning");
        click(name, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Morning", Bucket.getAllByType(Bucket.TYPE_ROUTINE).get(0).name);
    }

    @Test
    public void theListIsSavedAsARoutineAndARoutineIsLoadedIntoTheList() {
        Task task = new Task("mail", 60000);
        task.bucket = Bucket.getByType(Bucket.TYPE_PLANNED);
        task.saveModel();
        AppHost.settle();
        // The save item on the shown list opens "RoutineDialog"; confirming it with a name stores
        // the planned task "mail" as the new routine's first task.
        shown().onOptionsItemSelected(new RoboMenuItem(R.id.save));
        DialogFragment save = dialog("RoutineDialog");
        ((EditText) save.getDialog().findViewById(R.id.routine_new_text)).setText("Mornings");
        click(save, DialogInterface.BUTTON_POSITIVE);
        Bucket routine = Bucket.getAllByType(Bucket.TYPE_ROUTINE).get(0);
        assertEquals("mail", routine.tasks().get(0).name);

        Bucket other = routine("Evenings", "read", "sleep");
        shown().onOptionsItemSelected(new RoboMenuItem(R.id.load));
        DialogFragment load = dialog("RoutineDialog");
        Spinner routines = (Spinner) load.getDialog().findViewById(R.id.loadroutine_spinner);
        // Two routines exist here, yet the spinner lists three entries; position 2 is the one
        // whose tasks are then expected in the planned list.
        assertEquals(3, routines.getAdapter().getCount());
        routines.setSelection(2);
        AppHost.settle();
        click(load, DialogInterface.BUTTON_POSITIVE);
        List<Task> planned = Bucket.getByType(Bucket.TYPE_PLANNED).tasks();
        // The planned list grows from one task to three, while "Evenings" still holds its two, so
        // loading copies the routine's tasks rather than moving them.
        assertEquals(3, planned.size());
        assertEquals(2, other.tasks().size());
    }

    @Test
    public void aRoutineOpenedFromTheDrawerTakesTasksAndRunsNow() {
        routine("Morning", "stretch");
        AppHost.settle();
        // The drawer that the first start opens is closed: titles then show at once.
        ((android.support.v4.widget.DrawerLayout) activity.findViewById(R.id.drawer_layout))
                .closeDrawer(activity.findViewById(R.id.navigation_drawer), false);
        // The drawer is closed without animation before this, so the action bar title is asserted
        // at once.
        openRoutine(0);
        assertTrue(shown() instanceof TaskListRoutineFragment);
        assertEquals(activity.getString(R.string.title_routines), activity.getSupportActionBar().getTitle());
        View form = shown().getView();
        ((TextView) form.findViewById(R.id.add_task_text)).setText("shower");
        form.findViewById(R.id.add_task_btn).performClick();
        AppHost.runServices();
        // The form adds "shower" to the open routine, next to "stretch": 1 + 1 = 2 tasks.
        assertEquals(2, Bucket.getAllByType(Bucket.TYPE_ROUTINE).get(0).tasks().size());

        // Starting the routine shows the planned bucket, titled with that bucket's name, and holds
        // both routine tasks, with the first in sorted order already started.
        shown().getView().findViewById(R.id.control_start).performClick();
        AppHost.runServices();
        assertTrue(shown() instanceof PlannedBucketFragment);
        assertEquals(Bucket.getByType(Bucket.TYPE_PLANNED).name, activity.getSupportActionBar().getTitle());
        List<Task> planned = Bucket.getByType(Bucket.TYPE_PLANNED).tasksSorted(false);
        assertEquals(2, planned.size());
        assertEquals(Task.STATUS_STARTED, planned.get(0).status);
    }

    @Test
    public void schedulingIsAProFeature() {
        // With no paid billing bound, the schedule button opens "PurchaseDialog" and no
        // "ScheduleDialog".
        routine("Morning", "stretch");
        AppHost.settle();
        openRoutine(0);
        shown().getView().findViewById(R.id.control_routine_sched).performClick();
        assertNotNull(dialog("PurchaseDialog"));
        assertNull(dialog("ScheduleDialog"));
    }

    @Test
    public void aScheduledRoutineLoadsOnceWhenItsAlarmFiresAndMovesOn() throws Exception {
        AppHost.bindBilling(new PaidBilling("pro"));
        Bucket routine = routine("Morning", "stretch");
        // Pause and resume run the activity through onResume again after billing is bound and the
        // routine saved, before the routine is opened.
        controller.pause().resume();
        AppHost.settle();
        openRoutine(0);
        schedule(R.id.schedule_interval_daily);
        // Reloaded from the database, since the in-memory routine object does not receive the
        // saved schedule.
        Bucket scheduled = Bucket.load(Bucket.class, routine.getId());
        assertEquals(Bucket.INTERVAL_DAILY, scheduled.repeat_interval);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The next alarm fires at the routine's startDate. Sending its PendingIntent plays the
        // firing; the planned list then holds one task, and startDate moves on by exactly one day:
        // 24 * 3600 * 1000 = 86,400,000 ms.
        assertEquals(scheduled.startDate.getTime(), alarm.triggerAtTime);
        alarm.operation.send();
        AppHost.runServices();
        assertEquals(1, Bucket.getByType(Bucket.TYPE_PLANNED).tasks().size());
        Date next = Bucket.load(Bucket.class, routine.getId()).startDate;
        assertEquals(scheduled.startDate.getTime() + 24L * 3600 * 1000, next.getTime());

        // A second scheduled routine has an alarm of its own.
        routine("Yoga", "breathe");
        AppHost.settle();
        openRoutine(1);
        schedule(R.id.schedule_interval_hourly);
        // Scheduling a second routine leaves two alarms, so it adds one rather than replacing the
        // first.
        assertEquals(2, alarms.getScheduledAlarms().size());
    }

    /**
     * Needs the routine fragment shown and the pro item owned, or no "ScheduleDialog" exists to
     * fill in. The switch is turned on and the interval radio button checked before confirming.
     */
    private void schedule(int interval) {
        shown().getView().findViewById(R.id.control_routine_sched).performClick();
        DialogFragment schedule = dialog("ScheduleDialog");
        AlertDialog dialog = (AlertDialog) schedule.getDialog();
        ((android.widget.CompoundButton) dialog.findViewById(R.id.schedule_switch)).setChecked(true);
        ((android.widget.RadioGroup) dialog.findViewById(R.id.schedule_interval)).check(interval);
        click(schedule, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void theDrawerCountsRoutineTasksAndDeletingAnOpenRoutineShowsToday() {
        routine("Morning", "stretch", "shower");
        AppHost.settle();
        ExpandableListView drawer = drawer();
        View child = drawer.getExpandableListAdapter().getChildView(BaseActivity.ROUTINE_INDEX, 0, true, null, drawer);
        assertEquals("Morning", ((TextView) child.findViewById(R.id.routine_list_name)).getText().toString());
        // Two five-minute tasks give the count line "2 tasks, 0:10:00".
        assertEquals("2 tasks, 0:10:00", ((TextView) child.findViewById(R.id.routine_list_count)).getText().toString());

        openRoutine(0);
        // Configure is pressed first, and the delete button is taken from a freshly built child
        // view.
        routineGroup().findViewById(R.id.nav_configure_button).performClick();
        drawer.getExpandableListAdapter().getChildView(BaseActivity.ROUTINE_INDEX, 0, true, null, drawer)
                .findViewById(R.id.routine_delete_button).performClick();
        click(dialog("ConfirmDeleteDialog"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(Bucket.getAllByType(Bucket.TYPE_ROUTINE).isEmpty());
        // Deleting the routine that is currently open leaves the planned bucket shown and the
        // routine group with no children.
        assertTrue(shown() instanceof PlannedBucketFragment);
        assertEquals(0, drawer.getExpandableListAdapter().getChildrenCount(BaseActivity.ROUTINE_INDEX));
    }
}
