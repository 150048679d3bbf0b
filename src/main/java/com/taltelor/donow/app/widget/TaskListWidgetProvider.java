/*
 * App widget provider that draws each widget's header and task list for the bucket saved by the
 * configure activity, and turns taps into work. setupListView picks a themed layout and binds the
 * list to TaskListWidgetListService. It also wires the header, the list-item template and the play
 * or pause controls as broadcasts back to this provider. onReceive passes toggle, play and pause
 * on to TaskHandlerService, and opens MainActivity on the matching tab for view or add. onUpdate,
 * updateAppWidget and updateTheme each read the saved bucket id per widget and rebuild the views,
 * while deletion drops the saved ids and, like enabling and disabling, logs an analytics event.
 */
package com.taltelor.donow.app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.taltelor.donow.app.BaseActivity;
import com.taltelor.donow.app.MainActivity;
import com.taltelor.donow.app.R;
import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.service.TaskHandlerService;

public class TaskListWidgetProvider extends AppWidgetProvider {

    /**
     * onReceive handles this the same way as ACTION_VIEW_BUCKET.
     */
    public static final String ACTION_ADD_TASK = "com.taltelor.donow.app.TaskListWidget.action.ACTION_ADD_TASK";
    public static final String ACTION_TASK_COMPLETE_TOGGLE = "com.taltelor.donow.app.TaskListWidget.action.ACTION_TASK_COMPLETE_TOGGLE";
    public static final String ACTION_VIEW_BUCKET = "com.taltelor.donow.app.TaskListWidget.action.ACTION_VIEW_BUCKET";
    public static final String EXTRA_BUCKET_TYPE = "com.taltelor.donow.app.TaskListWidget.extra.EXTRA_BUCKET_TYPE";
    /**
     * Play and pause are set only on the intents behind the bucket controls below.
     */
    private final static String ACTION_PLAY = "com.taltelor.donow.app.TaskListWidget.action.ACTION_PLAY";
    private final static String ACTION_PAUSE = "com.taltelor.donow.app.TaskListWidget.action.ACTION_PAUSE";
    private final static String TAG = "TaskListWidget";

