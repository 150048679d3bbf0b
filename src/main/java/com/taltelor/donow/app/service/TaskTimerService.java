/*
 * A bound service that drives a one-second timer for the elapsed-time display of an active task's
 * list row. Clients bind, get this instance through LocalBinder and call startTimer with a task id
 * and row view holder. Each TimeSpentTask tick bumps mTimeSpentCount and posts a TimeSpentUpdater
 * to mHandler, so the views change on the handler's thread. onUnbind cancels the timer and clears
 * the handler, and any tick still queued then stops the timer itself.
 */
package com.taltelor.donow.app.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.widget.TextView;

import com.taltelor.donow.app.adapter.TaskListAdapter;
import com.taltelor.donow.app.model.Task;
import com.taltelor.donow.app.view.TaskViewHolderItem;

import java.util.Date;
import java.util.Timer;

public class TaskTimerService extends Service {
    TextView mTimeSpentText;
    Timer mTimeSpent;
    /**
     * Ticks since startTimer began; it is reset to 0 there and multiplied by 1000 to give elapsed
     * milliseconds.
     */
    long mTimeSpentCount;

    private TaskViewHolderItem mViewHolder;
    public TaskViewHolderItem getViewHolder() {
        return mViewHolder;
    }

    // Handler used to update the UI thread
    Handler mHandler;

    // This is the object that receives interactions from clients.
    private final IBinder mBinder = new LocalBinder(this);

    public static class LocalBinder extends Binder {
        final TaskTimerService service;

        public LocalBinder(TaskTimerService service) {
            this.service = service;
        }

        public TaskTimerService getService() {
            // Return this instance so clients can call public methods
            return service;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Service callbacks run on the main thread, so runnables posted to this handler update
        // views on the UI thread.
        mHandler = new Handler();
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        cancelTimers();
        mHandler = null;

        return super.onUnbind(intent);
    }

    public void cancelTimers() {
        if (mTimeSpent != null) {
            mTimeSpent.cancel();
            mTimeSpent = null;
        }
    }

    public void startTimer(final Activity activity, long taskId, TaskViewHolderItem viewHolder) {
        final Task task = Task.load(Task.class, taskId);
        // A missing or inactive task returns before cancelTimers, leaving any running timer
        // untouched.
        if (task == null || !task.is_active) {
            // do nothing
            return;
        }

        cancelTimers();
        mViewHolder = viewHolder;
        mTimeSpentText = viewHolder.timeSpent;
        mTimeSpent = new Timer();
        mTimeSpentCount = 0;
        // Actual Elapsed Time
        Date d = new Date();

        // With no recorded start, now is used so the added elapsed term below is zero.
        if (task.time_last_started == null) {
            task.time_last_started = d;
        }
        // Example: 60000 ms already saved plus a start 30000 ms ago gives 90000 ms as the starting
        // display value.
        long time_spent = task.time_spent + (d.getTime() - task.time_last_started.getTime());
        long time_end = task.time_end.getTime();
        int totalDuration = TaskListAdapter.safeLongToInt(task.duration);
        long startedTimeForSave = d.getTime();

        mTimeSpent.scheduleAtFixedRate(new TimeSpentTask(this,
                task,
                activity,
                time_spent,
                viewHolder,
                time_end,
                startedTimeForSave,
                totalDuration), 0, 1000);
    }
}
