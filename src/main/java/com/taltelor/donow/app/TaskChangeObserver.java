/*
 * Content observer that, on each change notification, reloads the full-screen activity's tasks,
 * points the edit controller at the current task when both exist, then rebuilds the views. The
 * handler passed in decides which thread runs onChange.
 */
package com.taltelor.donow.app;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Reloads the full-screen tasks whenever a task row changes.
 */
final class TaskChangeObserver extends ContentObserver {
    private final FullscreenActivity activity;

    TaskChangeObserver(FullscreenActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        activity.updateTasks();
        if (activity.mEditController != null && activity.mTask != null) {
            activity.mEditController.setTask(activity.mTask);
        }
        activity.initViews();
    }
}