    /**
     * Hides the control bar for any bucket that is not planned. For a planned bucket it shows play
     * or pause, each broadcasting to this provider with the bucket type and id.
     */
    private static void setupControls(Context context, Bucket bucket, RemoteViews rv) {
        if (bucket.bucket_type != Bucket.TYPE_PLANNED) {
            rv.setViewVisibility(R.id.widget_bucket_controls, View.GONE);
            return;
        }

        Intent playIntent = new Intent(context, TaskListWidgetProvider.class);
        playIntent.putExtra(TaskListWidgetProvider.EXTRA_BUCKET_TYPE, bucket.bucket_type);
        playIntent.putExtra(TaskHandlerService.EXTRA_SRC_BUCKET, bucket.getId());
        // The data carries the extras, so each bucket's controls get a pending intent of their own.
        playIntent.setData(Uri.parse(playIntent.toUri(Intent.URI_INTENT_SCHEME)));

        // Stopped or paused shows play and started shows pause. Any other status leaves both buttons
        // as the layout defines them.
        switch (bucket.status) {
            case Bucket.STATUS_STOPPED:
            case Bucket.STATUS_PAUSED:
                rv.setViewVisibility(R.id.bucket_pause, View.GONE);
                rv.setViewVisibility(R.id.bucket_play, View.VISIBLE);
                // The action is set after the data URI is built, so it is not part of the URI;
                // intent matching still compares actions, so play and pause stay distinct pending
                // intents.
                playIntent.setAction(TaskListWidgetProvider.ACTION_PLAY);
                // FLAG_UPDATE_CURRENT replaces the extras of an existing matching pending intent
                // instead of keeping the old ones.
                rv.setOnClickPendingIntent(R.id.bucket_play,
                        PendingIntent.getBroadcast(context, 0, playIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                break;
            case Bucket.STATUS_STARTED:
                rv.setViewVisibility(R.id.bucket_play, View.GONE);
                playIntent.setAction(TaskListWidgetProvider.ACTION_PAUSE);
                rv.setViewVisibility(R.id.bucket_pause, View.VISIBLE);

                rv.setOnClickPendingIntent(R.id.bucket_pause,
                        PendingIntent.getBroadcast(context, 0, playIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                break;
        }
    }

    /**
     * Uses the themed layout when one matches and the basic layout otherwise. With a non-zero
     * bucket id that still loads, it also binds the list, header clicks and controls. Example: a
     * stored theme Dark looks up task_list_widget_dark and falls back to task_list_widget_basic
     * when that layout is absent.
     */
    public static RemoteViews setupListView(Context context, int appWidgetId, long bucketId) {
        int layoutId = R.layout.task_list_widget_basic;
        RemoteViews rv;

        String theme = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("theme", null);

        if (theme != null && !theme.equals(context.getResources().getResourceEntryName(R.style.AppTheme_NoActionBar))) {
            String themeName = "task_list_widget_" + theme.toLowerCase();

            // Look up the themed layout
            int layoutId_theme = context.getResources().getIdentifier(themeName, "layout", context.getPackageName());

            // Use the default layout if none has been found
            if (layoutId_theme > 0) {
                layoutId = layoutId_theme;
            }
        }

        rv = new RemoteViews(context.getPackageName(), layoutId);

        // 0 is loadIdPref's default for an unconfigured widget, and such a widget gets only the
        // bare layout.
        if (bucketId != 0) {
            // The bucket may no longer exist
            Bucket bucket = Bucket.load(Bucket.class, bucketId);

            if (bucket != null) {

                Intent svcIntent = new Intent(context, TaskListWidgetListService.class);
                svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                svcIntent.putExtra(TaskListWidgetListService.BUCKET_ID, bucketId);
                // Putting the intent's own URI in its data makes intents for different widgets or
                // buckets unequal, so each widget gets its own factory instead of sharing one.
                svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));

                rv.setTextViewText(R.id.widget_bucket_name, bucket.name);

                // The two-argument form exists from ICE_CREAM_SANDWICH; earlier versions also take
                // the widget id.
                if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    rv.setRemoteAdapter(R.id.lv_tasks, svcIntent);
                }
                else{
                    rv.setRemoteAdapter(appWidgetId, R.id.lv_tasks, svcIntent);
                }
                
                // The empty view shows whenever the factory reports zero rows.
                rv.setEmptyView(R.id.lv_tasks, R.id.empty_view);

                // Template PendingIntent for list item clicks
                Intent clickIntent = new Intent(context, TaskListWidgetProvider.class);
                // The template has no action or task extras; each row's fill-in intent adds
                // ACTION_TASK_COMPLETE_TOGGLE with the task and bucket ids.
                clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                clickIntent.setData(Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME)));

                rv.setPendingIntentTemplate(R.id.lv_tasks,
                        PendingIntent.getBroadcast(context, 0, clickIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT));

                // Intent to open the bucket in the app
                Intent viewIntent = new Intent(context, TaskListWidgetProvider.class);
                // The bucket type lets onReceive choose which tab to open.
                viewIntent.putExtra(TaskListWidgetProvider.EXTRA_BUCKET_TYPE, bucket.bucket_type);
                viewIntent.setAction(TaskListWidgetProvider.ACTION_VIEW_BUCKET);
                viewIntent.setData(Uri.parse(viewIntent.toUri(Intent.URI_INTENT_SCHEME)));

                // Started click pending intent for widget
                PendingIntent started_pending = PendingIntent.getBroadcast(context, 0, viewIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                // The header image and the action bar both open the bucket through the same
                // pending intent.
                rv.setOnClickPendingIntent(R.id.imView_widget, started_pending);
                rv.setOnClickPendingIntent(R.id.actionbar, started_pending);

                setupControls(context, bucket, rv);
            }
        }

        return rv;
    }

