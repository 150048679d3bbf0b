package com.taltelor.donow.app.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.taltelor.donow.app.service.TaskHandlerService;

//////// The local broadcast receiver and its handler function ////////
final class BucketStatusReceiver extends BroadcastReceiver {
    
    private TimerController controller;
    
    BucketStatusReceiver(TimerController controller) {
        this.controller = controller;
    }

    // The extras of the intent tell which bucket's status was updated.
    @Override
    public final void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        // A missing extra defaults to -1.
        long srcBucketId = intent.getLongExtra(TaskHandlerService.EXTRA_SRC_BUCKET, -1);

        // Broadcasts for other buckets are dropped, since each controller follows the single
        // bucket it holds.
        if (intentAction.equals(TaskHandlerService.ACTION_BUCKET_STATUS_UPDATE) && srcBucketId == controller.mBucket.getId()) {
            controller.onBucketStatusUpdated();
        }
    }
}
