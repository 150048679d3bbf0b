/*
 * Drives the task editor and the full-screen task view through Robolectric, on top of a launched
 * main screen that holds two planned tasks. Activities are built from the intents the app itself
 * fires, which are read back from the shadow application. After each action the test calls
 * AppHost.runServices, so that any queued service work reaches the database before the stored Task
 * rows are reloaded and checked. Results that are saved are asserted on the reloaded models, and
 * results that are only shown are asserted on the views.
 */
package com.taltelor.donow.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.model.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class EditTaskTest {
    /**
     * The main screen, launched fresh before each test; openEditor taps rows on its list.
     */
    private MainActivity main;
    /**
     * Saved at order 0, so it sits above second and is the row openEditor taps and the task the
     * full-screen view shows first.
     */
    private Task first;
    private Task second;

    @Before
    public void launch() {
        main = AppHost.launchMain().get();
        first = task("first", 0);
        // Saved at order 1, so the full-screen view offers it as the next task and shows it after
        // first is done.
        second = task("second", 1);
        // Settles the host after both saves so the main list can show the new rows before any test
        // reads it.
        AppHost.settle();
    }

    /**
     * Saves a planned task of ten minutes (10 × 60000 ms) at the given sort order, with a note
     * built from its name that the editor test reads back.
     */
    private static Task task(String name, double order) {
        Task task = new Task(name, 10 * 60000, order);
        task.bucket = Bucket.getByType(Bucket.TYPE_PLANNED);
        task.note = "note of " + name;
        task.saveModel();
        return task;
    }

    /**
     * Loads a fresh copy by id so that assertions see the stored row and not the in-memory object;
     * the delete check expects null here once the row is gone.
     */
    private static Task reload(Task task) {
        return Task.load(Task.class, task.getId());
    }

    /**
     * Opens the editor the way a user does: a tap on the first row of the main list, then a
     * TaskEditActivity built from the intent that tap started.
     */
    private TaskEditActivity openEditor() {
        ListView list = (ListView) main.findViewById(android.R.id.list);
        // ListView creates its row views only during layout, so without this measure and layout
        // getChildAt(0) would have no row to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        // getNextStartedActivity removes the intent it returns, so each call sees the next
        // activity the app started.
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TaskEditActivity.class.getName(), edit.getComponent().getClassName());
        TaskEditActivity editor = Robolectric.buildActivity(TaskEditActivity.class, edit).setup().get();
        // Runs any service work started by the editor's launch before the form is read or changed.
        AppHost.runServices();
        return editor;
    }

    @Test
    public void editingSavesThroughTheServiceAndClosesAndCancelKeepsTheTask() {
        TaskEditActivity editor = openEditor();
        EditText name = (EditText) editor.findViewById(R.id.add_task_text);
        assertEquals("first", name.getText().toString());
        assertEquals("note of first", ((TextView) editor.findViewById(R.id.add_task_editText_note)).getText().toString());

        // An empty name is refused on the form itself: the field gets an error and the test
        // expects runServices to return 0 for this save.
        name.setText("");
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        assertEquals(0, AppHost.runServices());
        assertNotNull(name.getError());

        name.setText("first, renamed");
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        AppHost.runServices();
        // The new name is checked only after runServices, because the editor saves through the
        // service and not by writing the row itself.
        assertEquals("first, renamed", reload(first).name);
        assertTrue(editor.isFinishing());

        TaskEditActivity again = openEditor();
        // Turned, the editor still holds one form.
        ActivityController<TaskEditActivity> turned = Robolectric.buildActivity(TaskEditActivity.class, again.getIntent()).setup().recreate();
        // recreate rebuilds the activity as a rotation would; the count of one below shows the
        // content container did not get a second copy of the form.
        AppHost.settle();
        assertEquals(1, ((android.view.ViewGroup) turned.get().findViewById(R.id.fragment_edit_task_content)).getChildCount());
        ((EditText) again.findViewById(R.id.add_task_text)).setText("thrown away");
        // Cancel after typing must finish the screen and leave the stored name as the earlier save
        // left it.
        again.onOptionsItemSelected(new RoboMenuItem(R.id.action_cancel));
        assertTrue(again.isFinishing());
        assertEquals("first, renamed", reload(first).name);
    }

    @Test
    public void fullScreenShowsTheTasksCompletesEditsAndDeletes() {
        // The full-screen control on the main screen fires an intent that the test builds the
        // activity from.
        main.findViewById(R.id.control_fullscreen).performClick();
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), full.getComponent().getClassName());
        ActivityController<FullscreenActivity> controller = Robolectric.buildActivity(FullscreenActivity.class, full).setup();
        FullscreenActivity screen = controller.get();
        AppHost.settle();
        // Its repeat button, unpaid, only says so: the purchase dialog belongs to the main screen.
        screen.findViewById(R.id.control_repeat).performClick();
        // Without a purchase the repeat button leaves auto_repeat switched off.
        AppHost.settle();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("auto_repeat", false));
        assertEquals("first", ((TextView) screen.findViewById(R.id.taskName)).getText().toString());
        // The time-left ring draws itself, and its last digit lies inside it.
        View ring = screen.findViewById(R.id.taskListTimeLeft);
        // The 320 × 470 bitmap gives the view tree a real surface to draw on; the ring is expected
        // to draw two arcs, and the tens-of-seconds digit must end within the ring's width.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        screen.getWindow().getDecorView().draw(canvas);
        assertEquals(2, shadowOf(canvas).getArcPaintHistoryCount());
        assertTrue(screen.findViewById(R.id.taskListTimeLeftSeconds10).getRight() <= ring.getWidth());
        // The label is txt_Next, a space, then the name of the task after the current one, here
        // second with order 1.
        assertEquals(screen.getString(R.string.txt_Next) + " second",
                ((TextView) screen.findViewById(R.id.fullscreen_nextTask)).getText().toString());

        // Done completes the current task and shows the next one.
        screen.findViewById(R.id.fullscreen_done).performClick();
        AppHost.runServices();
        // The stored status is read after runServices, and the shown name only after settle, once
        // the screen has moved on to second.
        assertEquals(Task.STATUS_COMPLETED, reload(first).status);
        AppHost.settle();
        assertEquals("second", ((TextView) screen.findViewById(R.id.taskName)).getText().toString());

        // The toolbar's edit item edits in place.
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) screen.findViewById(R.id.toolbar);
        // performIdentifierAction runs the toolbar item as a tap would.
        toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.taskNameEdit).getVisibility());
        ((EditText) screen.findViewById(R.id.taskNameEdit)).setText("second, renamed");
        screen.findViewById(R.id.taskSaveBtn).performClick();
        AppHost.runServices();
        assertEquals("second, renamed", reload(second).name);
        // Saving the inline name writes through the service and hides the edit field again.
        assertEquals(View.GONE, screen.findViewById(R.id.taskNameEdit).getVisibility());

        // Delete asks first; with no task left the screen closes.
        toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
        // executePendingTransactions commits the dialog fragment so that findFragmentByTag can
        // find it.
        screen.getFragmentManager().executePendingTransactions();
        DialogFragment confirm = (DialogFragment) screen.getFragmentManager().findFragmentByTag("ConfirmDeleteDialog");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.runServices();
        // Confirming deletes second; first is already completed, so no task is left and the screen
        // finishes.
        assertNull(reload(second));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void alwaysFullScreenOpensTheFullScreenViewWhenTheListStarts() {
        // The preference is stored before Start is pressed, so the start reads it.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("always_fullscreen", true).commit();
        main.findViewById(R.id.control_start).performClick();
        AppHost.runServices();
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), full.getComponent().getClassName());
    }
}
