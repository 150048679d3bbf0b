/*
 * Refreshes an active task's row on the handler's thread with elapsed text, progress bar and time
 * left. Each value comes from the service's tick count and the start values held by its
 * TimeSpentTask.
 */
package com.taltelor.donow.app.service;

import com.taltelor.donow.app.adapter.TaskListAdapter;
import com.taltelor.donow.app.view.CircularProgress;

final class TimeSpentUpdater implements Runnable {
    private TimeSpentTask timerTask;

    TimeSpentUpdater(TimeSpentTask timeSpentTask) {
        timerTask = timeSpentTask;
    }

    @Override
    public final void run() {
        // When the row text is gone, the task is inactive or there is no activity, the timer is
        // stopped and nothing is drawn.
        if (timerTask.service.mTimeSpentText == null || !timerTask.task.is_active || timerTask.activity == null) {
            if (timerTask.service.mTimeSpent != null) {
                timerTask.service.mTimeSpent.cancel();
            }
            return;
        }

        // Example: 3 ticks after a start with 90000 ms spent gives 93000 ms.
        final long timeSpentInMilliseconds = timerTask.service.mTimeSpentCount * 1000 + timerTask.initialSpentMs;
        final int spentDurationProgress = TaskListAdapter.safeLongToInt(timeSpentInMilliseconds);
        TaskListAdapter.setTimeSpentText(timerTask.activity, timerTask.service.mTimeSpentText, timeSpentInMilliseconds, timerTask.task.duration);
        // Elapsed milliseconds are compared with task.duration. At or under it the views show live
        // values; past it the bar is pinned at taskDuration and the time left at zero.
        if (timeSpentInMilliseconds <= timerTask.task.duration) {
            // Updates the spent bar while within the time limit
            TaskListAdapter.setTimeProgress(timerTask.activity, timerTask.viewHolder.timeProgress, spentDurationProgress);
            // Calculate time left
            final long masterTimeStarted = timerTask.startTime + timerTask.service.mTimeSpentCount * 1000;
            // Example: an endTime 600000 ms after startTime, with 10 ticks, leaves 590000 ms.
            final long leftTimePrecise = (timerTask.endTime - masterTimeStarted);
            TaskListAdapter.setTimeLeft(timerTask.activity, timerTask.viewHolder, leftTimePrecise);
            // Only a CircularProgress time-left view also gets the elapsed progress value.
            if (timerTask.viewHolder.timeLeft instanceof CircularProgress) {
                ((CircularProgress) timerTask.viewHolder.timeLeft).setProgress(spentDurationProgress);
            }
        } else {
            // Time exceeded: show full progress and nothing left
            TaskListAdapter.setTimeProgress(timerTask.activity, timerTask.viewHolder.timeProgress, timerTask.taskDuration);
            TaskListAdapter.setTimeLeft(timerTask.activity, timerTask.viewHolder, 0);
        }
    }
}
