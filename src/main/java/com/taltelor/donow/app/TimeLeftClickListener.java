package com.taltelor.donow.app;

import android.view.View;

import com.taltelor.donow.app.model.Task;

import com.taltelor.donow.app.service.TaskHandlerService;

/**
 * A tap on the timer pauses the running task, or starts the list when it is not running.
 */
final class TimeLeftClickListener implements View.OnClickListener {
    private final FullscreenActivity activity;

    TimeLeftClickListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Task task = activity.mTask;
        if (task == null) {
            return;
        }
        long bucketId = task.bucket.getId();
        if (task.status == Task.STATUS_STARTED) {
            TaskHandlerService.startActionPauseTime(activity.getApplicationContext(), bucketId);
        } else {
            TaskHandlerService.startActionStartTime(activity.getApplicationContext(), bucketId);
        }
    }
}
