package com.taltelor.donow.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.service.TaskHandlerService;

final class RoutineLoadReceiver extends BroadcastReceiver {

    private TaskListRoutineFragment routineFragment;

    RoutineLoadReceiver(TaskListRoutineFragment routineFragment) {
        this.routineFragment = routineFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stop this ordered broadcast from reaching lower-priority receivers once this fragment
        // handles it.
        abortBroadcast();
        TaskHandlerService.startActionLoadFromRoutine(context,
                routineFragment.mBucket.getId(), false);
        TaskListRoutineFragment.resetInterval(context, routineFragment.mBucket);
        // Reload the bucket after resetting its interval
        routineFragment.mBucket = Bucket.load(Bucket.class, routineFragment.mBucket.getId());
        // This reads the reloaded bucket, so it must come after the reload.
        routineFragment.setScheduledDateView();
    }
}
