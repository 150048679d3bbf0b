package com.taltelor.donow.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.adapter.TaskListAdapter;
import com.taltelor.donow.app.service.TaskHandlerService;

/**
 * A bucket of tasks that are not yet planned. Each row can be sent to planning.
 */
public class UnplannedBucketFragment extends BucketFragment {

	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 * 
	 * @param bucketId
	 *            The integer bucket Id of the bucket that this fragment
	 *            represents.
	 * @return A new instance of fragment UnplannedBucketFragment.
	 */
	public static UnplannedBucketFragment newInstance(long bucketId) {
		UnplannedBucketFragment fragment;
		fragment = new UnplannedBucketFragment();

		Bundle args = new Bundle();
		args.putLong(BucketFragment.ARG_BUCKET_ID, bucketId);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The adapter is created before the view, with no cursor yet.
		setAdapter();

		// Inflate the first fragment and add it to the fragment container
		if (savedInstanceState == null) {

			// Only on first creation. After recreation the fragment manager restores the
			// TaskFragment already added, so adding it again would duplicate it.
			Bundle fArgs = new Bundle();
			fArgs.putLong(TaskFragment.ARG_BUCKET, mBucket.getId());
			TaskFragment f = TaskFragment.newInstance(fArgs);
			getFragmentManager().beginTransaction()
					.add(R.id.fragment_container, f).commit();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflate the menu; this adds items to the action bar if it is present.
		inflater.inflate(R.menu.menu_unplanned_bucket, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_unplanned_task_list,
				container, false);
	}

	@Override
	public void onListItemPlan(long taskId) {
		// Plans just this one task, wrapped in a one-element id array.
		TaskHandlerService.startActionPlan(mContext, mBucket.getId(),
				new long[] { taskId });
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		// Set the contextual menu
		UnplannedActionModeCallback mMultiChoiceModeListener = new UnplannedActionModeCallback(
				this);
		// Set after super.onViewCreated; this listener runs the multi-select action mode for the
		// list.
		mListView.setMultiChoiceModeListener(mMultiChoiceModeListener);

	}

	protected void setAdapter() {
		// from and to pair up by index: name goes to text_name, duration to text_duration, status
		// to icon_status, time_spent to text_time_spent.
		String[] from = new String[] { "name",
				"duration",
				"status",
				"time_spent" };
		int[] to = new int[] { R.id.text_name, R.id.text_duration,
				R.id.icon_status, R.id.text_time_spent };

		// The cursor starts null and is swapped in when data loads.
		mCursorAdapter = new TaskListAdapter(mActivity,
				R.layout.item_unplanned_task, null, from, to, 0, this);

		setListAdapter(mCursorAdapter);

		super.registerCursorObserver();

	}

}
