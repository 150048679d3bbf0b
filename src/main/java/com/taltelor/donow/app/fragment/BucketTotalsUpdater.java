/*
 * Recomputes a bucket fragment's totals from its cursor adapter. It sums every row's duration,
 * picks an end time, stores both on the fragment, then asks it to refresh through
 * onTaskCountUpdated(false).
 */
package com.taltelor.donow.app.fragment;

import android.database.CursorWrapper;

final class BucketTotalsUpdater implements Runnable {

	private BucketFragment fragment;

	BucketTotalsUpdater(BucketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {

		// Recalculate the total duration for the bucket
		int totalDuration = 0;
		// end time of the last task whose status isn't 3
		long endTime = 0;

		int colDur = fragment.mCursorAdapter.getCursor().getColumnIndex(
				"duration");

		int colStatus = fragment.mCursorAdapter.getCursor().getColumnIndex(
				"status");

		int colEnd = fragment.mCursorAdapter.getCursor().getColumnIndex(
				"time_end");

		// Walking from the last row to the first makes endTime the time_end of the last row whose
		// status is not 3. For example, statuses [1, 2, 3] take the end time of the status-2 row.
		for (int i = fragment.mCursorAdapter.getCount() - 1; i >= 0; i--) {
			CursorWrapper temp = (CursorWrapper) fragment.mCursorAdapter
					.getItem(i);
			totalDuration += temp.getInt(colDur);
			if (endTime == 0
					&& temp.getInt(colStatus) != 3)
				endTime = temp.getLong(colEnd);
		}

		fragment.mEndTime = endTime;
		fragment.mTotalDuration = totalDuration;

		fragment.onTaskCountUpdated(false);
	}
}
