package com.taltelor.donow.app.dialog;

import com.taltelor.donow.app.model.Bucket;

/**
 * Adds the saved routines after the prompt row of the load dialog's list.
 */
final class BucketLoader implements Runnable {
	private final RoutineLoadDialogFragment dialog;

	BucketLoader(RoutineLoadDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.mBuckets.addAll(Bucket.getAllByType(Bucket.TYPE_ROUTINE));
	}
}
