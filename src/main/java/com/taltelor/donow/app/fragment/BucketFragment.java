/*
 * Shows the tasks of one bucket, whose id arrives in the ARG_BUCKET_ID argument, as a list fed by
 * a CursorLoader on the content provider, filtered by bucket and ordered by the bucket's sort
 * option. onResume registers the local broadcast receiver, turns the sort option into an SQL order
 * and then starts or restarts the loader. Each finished load swaps the adapter's cursor and runs
 * the stats updater, and setBucketStats writes count, duration and end time into the header views.
 * Menu items, dialogs and row callbacks hand deletions, completion toggles, clearing and routine
 * save or load to TaskHandlerService, and the receiver listens for that service's bucket-status
 * and routine-load-done broadcasts. mCursorAdapter is never assigned here, so a subclass such as
 * ClearedBucketFragment must set it before the first load finishes.
 */
package com.taltelor.donow.app.fragment;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.ListFragment;
import android.app.LoaderManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.mobeta.android.dslv.DragSortListView;
import com.taltelor.donow.app.BaseActivity;
import com.taltelor.donow.app.DoNow;
import com.taltelor.donow.app.R;
import com.taltelor.donow.app.TaskEditActivity;
import com.taltelor.donow.app.adapter.TaskListAdapter;
import com.taltelor.donow.app.content.SyncableContentProvider;
import com.taltelor.donow.app.dialog.ConfirmDeleteDialog;
import com.taltelor.donow.app.dialog.RoutineLoadDialogFragment;
import com.taltelor.donow.app.dialog.RoutineSaveDialogFragment;
import com.taltelor.donow.app.dialog.SortSelectDialogFragment;
import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.model.Task;
import com.taltelor.donow.app.service.TaskHandlerService;
import com.taltelor.donow.app.utility.DateFormatter;
import com.taltelor.donow.app.utility.DurationFormatter;
import com.taltelor.donow.app.view.ControlBar;

import java.util.ArrayList;
import java.util.List;

