/*
 * Deletes a bucket together with its tasks when its delete view is clicked, doing the work on a
 * new background thread.
 */
package com.taltelor.donow.app.adapter;

import android.view.View;

final class BucketDeleteClickListener implements View.OnClickListener {



    /**
     * The bucket row ID captured when the row was bound; `BucketDeleteRunnable` reads it when the
     * thread runs.
     */
    final long bucketId;

    BucketDeleteClickListener(BucketListViewBinder bucketListViewBinder, long bucketId) {
        this.bucketId = bucketId;
    }

    public final void onClick(View view) {
        // A new thread is started for each click, so the delete does not run on the UI thread that
        // delivers `onClick`.
        Thread runnable = new Thread(new BucketDeleteRunnable(this));
        runnable.start();
    }
}
