/*
 * Runs on the thread started by `BucketDeleteClickListener` and deletes that listener's bucket and
 * its tasks through `Bucket.deleteWithTasks`.
 */
package com.taltelor.donow.app.adapter;

import com.taltelor.donow.app.model.Bucket;

final class BucketDeleteRunnable implements Runnable {

    private BucketDeleteClickListener clickListener;

    BucketDeleteRunnable(BucketDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void run() {
        Bucket.deleteWithTasks(clickListener.bucketId);
    }
}