public class BucketFragment extends ListFragment
        implements LoaderManager.LoaderCallbacks<Cursor>,
        				TaskListAdapter.OnTaskChecked,
						ConfirmDeleteDialog.OnDeleteConfirmed,
						RoutineLoadDialogFragment.OnRoutineLoadConfirmed,
						RoutineSaveDialogFragment.OnRoutineConfirmed,
						SortSelectDialogFragment.OnSortConfirmed {

    /**
     * The single loader this fragment uses; loadTasks checks for it by this id to choose between
     * restart and init.
     */
    public static final int TASKS_LOADER_ID = 0;
    private static final String LOG_TAG = "BucketFragment";
    /**
     * Key for the bucket id in the fragment arguments; onCreate reads it and throws when no
     * arguments bundle is present.
     */
    public static final String ARG_BUCKET_ID = "com.taltelor.donow.app.fragment.BucketFragment.ARG_BUCKET_ID";
    /**
     * Header format: the task count, then the plural word for it, so a count of 3 gives "3 "
     * followed by the plural string for 3.
     */
    protected static final String TITLE_FORMAT_NUM = "%d %s";
    protected static final String TITLE_FORMAT_END_TIME = "%d %s";
    protected static final String TITLE_FORMAT_DURATION = "%s %s";
    private static final String SORT_SELECT_TAG = "com.taltelor.donow.app.fragment." +
													"SortSelectDialogFragment";

    protected Bucket mBucket;
    /**
     * Set outside this class's shown methods and read through getEndTime; setBucketStats treats
     * zero or less as no end time.
     */
    long mEndTime;
    protected TextView mBucketTasksCount;
    protected TextView mBucketTasksEndTime;
    protected TextView mBucketTasksDuration;
	protected TaskListAdapter mCursorAdapter;
    protected BaseActivity mActivity;
    protected Context mContext;
    protected DragSortListView mListView;
    protected ControlBar mControlBar;
	protected ActionMode mActionMode;
	protected Menu mMenu;
	private ActionBar mActionBar;

	/**
	 * Whether the order was manual before the last sort change; onSortConfirmed compares it with
	 * the new nowManual value.
	 */
	private boolean mWasManualSort;
	private ConfirmDeleteDialog confirmDelete;
	private SortSelectDialogFragment mSortSelectDialog;
	private static final String ROUTINE_TAG = "RoutineDialog";
	private RoutineLoadDialogFragment mRoutineLoadDialog;
	private RoutineSaveDialogFragment mRoutineSaveDialog;
    protected SharedPreferences mPrefs;
	protected Tracker mTracker;

	/**
	 * Read through getTotalDuration, which yields 0 until an adapter exists.
	 */
	int mTotalDuration;
	/**
	 * True only for the two manual sort options; it decides whether dragging and the drag handles
	 * are on.
	 */
	protected boolean nowManual;
	/**
	 * SQL ORDER BY clause built by setSortOrder and passed to the CursorLoader.
	 */
	protected String mSortOrder;

	/**
	 * Bound to this fragment; registered in onResume and unregistered in onPause, so broadcasts
	 * are handled only while resumed.
	 */
	protected BroadcastReceiver localTaskHandler =  new BucketBroadcastReceiver(BucketFragment.this);


	public BucketFragment() {
	}


	private void calcStats() {
		// The updater is handed this fragment.
		Thread statThread = new Thread(new BucketTotalsUpdater(this));
		// run() executes the updater on the calling thread, so its work is finished before
		// calcStats returns.
		statThread.run();
	}

	private void loadTasks() {
		// Skipped once onDetach has cleared mActivity, so no loader is started without a host.
		if (mActivity != null) {
			// restartLoader drops the old query so a changed mSortOrder takes effect; initLoader
			// on an existing loader would keep returning its earlier data.
			Loader<Cursor> loader = getLoaderManager().getLoader(TASKS_LOADER_ID);
			if (loader != null) {
				getLoaderManager().restartLoader(TASKS_LOADER_ID, null, this);
			} else {
				getLoaderManager().initLoader(TASKS_LOADER_ID, null, this);
			}
		}
	}

	private void randomizeTasks() {
		List<Double> numberList = new ArrayList<Double>(mCursorAdapter.getCount());

		ActiveAndroid.beginTransaction();
		try {
			for (int j = 0; j < mCursorAdapter.getCount(); j++) {
				double r;
				do {
					r = Math.random() * mCursorAdapter.getCount() - 1.0;
				} while (numberList.contains(r));

				Task tmpTask = Task.load(Task.class, mCursorAdapter.getItemId(j));
				tmpTask.task_order = r;
				tmpTask.saveModel(false);
				numberList.add(r);
			}
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
	}

	private void registerReceivers() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(TaskHandlerService.ACTION_BUCKET_STATUS_UPDATE);
		filter.addAction(TaskHandlerService.ACTION_LOAD_FROM_ROUTINE_DONE);
		LocalBroadcastManager.getInstance(mContext).registerReceiver(localTaskHandler, filter);
	}

	private void setSortOrder() {
		mSortOrder = null;
		// The manual orders and any unlisted value order by task_order. nowManual is true only for
		// the manual orders, so dragging is enabled for those two alone.
		switch (mBucket.sort_order) {
			case Bucket.SORT_DURATION_ASC:
				mSortOrder = "duration ASC";
				break;
			case Bucket.SORT_TIME_CREATED:
				mSortOrder = "created_at DESC";
				break;
			case Bucket.SORT_DURATION_DESC:
				mSortOrder = "duration DESC";
				break;
			case Bucket.SORT_TIME_END:
				mSortOrder = "time_end DESC";
				break;
			default:
			case Bucket.SORT_MAN_TOP:
			case Bucket.SORT_MAN_BOT:
				mSortOrder = "task_order ASC";
				break;
		}
		toggleDraggable();
	}

	/**
	 * Takes its value from nowManual; it does nothing before onViewCreated has set mListView,
	 * which is why onViewCreated calls it again.
	 */
	private void toggleDraggable() {
		if (mListView != null) {
			if (nowManual) {
				mListView.setDragEnabled(true);
			} else {
				mListView.setDragEnabled(false);
			}
		}
	}

	private void unregisterReceivers() {
		LocalBroadcastManager.getInstance(mContext).unregisterReceiver(localTaskHandler);
	}


	/***
	 * Getters
	 */

	public long getEndTime() {
		return mEndTime;
	}

	/**
	 * Zero before an adapter exists, otherwise the rows in the current cursor.
	 */
	public int getTaskCount() {
		if (mCursorAdapter != null) {
			return mCursorAdapter.getCount();
		}
		return 0;
	}

	public int getTotalDuration() {
		if (mCursorAdapter != null) {
			return mTotalDuration;
		}
		return 0;
	}

	protected void hideActionBar() {
		if (mActivity != null && mActivity.getSupportActionBar() != null) {
			mActivity.getSupportActionBar().hide();
		}
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a BaseActivity, otherwise this cast throws ClassCastException.
		mActivity = (BaseActivity) activity;
		// The application context is used for preferences, the loader and broadcast registration,
		// so none of them hold the activity.
		mContext = activity.getApplicationContext();
        mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		// The tracker stays null unless the application is a DoNow; most uses below check for
		// null.
		if (mActivity.getApplication() instanceof DoNow) {
			mTracker = ((DoNow)mActivity.getApplication()).getTracker();
		}
	}

	protected void onBucketStatusUpdated() {
		// Re-reads the bucket so the rows and the header show the new run status.
		mBucket = Bucket.load(Bucket.class, mBucket.getId());
		mCursorAdapter.notifyDataSetChanged();
		// false clears the end-time text in the header.
		onTaskCountUpdated(false);
	}

	@Override
	public void onChangesPersisted() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() == null) {
			throw new IllegalArgumentException("Missing bundle arguments");
		}
        setHasOptionsMenu(true);
		// The bucket is loaded once here and reloaded only by onBucketStatusUpdated.
		mBucket = Bucket.load(Bucket.class, getArguments().getLong(ARG_BUCKET_ID));
		Log.d(LOG_TAG, "Bucket order:  " + mBucket.sort_order);
		nowManual = mBucket.sort_order == Bucket.SORT_MAN_TOP ||
				mBucket.sort_order == Bucket.SORT_MAN_BOT;
		// Each dialog is created once per fragment with this fragment as its listener and is shown
		// again on later requests.
		confirmDelete = ConfirmDeleteDialog.newInstance(this);
		mSortSelectDialog = SortSelectDialogFragment.newInstance(mBucket.sort_order, this);
		mRoutineSaveDialog = RoutineSaveDialogFragment.newInstance(this);
		mRoutineLoadDialog = RoutineLoadDialogFragment.newInstance(this);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		Log.d(LOG_TAG, "Loading tasks for bucket: " + mBucket.getId());
		// Selects Task rows whose bucket column equals this bucket's id, ordered by mSortOrder,
		// which onResume sets before calling loadTasks.
		return new CursorLoader(
				mContext,
				com.taltelor.donow.app.content.SyncableContentProvider.createUri(Task.class, null),
				null,
				"bucket = ?",
				new String[]{String.valueOf(mBucket.getId())},
				mSortOrder
		);
	}

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
		// Kept so onTaskCountUpdated can show or hide items when the count changes.
		mMenu = menu;
    }



	@Override
	public void onDeleteConfirmed(long entityId) {
		Log.d(LOG_TAG, "Task deletion confirmed.");
		// -1 is the id showDeleteConfirm uses for a multi-row delete, so every checked row is
		// deleted; any other id deletes only that task.
		if (entityId == -1L) {
			TaskHandlerService.taskDelete(mContext, mListView.getCheckedItemIds(), mBucket.getId());
		} else {
			TaskHandlerService.taskDelete(mContext, new long[] { entityId }, mBucket.getId());
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// The routine dialogs are kept; only these two are released.
		confirmDelete = null;
		mSortSelectDialog = null;
		// Closes an open action mode and restores the action bar so neither stays active without
		// an activity; the activity is let go after that.
		if (mActionMode != null) {
			mActionMode.finish();
			mActionMode = null;
			showActionBar();
		}
		mActivity = null;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent taskIntent = new Intent(mContext, TaskEditActivity.class);
		// The row's content URI becomes the intent data, and the id is also passed in the task_id
		// extra for TaskEditActivity.
		taskIntent.setData(SyncableContentProvider.createUri(Task.class, mCursorAdapter.getItemId(position)));
		taskIntent.putExtra("task_id", id);
		taskIntent.setAction(Intent.ACTION_EDIT);
		startActivity(taskIntent);
	}

	@Override
	public void onListItemDelete(long id) {
		showDeleteConfirm(id);
	}

	@Override
	public void onListItemPlan(long id) {
	}

	@Override
	public void onListItemUnplan(long id) {
	}

	@Override
	public void onListItemViewCreated(View view, int position) {
		// The drag handle shows only in the manual orders, matching the drag state set by
		// toggleDraggable.
		if (nowManual) {
			view.findViewById(R.id.draghandle).setVisibility(View.VISIBLE);
		} else if (!nowManual) {
			view.findViewById(R.id.draghandle).setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// The list shows the new rows first, then calcStats recomputes the totals from them.
		mCursorAdapter.changeCursor(data);
		calcStats();
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Drops the adapter's reference to the cursor the loader is about to release.
		mCursorAdapter.changeCursor(null);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		// Each handled item also sends an analytics event when a tracker exists; ids not matched
		// here go to the superclass.
		switch (item.getItemId()) {
			case R.id.show_sort_overflow:
				// The dialog is given the current sort option so it opens with that option
				// selected.
				Bundle args = new Bundle();
				args.putInt("default_item", mBucket.sort_order);
				mSortSelectDialog.setArguments(args);
				FragmentManager manager = getFragmentManager();
				mSortSelectDialog.show(manager, SORT_SELECT_TAG);
				if (mTracker != null) {
					mTracker.send(
							new HitBuilders.EventBuilder()
									.setCategory(getString(R.string.tracker_action_list))
									.setAction(getString(R.string.tracker_event_list_change_sort))
									.build()
					);
				}
				break;
			case R.id.menu_action_select_all:
				selectAll(true);
				if (mTracker != null) {
					mTracker.send(
							new HitBuilders.EventBuilder()
									.setCategory(getString(R.string.tracker_action_list))
									.setAction(getString(R.string.tracker_event_list_select_all))
									.build()
					);
				}
				break;
			case R.id.load:
				mRoutineLoadDialog.show(getFragmentManager(), ROUTINE_TAG);
				if (mTracker != null) {
					mTracker.send(
							new HitBuilders.EventBuilder()
									.setCategory(getString(R.string.tracker_action_list))
									.setAction(getString(R.string.tracker_event_list_load_routine))
									.build()
					);
				}
				break;
			case R.id.save:
				mRoutineSaveDialog.show(getFragmentManager(), ROUTINE_TAG);
				if (mTracker != null) {
					mTracker.send(
							new HitBuilders.EventBuilder()
									.setCategory(getString(R.string.tracker_action_list))
									.setAction(getString(R.string.tracker_event_list_save_routine))
									.build()
					);
				}
				break;
			case R.id.clear:
				// Clearing runs in TaskHandlerService.
				TaskHandlerService.startActionClear(mContext, mBucket.getId());
				if (mTracker != null) {
					mTracker.send(
							new HitBuilders.EventBuilder()
									.setCategory(getString(R.string.tracker_action_list))
									.setAction(getString(R.string.tracker_event_list_clear))
									.build()
					);
				}
				break;
			default:
				handled = super.onOptionsItemSelected(item);
				break;
		}
		return handled;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with registerReceivers in onResume.
		unregisterReceivers();
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onResume() {
		super.onResume();
		registerReceivers();
		// setSortOrder must come before loadTasks, since onCreateLoader reads mSortOrder.
		setSortOrder();
		loadTasks();
		mTracker.setScreenName("List: " + mBucket.name);
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}


	@Override
	public void onRoutineConfirmed(Bucket entity) {
		// A routine without an id is saved first so the service gets a real id.
		if (entity.getId() == null) {
			entity.saveModel();
		}
		// Arguments go current bucket first, then routine; onRoutineLoadConfirmed passes them the
		// other way round, routine first, then target bucket.
		TaskHandlerService.startActionSaveToRoutine(mContext, mBucket.getId(), entity.getId());
	}

	@Override
	public void onRoutineLoadConfirmed(Bucket entity) {
		TaskHandlerService.startActionLoadFromRoutine(mContext, entity.getId(), mBucket.getId());
	}

	protected void onRoutineLoadDone(boolean success) {
	}

	@Override
	public void onSortConfirmed(int newOption) {
		// The old manual flag is kept before nowManual is recomputed from the new option.
		mWasManualSort = nowManual;
		mBucket.sort_order = newOption;
		nowManual = mBucket.sort_order == Bucket.SORT_MAN_TOP ||
				mBucket.sort_order == Bucket.SORT_MAN_BOT;
		// The new option is persisted before the order is rebuilt and the list is reloaded.
		mBucket.saveModel();
		setSortOrder();
		if (nowManual && !mWasManualSort) {
			// Going from an automatic order to a manual one asks the adapter to save the current
			// order while it still holds the cursor in the previous order, because loadTasks runs
			// only at the end.
			mCursorAdapter.saveCurrentOrder();
		} else {
			onChangesPersisted();
		}
		if (mTracker != null) {
			mTracker.send(
					new HitBuilders.EventBuilder()
							.setCategory(getString(R.string.tracker_action_sort))
							.setAction(getString(R.string.tracker_event_list_change_sort))
							.setLabel(mBucket.name)
							.set("&ev", Long.toString(mBucket.sort_order))
							.build()
			);
		}
		loadTasks();
	}

	@Override
	public void onTaskChecked(long id, boolean isComplete) {
		TaskHandlerService.taskCompleteToggle(mContext, id, isComplete, mBucket.getId());
	}

	protected void onTaskCountUpdated(boolean showEndTime) {
		setBucketStats(showEndTime);
		if (mMenu != null) {
			// This handle is the save item; the item and select-all are hidden when the bucket has
			// no tasks.
			MenuItem randomizeMenu = mMenu.findItem(R.id.save);
			MenuItem selectAllMenu = mMenu.findItem(R.id.menu_action_select_all);
			if (getTaskCount() == 0) {
				if (selectAllMenu != null) {
					selectAllMenu.setVisible(false);
				}
				if (randomizeMenu != null) {
					randomizeMenu.setVisible(false);
				}
			} else if (mActivity != null) {
				// With tasks present, both items are shown only while the drawer is closed; with
				// no activity they are left as they were.
				boolean isDrawerOpen = mActivity.isDrawerOpen();
				if (selectAllMenu != null) {
					selectAllMenu.setVisible(!isDrawerOpen);
				}
				if (randomizeMenu != null) {
					randomizeMenu.setVisible(!isDrawerOpen);
				}
			}
		}
	}

	protected void onTasksModified() {
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mBucketTasksCount = (TextView) view.findViewById(R.id.bucket_task_count);
		mBucketTasksDuration = (TextView) view.findViewById(R.id.bucket_task_duration);
		mBucketTasksEndTime = (TextView) view.findViewById(R.id.bucket_task_end);
		mListView = (DragSortListView) getListView();

		toggleDraggable();
		mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
	}

	public void registerCursorObserver() {
	}

	public void selectAll(boolean select) {
		Log.d(LOG_TAG, "Selecting all: " + select);
		int position = 0;
		// Positions map to checked flags; a position missing from the array reads as false.
		SparseBooleanArray checkedPositions = mListView.getCheckedItemPositions();
		// The array also keeps rows that were unchecked again, so the count comes from the list.
		int checkedCount = mListView.getCheckedItemCount();

		// Deselecting walks from the top and stops at the last checked row; for example, with
		// checked rows 1 and 3 it unchecks 1, then 3, and ends.
		if (!select) {
			while (checkedCount > 0) {
				if (checkedPositions.get(position)) {
					mListView.setItemChecked(position, select);
					checkedCount--;
				}
				position++;
			}
		} else {
			// Selecting counts the unchecked rows and stops after the last one is checked; for
			// example, 5 rows with 1 and 3 checked gives 3, and rows 0, 2 and 4 get checked.
			int uncheckedCount = mListView.getCount() - checkedCount;
			while (uncheckedCount > 0) {
				if (!(checkedPositions.get(position))) {
					mListView.setItemChecked(position, select);
					uncheckedCount--;
				}
				position++;
			}
		}
	}

	protected void setBucketStats(boolean showEndTime) {
		// Each view is written only if the layout provided it.
		if (mBucketTasksCount != null) {
			mBucketTasksCount.setText(String.format(
					TITLE_FORMAT_NUM,
					getTaskCount(),
					getResources().getQuantityString(R.plurals.infobar_task_count,
							getTaskCount())
			));
		}
		if (mBucketTasksDuration != null) {
			mBucketTasksDuration.setText(DurationFormatter.format_countdown(getTotalDuration()));
		}
		if (mBucketTasksEndTime != null) {
			// When showEndTime is false the text is cleared; when it is true an end time of zero
			// or less shows the empty placeholder.
			if (showEndTime) {
				if (getEndTime() > 0) {
					mBucketTasksEndTime.setText(
							getResources().getString(R.string.infobar_task_end) + " " +
							DateFormatter.formatTime(getEndTime())
					);
				} else {
					mBucketTasksEndTime.setText(R.string.infobar_empty);
				}
			} else {
				mBucketTasksEndTime.setText(null);
			}
		}
	}



	protected void showActionBar() {
		if (mActivity != null && mActivity.getSupportActionBar() != null) {
			mActivity.getSupportActionBar().show();
		}
	}


	protected void showDeleteConfirm(long id) {
		Bundle args = new Bundle();
		args.putLong(ConfirmDeleteDialog.ARG_ID, id);
		// -1 means the checked rows, so the name is their count with its plural word; any other id
		// names a single task.
		if (id == -1L) {
			args.putString(ConfirmDeleteDialog.ARG_NAME,
					String.valueOf(mListView.getCheckedItemCount()) + " " +
					getResources().getQuantityString(R.plurals.infobar_task_count,
							mListView.getCheckedItemCount())
			);
		} else {
			args.putString(ConfirmDeleteDialog.ARG_NAME,
					String.valueOf(1) + " " +
					getResources().getQuantityString(R.plurals.infobar_task_count, 1)
			);
		}
		confirmDelete.setArguments(args);
		// The isAdded check keeps a second tap from showing the dialog twice.
		if (!confirmDelete.isAdded()) {
			confirmDelete.show(getFragmentManager(), "confirmDelete");
		}
	}

}
