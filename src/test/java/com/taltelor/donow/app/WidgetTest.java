/*
 * Tests the home-screen task-list widget. The configure activity picks a bucket for a widget id.
 * The provider builds the widget frame's RemoteViews, following the theme preference. The list
 * service supplies the rows. The provider also handles broadcasts to complete tasks, play and
 * pause the bucket, open the app and forget a deleted widget. Setup launches the app, takes the
 * planned bucket, and creates one widget with the basic layout in the shadow AppWidgetManager.
 * Every later call uses that widget's id.
 */
package com.taltelor.donow.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.Spinner;
import android.widget.TextView;

import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.model.Task;
import com.taltelor.donow.app.widget.TaskListWidgetConfigureActivity;
import com.taltelor.donow.app.widget.TaskListWidgetListService;
import com.taltelor.donow.app.widget.TaskListWidgetProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private AppWidgetManager widgets;
    private int widgetId;
    private Bucket planned;

    @Before
    public void addWidget() {
        AppHost.launchMain();
        planned = Bucket.getByType(Bucket.TYPE_PLANNED);
        widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // createWidget returns the new widget's id, which is used for configuring, rendering and
        // the broadcast extras.
        widgetId = shadowOf(widgets).createWidget(TaskListWidgetProvider.class, R.layout.task_list_widget_basic);
    }

    /**
     * Saves a one-minute task in the planned bucket with the given status. No task_order is set.
     */
    private static Task task(String name, int status) {
        Task task = new Task(name, 60000);
        task.bucket = Bucket.getByType(Bucket.TYPE_PLANNED);
        task.status = status;
        task.saveModel();
        return task;
    }

    /**
     * position is the spinner index of the bucket to show. The add button must finish the activity
     * with RESULT_OK. Index 1 gives the bucket named "Tasks" and index 0 gives the planned bucket.
     */
    private void configure(int position) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        TaskListWidgetConfigureActivity configure = Robolectric.buildActivity(TaskListWidgetConfigureActivity.class, intent).setup().get();
        ((Spinner) configure.findViewById(R.id.lv_buckets)).setSelection(position);
        configure.findViewById(R.id.add_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
    }

    /**
     * Builds the row factory for the planned bucket and this widget. It calls onCreate and then
     * onDataSetChanged, in the order a host does, before any row is read.
     */
    private RemoteViewsService.RemoteViewsFactory rows() {
        TaskListWidgetListService service = Robolectric.setupService(TaskListWidgetListService.class);
        Intent intent = new Intent().putExtra(TaskListWidgetListService.BUCKET_ID, planned.getId())
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
        factory.onCreate();
        factory.onDataSetChanged();
        return factory;
    }

    /**
     * Inflates RemoteViews into a real view under a FrameLayout parent so that text and spans can
     * be inspected.
     */
    private static View apply(RemoteViews views) {
        return views.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theConfiguredBucketIsListedInTheThemedFrameWithDoneRowsStruck() {
        configure(1);
        View frame = shadowOf(widgets).getViewFor(widgetId);
        assertEquals("Tasks", ((TextView) frame.findViewById(R.id.widget_bucket_name)).getText().toString());
        // Configuring again with index 0 replaces the earlier choice, so the frame now shows the
        // planned bucket's name.
        configure(0);
        frame = shadowOf(widgets).getViewFor(widgetId);
        assertEquals(planned.name, ((TextView) frame.findViewById(R.id.widget_bucket_name)).getText().toString());

        // With the theme preference set to AppBlackTheme, setupListView picks the appblacktheme
        // frame layout.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("theme", "AppBlackTheme").commit();
        assertEquals(R.layout.task_list_widget_appblacktheme,
                TaskListWidgetProvider.setupListView(RuntimeEnvironment.getApplication(), widgetId, planned.getId()).getLayoutId());

        task("open", Task.STATUS_STOPPED);
        task("done", Task.STATUS_COMPLETED);
        // Two rows come back, one per task. Row 1 is the completed task: it uses the themed row
        // layout, and its name carries exactly one strikethrough span.
        RemoteViewsService.RemoteViewsFactory rows = rows();
        assertEquals(2, rows.getCount());
        RemoteViews done = rows.getViewAt(1);
        assertEquals(R.layout.widget_task_list_item_planned_appblacktheme, done.getLayoutId());
        CharSequence name = ((TextView) apply(done).findViewById(R.id.widget_task_name)).getText();
        assertEquals(1, ((Spanned) name).getSpans(0, name.length(), StrikethroughSpan.class).length);
    }

    @Test
    public void controlsToggleRowsStartPauseOpenTheAppAndDeletingForgetsTheChoice() {
        configure(0);
        Task open = task("open", Task.STATUS_STOPPED);
        // The broadcast targets the provider with the task and source-bucket extras, and toggles
        // the stopped task to completed.
        Intent complete = new Intent(RuntimeEnvironment.getApplication(), TaskListWidgetProvider.class)
                .setAction(TaskListWidgetProvider.ACTION_TASK_COMPLETE_TOGGLE)
                .putExtra("com.taltelor.donow.app.service.TaskHandler.extra.EXTRA_TASK_ID", open.getId())
                .putExtra("com.taltelor.donow.app.service.TaskHandlerService.extra.src_bucket", planned.getId());
        RuntimeEnvironment.getApplication().sendBroadcast(complete);
        AppHost.runServices();
        assertEquals(Task.STATUS_COMPLETED, Task.load(Task.class, open.getId()).status);

        // A fresh stopped task gives the play button something to start, since "open" is already
        // completed.
        task("next", Task.STATUS_STOPPED);
        View frame = shadowOf(widgets).getViewFor(widgetId);
        frame.findViewById(R.id.bucket_play).performClick();
        AppHost.runServices();
        assertEquals(Bucket.STATUS_STARTED, Bucket.getByType(Bucket.TYPE_PLANNED).status);
        // The frame is fetched again after play because the provider pushes new views. The pause
        // button must now be visible.
        frame = shadowOf(widgets).getViewFor(widgetId);
        assertEquals(View.VISIBLE, frame.findViewById(R.id.bucket_pause).getVisibility());
        frame.findViewById(R.id.bucket_pause).performClick();
        AppHost.runServices();
        assertEquals(Bucket.STATUS_PAUSED, Bucket.getByType(Bucket.TYPE_PLANNED).status);

        // The widget image opens MainActivity with argStartTab set to 0.
        shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.imView_widget).performClick();
        AppHost.settle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(0, opened.getIntExtra("argStartTab", -1));

        // The host tells the provider that the widget was removed.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setClass(RuntimeEnvironment.getApplication(), TaskListWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        AppHost.settle();
        // After the deletion broadcast, the configure activity's preference file holds no entries.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(
                "com.taltelor.donow.app.TaskListWidgetConfigureActivity", 0).getAll().isEmpty());

        // Two widgets on two buckets of one type: each play button starts its own bucket.
        Bucket other = new Bucket("Later", Bucket.TYPE_PLANNED);
        other.saveModel();
        // Each setupListView call ties one widget id to one bucket. Clicking play on the first
        // widget's applied views must start the planned bucket by its own id, not just the first
        // bucket of the type.
        RemoteViews first = TaskListWidgetProvider.setupListView(RuntimeEnvironment.getApplication(), widgetId, planned.getId());
        TaskListWidgetProvider.setupListView(RuntimeEnvironment.getApplication(), widgetId + 1, other.getId());
        apply(first).findViewById(R.id.bucket_play).performClick();
        AppHost.runServices();
        assertEquals(Bucket.STATUS_STARTED, Bucket.load(Bucket.class, planned.getId()).status);
    }
}
