/*
 * Shows a bucket's tasks using the cleared-task layout, reusing BucketFragment for loading, stats
 * and callbacks. newInstance puts the bucket id in the arguments, onCreate builds the cursor
 * adapter, and onViewCreated attaches a ClearedBucketActionModeCallback to the list for
 * multi-select actions.
 */
package com.taltelor.donow.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.adapter.TaskListAdapter;

public class ClearedBucketFragment extends BucketFragment {

	public static ClearedBucketFragment newInstance(long bucketId) {
		ClearedBucketFragment fragment = new ClearedBucketFragment();
		Bundle args = new Bundle();
		// BucketFragment.onCreate throws without these arguments, so this factory should be used
		// to create the fragment.
		args.putLong(ARG_BUCKET_ID, bucketId);
		fragment.setArguments(args);
		return fragment;
	}

	public ClearedBucketFragment() {

	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs first to load the bucket, and mActivity is already set by onAttach,
		// so the adapter gets its context.
		super.onCreate(savedInstanceState);
		setAdapter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_cleared_bucket, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// super sets mListView, which must exist before the listener is attached.
		super.onViewCreated(view, savedInstanceState);
		ClearedBucketActionModeCallback mActionModeCallback = new ClearedBucketActionModeCallback(this);
		mListView.setMultiChoiceModeListener(mActionModeCallback);
	}

	protected void setAdapter() {

		// Each column maps to the view id at the same index in the array below: name, time_end and
		// status.
		String[] from = {
				"name",
				"time_end",
				"status"
		};
		int[] to = {
				R.id.task_name,
				R.id.task_time_estimate,
				R.id.task_color
		};

		mCursorAdapter = new TaskListAdapter(
				mActivity,
				R.layout.list_item_task_cleared,
				null,
				from,
				to,
				0,
				this
		);
		setListAdapter(mCursorAdapter);
		super.registerCursorObserver();
	}
}