    /**
     * Rebuilds one widget from its saved bucket and then asks the list to reload, which onUpdate
     * does not do.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                       int appWidgetId) {
        long prefBucketId = TaskListWidgetConfigureActivity.loadIdPref(context, appWidgetId);

        RemoteViews views = setupListView(context, appWidgetId, prefBucketId);

        appWidgetManager.updateAppWidget(appWidgetId, views);

        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId,
                R.id.lv_tasks);
    }

    /**
     * Rebuilds like updateAppWidget, but asks for a list reload only when the bucket is missing or
     * not started; while it is started, rows with an active task are already refreshed each second
     * by the factory's timer.
     */
    public static void updateTheme(Context context, AppWidgetManager appWidgetManager,
                                   int appWidgetId) {

        long prefBucketId = TaskListWidgetConfigureActivity.loadIdPref(context, appWidgetId);
        Bucket bucket = Bucket.load(Bucket.class, prefBucketId);

        RemoteViews views = setupListView(context, appWidgetId, prefBucketId);

        appWidgetManager.updateAppWidget(appWidgetId, views);

        if (bucket == null || bucket.status != Bucket.STATUS_STARTED) {
            // Redraw the task items with the updated theme
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.lv_tasks);
        }

    }

    /**
     * Creates a new tracker from global_tracker on every call, synchronized on the provider
     * instance.
     */
    synchronized Tracker getTracker(Context context) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        Tracker tracker = analytics.newTracker(R.xml.global_tracker);

        return tracker;
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {

        // After this, loadIdPref returns 0 for these widget ids.
        for (int appWidgetId : appWidgetIds) {
            TaskListWidgetConfigureActivity.deleteIdPref(context, appWidgetId);
        }

        // One analytics event per onDeleted call, however many widgets were removed.
        getTracker(context)
                .send(new HitBuilders.EventBuilder()
                        .setCategory(context.getString(R.string.event_cat_widget))
                        .setAction(context.getString(R.string.event_action_widget_deleted))
                        .setLabel(context.getString(R.string.event_label_widget_bucket_list)).build());
    }

    @Override
    public void onDisabled(Context context) {
        getTracker(context)
                .send(new HitBuilders.EventBuilder()
                        .setCategory(context.getString(R.string.event_cat_widget))
                        .setAction(context.getString(R.string.event_action_widget_disabled))
                        .setLabel(context.getString(R.string.event_label_widget_bucket_list)).build());

    }

    @Override
    public void onEnabled(Context context) {

        getTracker(context)
                .send(new HitBuilders.EventBuilder()
                        .setCategory(context.getString(R.string.event_cat_widget))
                        .setAction(context.getString(R.string.event_action_widget_enabled))
                        .setLabel(context.getString(R.string.event_label_widget_bucket_list)).build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();

        if (action.equals(ACTION_TASK_COMPLETE_TOGGLE)) {
            // A missing task or bucket extra reads as -1, and the toggle runs only for a positive
            // task id.
            final long taskId = intent.getLongExtra(TaskHandlerService.EXTRA_TASK_ID, -1);
            final long bucketId = intent.getLongExtra(TaskHandlerService.EXTRA_SRC_BUCKET, -1);

            if (taskId > 0) {
                TaskHandlerService.taskCompleteToggle(context, taskId, bucketId);
            }
        } else if (action.equals(ACTION_PLAY)) {
            // Play and pause forward the bucket id from the control intent, or -1 when it is
            // absent.
            TaskHandlerService.startActionStartTime(context, intent.getLongExtra(TaskHandlerService.EXTRA_SRC_BUCKET, -1));
        } else if (action.equals(ACTION_PAUSE)) {
            TaskHandlerService.startActionPauseTime(context, intent.getLongExtra(TaskHandlerService.EXTRA_SRC_BUCKET, -1));
        } else if (action.equals(ACTION_VIEW_BUCKET) || action.equals(ACTION_ADD_TASK)) {
            Log.d(TAG, String.format("Received intent for Bucket type: %d", intent.getIntExtra(EXTRA_BUCKET_TYPE, -1)));
            final int type = intent.getIntExtra(EXTRA_BUCKET_TYPE, -1);

            Intent clickIntent = new Intent(context, MainActivity.class);
            // The planned type opens the planned tab; any other type, including a missing one, the unplanned tab.
            clickIntent.putExtra(BaseActivity.ARG_START_TAB, (type != Bucket.TYPE_PLANNED ? BaseActivity.UNPLANNED_INDEX : BaseActivity.PLANNED_INDEX));
            // Copies all of this broadcast's extras, bucket type included, onto the activity
            // intent.
            clickIntent.putExtras(intent);

            MainActivity.startActivityWithIntent(context, clickIntent);
        }

        // The base class still gets every intent, so standard widget broadcasts reach onUpdate,
        // onDeleted, onEnabled and onDisabled.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Builds fresh views for each widget from its saved bucket; unlike updateAppWidget, it
        // does not ask the list to reload.
        for (int appWidgetId : appWidgetIds) {

            long prefBucketId = TaskListWidgetConfigureActivity.loadIdPref(context, appWidgetId);

            RemoteViews views = setupListView(context, appWidgetId, prefBucketId);

            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
