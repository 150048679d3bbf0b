/*
 * Broadcast receiver that reloads the task fragment's tasks, then asks the fragment to unregister
 * its receivers.
 */
package com.taltelor.donow.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TaskReloadReceiver extends BroadcastReceiver {

    private TaskFragment taskFragment;

    TaskReloadReceiver(TaskFragment taskFragment) {
        this.taskFragment = taskFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        taskFragment.loadTasks();
        taskFragment.unregisterReceivers();
    }
}
