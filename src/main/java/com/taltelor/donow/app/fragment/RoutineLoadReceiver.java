package com.taltelor.donow.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taltelor.donow.app.model.Bucket;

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
        // AlarmReceiver loads the routine and moves its time; this only shows the new time.
        routineFragment.mBucket = Bucket.load(Bucket.class, routineFragment.mBucket.getId());
        // This reads the reloaded bucket, so it must come after the reload.
        routineFragment.setScheduledDateView();
    }
}
