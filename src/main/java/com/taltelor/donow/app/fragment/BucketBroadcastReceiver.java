/*
 * Relays task-service broadcasts to one bucket fragment. A status update is passed on only when
 * the broadcast's source bucket matches the fragment's bucket; a routine-load completion is passed
 * on for any bucket, with its auto-start flag.
 */
package com.taltelor.donow.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.taltelor.donow.app.service.TaskHandlerService;

final class BucketBroadcastReceiver extends BroadcastReceiver {

	private BucketFragment fragment;

	BucketBroadcastReceiver(BucketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// A missing extra yields -1, which matches the fragment only if its bucket id is -1.
		long bucket = intent.getLongExtra(
				TaskHandlerService.EXTRA_SRC_BUCKET, -1);
		intent.getLongExtra(
				TaskHandlerService.EXTRA_DST_BUCKET, -1);

		if ((bucket == fragment.mBucket.getId())
				&& (action
						.equals(TaskHandlerService.ACTION_BUCKET_STATUS_UPDATE))) {
			// We were the source bucket
			fragment.onBucketStatusUpdated();

		} else if (action.equals(TaskHandlerService.ACTION_LOAD_FROM_ROUTINE_DONE)) {

			fragment.onRoutineLoadDone(intent
					.getBooleanExtra(
							TaskHandlerService.EXTRA_AUTO_START, false));

		}

	}

}
