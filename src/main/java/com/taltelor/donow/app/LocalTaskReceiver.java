package com.taltelor.donow.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taltelor.donow.app.service.TaskHandlerService;

/**
 * Rewards the user when a task was ticked done. The same action also reports undone tasks and
 * linked accounts; those carry no completion flag and earn nothing.
 */
final class LocalTaskReceiver extends BroadcastReceiver {
    private final MainActivity activity;

    LocalTaskReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra(TaskHandlerService.EXTRA_TASK_COMPLETE, false)) {
            activity.award();
        }
    }
}
