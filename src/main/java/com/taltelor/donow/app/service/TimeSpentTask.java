/*
 * A TimerTask that TaskTimerService runs every second, carrying the task, views and time values
 * computed in startTimer. Each run posts a TimeSpentUpdater to the service's handler. Once
 * onUnbind has cleared that handler, it cancels the service timer instead. Either way it then
 * increments the shared tick count.
 */
package com.taltelor.donow.app.service;

import android.app.Activity;

import com.taltelor.donow.app.model.Task;
import com.taltelor.donow.app.view.TaskViewHolderItem;

import java.util.TimerTask;

final class TimeSpentTask extends TimerTask {
    /**
     * All in milliseconds: initialSpentMs is the elapsed time at start, endTime is the task's end,
     * and startTime is the moment startTimer ran.
     */
    final long initialSpentMs, endTime, startTime;
    final int taskDuration;
    final TaskViewHolderItem viewHolder;
    final TaskTimerService service;
    final Task task;
    final Activity activity;

    TimeSpentTask(TaskTimerService service,
                  Task task,
                  Activity activity,
                  long initialSpentMs,
                  TaskViewHolderItem viewHolder,
                  long endTime,
                  long startTime,
                  int totalDuration) {
        super();
        this.service = service;
        this.task = task;
        this.activity = activity;
        this.initialSpentMs = initialSpentMs;
        this.viewHolder = viewHolder;
        this.endTime = endTime;
        this.startTime = startTime;
        this.taskDuration = totalDuration;
    }

    @Override
    public final void run() {
        // need to be executed thread with TextView ui.
        if (service.mHandler != null) {
            service.mHandler.post(new TimeSpentUpdater(this));
        } else {
            if (service.mTimeSpent != null) {
                service.mTimeSpent.cancel();
            }
        }
        // Incremented even on the cancelling run, so the count keeps pace with the runs.
        service.mTimeSpentCount++;
    }
}
