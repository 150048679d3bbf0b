package com.taltelor.donow.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes task-service broadcasts on to its bucket fragment.
 */
final class BucketBroadcastReceiver extends BroadcastReceiver {

	private BucketFragment fragment;

	BucketBroadcastReceiver(BucketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The source bucket is -1 when the extra is absent.
		long bucket = intent.getLongExtra(
				"com.taltelor.donow.app.service.TaskHandlerService.extra.src_bucket", -1);
		intent.getLongExtra(
				"com.taltelor.donow.app.service.TaskHandlerService.extra.dst_bucket", -1);

		// A status update is acted on only when this fragment's bucket is the source.
		// Routine-load-done is handled whatever the bucket.
		if ((bucket == fragment.mBucket.getId())
				&& (action
						.equals("com.taltelor.donow.app.service.TaskHandler.action.ACTION_BUCKET_STATUS_UPDATE"))) {
			// We were the source bucket
			fragment.onBucketStatusUpdated();

		} else if (action.equals("com.taltelor.donow.app.service.TaskHandlerService.action.ACTION_LOAD_FROM_ROUTINE_DONE")) {

			fragment.onRoutineLoadDone(intent
					.getBooleanExtra(
							"com.taltelor.donow.app.service.TaskHandler.extra.EXTRA_AUTO_START", false));

		}

	}

}
