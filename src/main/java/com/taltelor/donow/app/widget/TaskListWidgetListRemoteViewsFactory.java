/*
 * Supplies the rows of a widget's task list to the launcher's remote collection. The factory takes
 * the bucket and widget ids from the service intent and loads the bucket in onCreate. On each
 * onDataSetChanged it reloads the sorted tasks for the chosen sync account and picks a row layout
 * from the theme preference. getViewAt builds one row per task, showing completion state, planned
 * timing, a progress bar for an active task, and a fill-in intent that toggles completion. While
 * an active task is drawn, a one-second main-looper callback reloads the data and asks the widget
 * manager to redraw the list, as long as the bucket stays started.
 */
package com.taltelor.donow.app.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.adapter.TaskListAdapter;
import com.taltelor.donow.app.fragment.SettingsFragment;
import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.model.Task;
import com.taltelor.donow.app.service.TaskHandlerService;
import com.taltelor.donow.app.utility.DateFormatter;
import com.taltelor.donow.app.utility.DurationFormatter;

import java.util.Date;
import java.util.List;

public class TaskListWidgetListRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    /**
     * The queued refresh callback, kept so it can be removed before a new one is posted, once the
     * bucket stops, and on destroy.
     */
    private Runnable mActiveRunnable;
    /**
     * A color resource id, not a resolved color; setLayouts picks it, and setTimeSpentText
     * resolves it for times below 70% of the duration.
     */
    private int mDefaultTextColor;
    private Handler mHandler;
    /**
     * The row layout resource that setLayouts chooses and getViewAt inflates for every row.
     */
    private int mLayout;
    Context mContext;
    private Bucket mBucket;
    /**
     * -1 when the service intent carries no widget id.
     */
    final int mWidgetId;
    private List<Task> mTasks;
    /**
     * -1 when the intent lacks the extra, in which case onCreate loads no bucket; also sent as the
     * source bucket in each row's click extras.
     */
    private long mBucketId;

    // Finds and sets the required uiLayout resources
    private void setLayouts() {
        String theme = PreferenceManager.getDefaultSharedPreferences(mContext)
                .getString("theme", null);

        // Black text is the default; only three dark themes switch it to white below.
        mDefaultTextColor = R.color.black_alpha;

        // The no-action-bar app theme counts as no theme. Example: a stored theme Dark with a
        // planned bucket looks up the layout widget_task_list_item_planned_dark.
        if (theme != null && !theme.equals(mContext.getResources().getResourceEntryName(R.style.AppTheme_NoActionBar))) {
            String baseThemeName = mBucket.bucket_type == Bucket.TYPE_PLANNED ?
                    "widget_task_list_item_planned" : "widget_task_list_item";

            String themeName = baseThemeName + "_" + theme.toLowerCase();

            // Retrieve the themed layout, if it exists
            int layoutId = mContext.getResources().getIdentifier(themeName, "layout", mContext.getPackageName());

            if (layoutId > 0) {
                mLayout = layoutId;

                // White text is used only for these three themes, and only when their themed row
                // layout exists.
                if (theme.equals(mContext.getResources().getResourceEntryName(R.style.AppBlueSteel)) ||
                        theme.equals(mContext.getResources().getResourceEntryName(R.style.AppOvercastTheme)) ||
                        theme.equals(mContext.getResources().getResourceEntryName(R.style.AppBlackTheme))) {
                    mDefaultTextColor = R.color.white_alpha;
                }
            } else {
                // Theme layout doesnt exist, so go to standard (default)
                mLayout = mBucket.bucket_type == Bucket.TYPE_PLANNED ? R.layout.widget_task_list_item_planned_basic : R.layout.widget_task_list_item_basic;
            }
        } else {
            // Set the standard or planed layout
            mLayout = mBucket.bucket_type == Bucket.TYPE_PLANNED ? R.layout.widget_task_list_item_planned_basic : R.layout.widget_task_list_item_basic;
        }

    }

    /**
     * Shows the time spent as a countdown and colors it by its share of the duration: default
     * below 70%, yellow from 70% up to 90%, red from 90%. Example: with a duration of 600000,
     * 450000 spent is 75% and shows yellow, while 560000 passes 540000 and shows red. A zero
     * duration turns any non-negative time red.
     */
    private void setTimeSpentText(Task task, RemoteViews view, long timeSpent, long duration) {
        view.setTextViewText(R.id.widget_task_time_spent, DurationFormatter.format_countdown(timeSpent));

        if (timeSpent >= duration * 0.7) {
            if (timeSpent >= duration * 0.9) {
                view.setTextColor(R.id.widget_task_time_spent, mContext.getResources().getColor(R.color.red));
            } else {
                view.setTextColor(R.id.widget_task_time_spent, mContext.getResources().getColor(R.color.yellow));
            }

        } else {
            view.setTextColor(R.id.widget_task_time_spent, mContext.getResources().getColor(mDefaultTextColor));
        }

    }

    /**
     * Replaces any queued refresh with a fresh one posted one second later. Each callback fires
     * once; the rows the host then requests call this again for an active task, and that keeps the
     * tick going.
     */
    private void startTaskTimer() {

        // Removing the old callback first keeps at most one refresh queued, even when getViewAt
        // runs for several active rows.
        if (mHandler != null && mActiveRunnable != null) {
            mHandler.removeCallbacks(mActiveRunnable);
        }

        // The main looper makes the callback run on the main thread, whichever thread getViewAt
        // ran on.
        mHandler = new Handler(Looper.getMainLooper());

        mActiveRunnable = new Runnable() {
            @Override
            public void run() {

                // The bucket status is checked when the callback fires, so a paused or stopped
                // bucket ends the cycle.
                if (mBucket.status == Bucket.STATUS_STARTED) {
                    onDataSetChanged();

                    AppWidgetManager appWidgetManager = AppWidgetManager
                            .getInstance(mContext);

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        appWidgetManager.notifyAppWidgetViewDataChanged(mWidgetId, R.id.list_view);
                    } else {
                        appWidgetManager.notifyAppWidgetViewDataChanged(mWidgetId, R.id.lv_tasks);
                    }
                }
            }
        };

        mHandler.postDelayed(mActiveRunnable, 1000);

    }

    public TaskListWidgetListRemoteViewsFactory(Context context, Intent intent) {
        mContext = context;
        mBucketId = intent.getLongExtra(TaskListWidgetListService.BUCKET_ID, -1);
        // -1 stands for a missing widget id extra.
        mWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
    }

    @Override
    public int getCount() {
        // Zero until onDataSetChanged first fills mTasks.
        return mTasks != null ? mTasks.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Task database ids, which support the stable-id promise made by hasStableIds.
        return mTasks.get(position).getId();
    }

    @Override
    public RemoteViews getLoadingView() {
        // null lets the host show its default loading view.
        return null;
    }

    /**
     * Reads the sync display account preference. It maps the first default entry, the blank
     * account, to null, and an unset preference also yields null.
     */
    public String getSyncAccount() {
        String sync_display_account = PreferenceManager.getDefaultSharedPreferences(
                mContext).getString("sync_display_account", null);

        if (sync_display_account != null && sync_display_account.equals(SettingsFragment.SYNC_ACCOUNTS_DEFAULTS[0])) {
            // Selected Default (blank) account
            sync_display_account = null;
        }

        return sync_display_account;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews rv;

        // Relies on onDataSetChanged having loaded mTasks; position indexes it directly.
        final Task item = mTasks.get(position);
        // Starts from the stored total; for an active planned task the running interval is added
        // below.
        long timeSpent = item.time_spent;

        rv = new RemoteViews(mContext.getPackageName(), mLayout);

        SpannableString taskName = new SpannableString(item.name);

        // A completed task: the whole name is struck through and italic.
        if (item.status == Task.STATUS_COMPLETED) {
            taskName.setSpan(new StrikethroughSpan(), 0, item.name.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            taskName.setSpan(new StyleSpan(Typeface.ITALIC), 0,
                    item.name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            rv.setImageViewResource(R.id.widget_task_complete, R.drawable.ic_widget_task_done);
        } else {
            rv.setImageViewResource(R.id.widget_task_complete, R.drawable.ic_widget_task_open);
        }

        rv.setTextViewText(R.id.widget_task_name, taskName);

        // Planned buckets show a time line: the completion time when the task is done, a paused
        // label while the bucket is paused, the task's end time while it is started, and nothing
        // otherwise.
        if (mBucket.bucket_type == Bucket.TYPE_PLANNED) {
            if (item.status == Task.STATUS_COMPLETED) {
                rv.setViewVisibility(R.id.widget_task_time, View.VISIBLE);
                rv.setTextViewText(R.id.widget_task_time, mContext.getResources().getString(R.string.task_completed) + " " + DateFormatter.formatTime(item.time_end));
            } else if (mBucket.status == Bucket.STATUS_PAUSED) {
                rv.setViewVisibility(R.id.widget_task_time, View.VISIBLE);

                rv.setTextViewText(R.id.widget_task_time, mContext.getResources().getString(R.string.task_paused));
            } else if (mBucket.status == Bucket.STATUS_STARTED) {
                rv.setViewVisibility(R.id.widget_task_time, View.VISIBLE);
                rv.setTextViewText(R.id.widget_task_time, DateFormatter.formatTime(item.time_end));
            } else {
                rv.setViewVisibility(R.id.widget_task_time, View.GONE);
            }

            // the is_active TextViews should only be used on planned buckets
            if (item.is_active) {
                Date date = new Date();

                // Adds the milliseconds since the last start. Example: 300000 stored plus a start
                // 60000 ms ago gives 360000 for both the bar and the text.
                timeSpent += (date.getTime() - item.time_last_started.getTime());

                rv.setViewVisibility(R.id.task_timer, View.VISIBLE);
                rv.setViewVisibility(R.id.task_start, View.VISIBLE);
                rv.setTextViewText(R.id.task_start, DateFormatter.formatTime(item.time_started));
                // The bar's maximum is the duration and its progress the time spent, both narrowed
                // to int by safeLongToInt.
                rv.setProgressBar(R.id.task_timer,
                        TaskListAdapter.safeLongToInt(item.duration),
                        TaskListAdapter.safeLongToInt(timeSpent), false);
            } else {
                rv.setViewVisibility(R.id.task_timer, View.GONE);
                rv.setViewVisibility(R.id.task_start, View.GONE);
            }
        }

        rv.setTextViewText(R.id.widget_task_duration, DurationFormatter.format_countdown(item.duration));

        // Gets the running total, so an active planned task's text and color move with its bar.
        setTimeSpentText(item, rv, timeSpent, item.duration);

        // These extras fill in the provider's list template, so a tap on the complete icon
        // broadcasts the toggle with this task and bucket.
        Bundle bundle = new Bundle();
        bundle.putLong(TaskHandlerService.EXTRA_TASK_ID, item.getId());
        bundle.putLong(TaskHandlerService.EXTRA_SRC_BUCKET, mBucketId);

        // Set the on click action for the task list item
        Intent intent = new Intent();
        intent.setAction(TaskListWidgetProvider.ACTION_TASK_COMPLETE_TOGGLE);
        intent.putExtras(bundle);

        rv.setOnClickFillInIntent(R.id.widget_task_complete, intent);

        // is_active is checked here for any bucket type, so every active row schedules the
        // one-second refresh.
        if (item.is_active) {
            startTaskTimer();
        }

        return rv;
    }

    @Override
    public int getViewTypeCount() {
        return 10;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onCreate() {

        // Without a bucket id, mBucket stays null.
        if (mBucketId > -1) {
            mBucket = Bucket.load(Bucket.class, mBucketId);
        }

    }

    @Override
    public void onDataSetChanged() {
        Log.d("Widget", "Dataset");
        // Relies on mBucket being loaded. Tasks are reloaded before the layout is re-picked, so a
        // theme change shows on the next rendering.
        mTasks = mBucket.tasksSorted(false, getSyncAccount());

        setLayouts();

        // Stops the refresh once the bucket is no longer started; startTaskTimer sets
        // mActiveRunnable right after mHandler, so both are present together.
        if (mBucket.status != Bucket.STATUS_STARTED && mHandler != null) {
            mHandler.removeCallbacks(mActiveRunnable);
        }

    }

    @Override
    public void onDestroy() {
        // Drops any queued refresh so it cannot fire after the host has released the factory.
        if (mHandler != null && mActiveRunnable != null) {
            mHandler.removeCallbacks(mActiveRunnable);
        }
    }
}
