/*
 * Checks the main screen: the navigation drawer, adding tasks and breaks, row buttons and the
 * selection bar, completing and clearing, select all, and sort orders and dragging. The drawer
 * swaps the fragment held in fragment_master. The helpers act on whichever fragment it currently
 * holds, and they lay out its list before rows are read. Tasks are either typed into the form,
 * which goes through the services, or saved directly with task, which skips them. After each
 * action AppHost.runServices or AppHost.settle runs before the stored rows are checked.
 */
package com.taltelor.donow.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltelor.donow.app.fragment.ClearedBucketFragment;
import com.taltelor.donow.app.fragment.PlannedBucketFragment;
import com.taltelor.donow.app.fragment.UnplannedBucketFragment;
import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.model.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Launched fresh before each test.
     */
    private MainActivity activity;

    @Before
    public void launch() {
        activity = AppHost.launchMain().get();
    }

    /**
     * The bucket fragment the drawer currently shows; it changes after each showGroup.
     */
    private Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.fragment_master);
    }

    /**
     * Clicks a group header by turning the group into its packed, then flat, list position, with
     * the group number as item id; executePendingTransactions makes the fragment swap take effect
     * at once.
     */
    private void showGroup(int group) {
        ExpandableListView drawer = (ExpandableListView) activity.findViewById(R.id.drawer_list);
        drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
        activity.getFragmentManager().executePendingTransactions();
        AppHost.settle();
    }

    private ListView list() {
        // Measures and lays out the list on each call so its rows match the current data; ListView
        // creates no row views before layout.
        ListView list = (ListView) shown().getView().findViewById(android.R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        return list;
    }

    /**
     * Types into the shown fragment's form and taps add, so the task goes into whichever bucket
     * that fragment shows.
     */
    private void addTask(String name) {
        View form = shown().getView();
        ((AutoCompleteTextView) form.findViewById(R.id.add_task_text)).setText(name);
        form.findViewById(R.id.add_task_btn).performClick();
        AppHost.runServices();
    }

    /**
     * Saves a one-minute task (60000 ms) into the given bucket directly, without the services or
     * the form.
     */
    private static Task task(String name, int bucketType) {
        Task task = new Task(name, 60000);
        task.bucket = Bucket.getByType(bucketType);
        task.saveModel();
        return task;
    }

    private static void clickPositive(DialogFragment dialog) {
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void drawerListsTheBucketsOpensOnceAndShowsThePickedBucket() {
        ExpandableListView drawer = (ExpandableListView) activity.findViewById(R.id.drawer_list);
        // The five group names in drawer order; the BaseActivity index constants used by showGroup
        // pick among them.
        String[] groups = {"Today", "Tasks", "Routines", "Stats", "Completed"};
        assertEquals(groups.length, drawer.getExpandableListAdapter().getGroupCount());
        for (int i = 0; i < groups.length; i++) {
            assertEquals(groups[i], ((com.taltelor.donow.app.model.NavGroup) drawer.getExpandableListAdapter().getGroup(i)).getName());
        }
        ListView extras = (ListView) activity.findViewById(R.id.drawer_list_extras);
        assertEquals(3, extras.getAdapter().getCount());
        // On the first launch the drawer starts open and the planned bucket is shown.
        assertTrue(activity.isDrawerOpen());
        assertTrue(shown() instanceof PlannedBucketFragment);

        showGroup(BaseActivity.UNPLANNED_INDEX);
        assertTrue(shown() instanceof UnplannedBucketFragment);
        showGroup(BaseActivity.CLEARED_INDEX);
        assertTrue(shown() instanceof ClearedBucketFragment);

        // The drawer opens by itself on the first launch only.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        // A second MainActivity in the same test starts with the drawer closed.
        assertFalse(again.isDrawerOpen());
    }

    @Test
    public void tasksAndBreaksAreAddedAndAnEmptyNameIsRefused() {
        addTask("Write report");
        Bucket planned = Bucket.getByType(Bucket.TYPE_PLANNED);
        List<Task> tasks = planned.tasks();
        assertEquals(1, tasks.size());
        assertEquals("Write report", tasks.get(0).name);
        // A task added from the form gets 30 minutes (30 × 60000 ms), shown on its row as "0h 30m
        // 0s".
        assertEquals(30 * 60000, tasks.get(0).duration);
        assertEquals(1, list().getCount());
        assertEquals("0h 30m 0s", ((TextView) list().getChildAt(0).findViewById(R.id.mTimeDue)).getText().toString());

        addTask("");
        // The empty name adds no task and sets an error on the field.
        assertEquals(1, planned.tasks().size());
        assertNotNull(((TextView) shown().getView().findViewById(R.id.add_task_text)).getError());

        // The stored break_duration of 600000 ms is the length the new break is expected to get.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("break_duration", "600000").commit();
        shown().getView().findViewById(R.id.add_task_break).performClick();
        AppHost.runServices();
        // In tasksSorted(false) the break comes second, after the report added before it.
        Task pause = planned.tasksSorted(false).get(1);
        assertEquals(Task.TYPE_BREAK, pause.type);
        assertEquals(600000, pause.duration);

        showGroup(BaseActivity.UNPLANNED_INDEX);
        addTask("Call Ann");
        assertEquals(1, Bucket.getByType(Bucket.TYPE_UNPLANNED).tasks().size());
    }

    private android.view.ActionMode actionMode() {
        // Reads the private mChoiceActionMode field of the list by reflection, since the selection
        // bar is opened by the list.
        return (android.view.ActionMode) org.robolectric.util.ReflectionHelpers.getField(list(), "mChoiceActionMode");
    }

    private View row(int position) {
        return list().getChildAt(position);
    }

    @Test
    public void rowButtonsAndTheSelectionBarPlanUnplanAndDelete() {
        Task first = task("first", Bucket.TYPE_UNPLANNED);
        Task second = task("second", Bucket.TYPE_UNPLANNED);
        showGroup(BaseActivity.UNPLANNED_INDEX);
        assertEquals(2, list().getCount());

        // Plan moves first into the planned bucket, so the unplanned list drops to one row,
        // second.
        row(0).findViewById(R.id.btn_task_plan).performClick();
        AppHost.runServices();
        assertEquals(Bucket.TYPE_PLANNED, Task.load(Task.class, first.getId()).bucket.bucket_type);
        assertEquals(1, list().getCount());

        // The selection bar counts what is checked and plans it.
        list().setItemChecked(0, true);
        // With one row checked the title uses the singular, "1 task selected".
        assertEquals("1 task selected", actionMode().getTitle().toString());
        actionMode().getMenu().performIdentifierAction(R.id.menu_plan_tasks, 0);
        AppHost.runServices();
        assertEquals(Bucket.TYPE_PLANNED, Task.load(Task.class, second.getId()).bucket.bucket_type);

        showGroup(BaseActivity.PLANNED_INDEX);
        assertEquals(2, list().getCount());
        // Unplanning row 0 of the two planned tasks leaves one task in each bucket.
        row(0).findViewById(R.id.btn_task_unplan).performClick();
        AppHost.runServices();
        assertEquals(1, Bucket.getByType(Bucket.TYPE_UNPLANNED).tasks().size());

        // Delete asks first.
        row(0).findViewById(R.id.btn_task_delete).performClick();
        // Commits the confirm dialog fragment so findFragmentByTag can find it.
        activity.getFragmentManager().executePendingTransactions();
        DialogFragment confirm = (DialogFragment) activity.getFragmentManager().findFragmentByTag("confirmDelete");
        // Until the dialog is confirmed the task is still stored.
        assertEquals(1, Bucket.getByType(Bucket.TYPE_PLANNED).tasks().size());
        clickPositive(confirm);
        AppHost.runServices();
        // Confirming deletes the last planned task.
        assertTrue(Bucket.getByType(Bucket.TYPE_PLANNED).tasks().isEmpty());
    }

    @Test
    public void tickingATaskDoneClearsItAndCompletedOnesComeBack() {
        // clear_on_complete is true after the first start, so ticking a task both completes it and
        // moves it to the cleared bucket.
        Task task = task("read", Bucket.TYPE_PLANNED);
        task("walk", Bucket.TYPE_PLANNED);
        AppHost.settle();
        row(0).findViewById(R.id.bucket_checkbox).performClick();
        AppHost.runServices();
        Task done = Task.load(Task.class, task.getId());
        assertEquals(Task.STATUS_COMPLETED, done.status);
        assertEquals(Bucket.TYPE_CLEARED, done.bucket.bucket_type);

        showGroup(BaseActivity.CLEARED_INDEX);
        assertEquals(1, list().getCount());
        assertEquals("read", ((TextView) row(0).findViewById(R.id.task_name)).getText().toString());
        list().setItemChecked(0, true);
        // Unmark cleared on the selected row returns the task to the planned bucket.
        actionMode().getMenu().performIdentifierAction(R.id.action_unmark_cleared, 0);
        AppHost.runServices();
        assertEquals(Bucket.TYPE_PLANNED, Task.load(Task.class, task.getId()).bucket.bucket_type);
    }

    @Test
    public void clearMovesTheDoneTasksOfTheListAway() {
        // With clear_on_complete off, ticking only completes the task and leaves it in the planned
        // list until Clear is chosen.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("clear_on_complete", false).commit();
        Task task = task("read", Bucket.TYPE_PLANNED);
        task("walk", Bucket.TYPE_PLANNED);
        AppHost.settle();
        row(0).findViewById(R.id.bucket_checkbox).performClick();
        AppHost.runServices();
        assertEquals(Bucket.TYPE_PLANNED, Task.load(Task.class, task.getId()).bucket.bucket_type);

        shown().onOptionsItemSelected(new RoboMenuItem(R.id.clear));
        AppHost.runServices();
        assertEquals(Bucket.TYPE_CLEARED, Task.load(Task.class, task.getId()).bucket.bucket_type);
        // Clear moves only the done task; walk stays in the planned bucket.
        assertEquals(1, Bucket.getByType(Bucket.TYPE_PLANNED).tasks().size());
    }

    @Test
    public void selectAllChecksEveryRowAndTheTitleCountsThem() {
        task("a", Bucket.TYPE_PLANNED);
        task("b", Bucket.TYPE_PLANNED);
        task("c", Bucket.TYPE_PLANNED);
        AppHost.settle();
        // A row checked and unchecked again still counts as unchecked.
        list().setItemChecked(0, true);
        list().setItemChecked(1, true);
        // Checking rows 0 and 1 and then unchecking row 0 leaves one row checked.
        list().setItemChecked(0, false);
        // While the selection bar is open the action bar is hidden.
        assertFalse(activity.getSupportActionBar().isShowing());
        shown().onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_select_all));
        // Select all checks all three rows, whatever was checked before, and the title switches to
        // the plural.
        assertEquals(3, list().getCheckedItemCount());
        assertEquals("3 tasks selected", actionMode().getTitle().toString());

        // Leaving the list while the selection is open brings the action bar back.
        showGroup(1);
        // Showing another group while the selection is open ends it, and the action bar shows
        // again.
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void sortOrdersAreSavedAndDraggingKeepsTheNewOrder() {
        Task a = task("a", Bucket.TYPE_PLANNED);
        Task b = task("b", Bucket.TYPE_PLANNED);
        AppHost.settle();
        // The sort dialog is found by a tag equal to the class name of its fragment.
        shown().onOptionsItemSelected(new RoboMenuItem(R.id.show_sort_overflow));
        activity.getFragmentManager().executePendingTransactions();
        DialogFragment sort = (DialogFragment) activity.getFragmentManager()
                .findFragmentByTag("com.taltelor.donow.app.fragment.SortSelectDialogFragment");
        AlertDialog dialog = (AlertDialog) sort.getDialog();
        // The sort constant is passed as the item position in the dialog.
        shadowOf(dialog).clickOnItem(Bucket.SORT_DURATION_DESC);
        clickPositive(sort);
        AppHost.settle();
        assertEquals(Bucket.SORT_DURATION_DESC, Bucket.getByType(Bucket.TYPE_PLANNED).sort_order);

        // Back to manual order, where a drag moves b above a.
        ((com.taltelor.donow.app.fragment.BucketFragment) shown()).onSortConfirmed(Bucket.SORT_MAN_BOT);
        AppHost.settle();
        ((com.mobeta.android.dslv.DragSortListView) list()).moveItem(1, 0);
        AppHost.runServices();
        // After the drag, b has a lower task_order than a, so the manual order now starts with b.
        assertTrue(Task.load(Task.class, b.getId()).task_order < Task.load(Task.class, a.getId()).task_order);

        // Saving the shown order fails on a row deleted meanwhile and leaves no transaction open.
        ((com.taltelor.donow.app.fragment.BucketFragment) shown()).onSortConfirmed(Bucket.SORT_DURATION_DESC);
        AppHost.settle();
        // Deletes a from the database while the list still shows it.
        Task.delete(Task.class, a.getId());
        // The save may throw NullPointerException on the missing row; either way the database must
        // not be left in a transaction.
        try {
            ((com.taltelor.donow.app.fragment.BucketFragment) shown()).onSortConfirmed(Bucket.SORT_MAN_BOT);
        } catch (NullPointerException expected) {
        }
        assertFalse(com.activeandroid.Cache.openDatabase().inTransaction());
    }
}
