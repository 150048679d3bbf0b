package com.taltelor.donow.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the edit screen once the service reports the task saved.
 */
final class TaskSaveReceiver extends BroadcastReceiver {
    private final TaskEditActivity activity;

    TaskSaveReceiver(TaskEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
