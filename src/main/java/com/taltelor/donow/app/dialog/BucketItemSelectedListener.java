package com.taltelor.donow.app.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picks the routine to load. The first row is the prompt, which selects nothing.
 */
final class BucketItemSelectedListener implements AdapterView.OnItemSelectedListener {
	private final RoutineLoadDialogFragment dialog;

	BucketItemSelectedListener(RoutineLoadDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		dialog.mSelectedItem = position > 0 ? dialog.mBuckets.get(position) : null;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		dialog.mSelectedItem = null;
	}
}
