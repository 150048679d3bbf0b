/*
 * Shows a routine bucket: its tasks load through a cursor loader, an embedded TaskFragment adds
 * tasks to the same bucket, and a control bar starts or schedules the routine. Scheduling goes
 * through ScheduleDialog; onScheduleConfirmed saves the bucket's start date and interval, then
 * setScheduleAlarm sets or cancels a wakeup alarm that broadcasts SCHEDULE_ALARM carrying the
 * routine id. resetInterval moves the start date forward by one interval and re-arms that alarm. A
 * receiver for the broadcast lives from onAttach to onDetach, and a view tag set from the purchase
 * state decides whether the schedule button opens the dialog or the purchase prompt.
 */
package com.taltelor.donow.app.fragment;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.taltelor.donow.app.BaseActivity;
import com.taltelor.donow.app.R;
import com.taltelor.donow.app.adapter.TaskListAdapter;
import com.taltelor.donow.app.content.SyncableContentProvider;
import com.taltelor.donow.app.dialog.ScheduleDialog;
import com.taltelor.donow.app.dialog.ScheduleDialog.OnScheduleConfirmed;
import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.model.Task;
import com.taltelor.donow.app.service.TaskHandlerService;
import com.taltelor.donow.app.utility.DateFormatter;
import com.taltelor.donow.app.view.ControlBar;
import com.taltelor.donow.app.view.ControlBar.OnControlClickedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

// for routines we're going to present a distinctly different task fragment
// this fragment will encompass all the tasks, and allow changes to the
// scheduled time.
public class TaskListRoutineFragment extends BucketFragment
		implements OnScheduleConfirmed, OnControlClickedListener {

	private static final String LOG_TAG = "TaskListRoutineFragment";

	public static final String EXTRA_ROUTINE_ID = "TaskListRoutineFragment.extra.EXTRA_ROUTINE_ID";
	/**
	 * The same action names the alarm intent and the receiver filter, so they must stay equal.
	 */
	public static final String SCHEDULE_ALARM = "com.taltelor.donow.app.TaskListRoutineFragment.action.SCHEDULE_ALARM";
	/**
	 * Base for one PendingIntent per routine: bucket 7 uses request code 1507, and setting and
	 * cancelling use the same code and intent so cancel finds the alarm that was set.
	 */
	private static final int PI_ALARM_SCHEDULE_REQUEST_CODE = 1500;

	private ScheduleDialog scheduleDialog;
	private View mScheduleBtn;
	private TextView mScheduledDateView;
	
	BroadcastReceiver mScheduleReceiver;
	private IntentFilter mScheduleFilter;
	private ArrayList<View> mPurchaseEnabledItems;

	
	public static TaskListRoutineFragment newInstance(long bucketId){
		TaskListRoutineFragment fragment = new TaskListRoutineFragment();
		
		Bundle args = new Bundle();
		args.putLong(BucketFragment.ARG_BUCKET_ID, bucketId);
		fragment.setArguments(args);
		
		return fragment;
	}

	// app purchase callbacks
	final void processPurchaseEnabledItems(ArrayList<String> items) {
		// When "pro" is among the purchased items the schedule button is tagged TRUE, which
		// onControlClicked requires before opening the dialog.
		if (mActivity.purchaseCheck("pro", items)) {
			// Boolean.valueOf(true) always returns the cached Boolean.TRUE, which is why the
			// identity comparison in onControlClicked matches this tag.
			if (null == mScheduleBtn.getTag(R.id.ip_locked)) {
				mScheduleBtn.setTag(R.id.ip_locked, Boolean.valueOf(true));
			}
		}
	}

	public static void resetInterval(Context context, Bucket b) {

		// use Calendar time to increment
		Calendar calendar = Calendar.getInstance();
		// b.startDate must be non-null here, since Calendar.setTime dereferences it.
		calendar.setTime(b.startDate);

		// Calendar handles rollover: daily from 23:00 on the 31st goes to 23:00 on the 1st of the
		// next month, and monthly from 31 January lands on the last day of February.
		switch (b.repeat_interval) {
		case Bucket.INTERVAL_HOURLY:
			calendar.add(Calendar.HOUR_OF_DAY, 1);
			break;
		case Bucket.INTERVAL_DAILY:
			calendar.add(Calendar.DAY_OF_YEAR, 1);
			break;
		case Bucket.INTERVAL_WEEKLY:
			calendar.add(Calendar.WEEK_OF_YEAR, 1);
			break;
		case Bucket.INTERVAL_MONTHLY:
			calendar.add(Calendar.MONTH, 1);
			break;

		// An unknown interval leaves the date unchanged but still saves it and re-arms the alarm
		// for that same time.
		default:
			break;
		// Never repeating clears the date and returns before any alarm call, so nothing is
		// re-armed.
		case Bucket.INTERVAL_NEVER:
			// no interval: clear the start date
			b.startDate = null;
			b.saveModel();
			return;
		}

		b.startDate = calendar.getTime();
		b.saveModel();
		setScheduleAlarm(context, b);
	}

	public static void setScheduleAlarm(Context context, Bucket b) {
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(SCHEDULE_ALARM);
		intent.putExtra(EXTRA_ROUTINE_ID, b.getId());

		if (null != b.startDate) {
			PendingIntent pi = PendingIntent.getBroadcast(context,
					PI_ALARM_SCHEDULE_REQUEST_CODE + b.getId().intValue(), intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			// RTC_WAKEUP fires at wall-clock time even when the device sleeps; FLAG_UPDATE_CURRENT
			// refreshes the extras of a pending intent that already exists.
			am.set(AlarmManager.RTC_WAKEUP, b.startDate.getTime(), pi);

			Toast.makeText(context,
					context.getResources().getString(R.string.routine_scheduled) + ": "
							+ DateFormatter.formatDateTime(b.startDate),
					Toast.LENGTH_LONG).show();

		} else {
			// cancel the alarm
			PendingIntent pi = PendingIntent.getBroadcast(context,
					PI_ALARM_SCHEDULE_REQUEST_CODE + b.getId().intValue(), intent,
					PendingIntent.FLAG_NO_CREATE);
			// null when no alarm is pending
			if (pi != null) {
				// Cancels the alarm matched by the same request code and intent action.
				am.cancel(pi);
			}
		}
	}


	/**
	 * The date view is null until onCreateView has run, so this is a no-op before then.
	 */
	final void setScheduledDateView() {
		// load the start date as formatted string
		if (null!= mScheduledDateView) {
			if (null != mBucket.startDate) {
				// set the date label to show the start date time
				mScheduledDateView.setText(getString(R.string.scheduled_for)
						+ " "
						+ DateFormatter.formatDateTime(mBucket.startDate));

			} else {
				mScheduledDateView.setText(R.string.scheduled_none);
			}
		}
		
	}

	private void showScheduleDialog() {

		// One dialog instance is reused; if it is already showing, a second tap does nothing.
		if (null == scheduleDialog) {
			scheduleDialog = ScheduleDialog.newInstance(this);
		} else if (scheduleDialog.isAdded()) {
			return;
		}

		// possibly load the date information from the bucket
		Bundle args = new Bundle();
		// 0 tells the dialog there is no start date yet.
		args.putLong(ScheduleDialog.KEY_START_DATE,
				(null != mBucket.startDate) ? mBucket.startDate.getTime() : 0);
		args.putInt(ScheduleDialog.KEY_INTERVAL, mBucket.repeat_interval);

		scheduleDialog.setArguments(args);
		scheduleDialog.show(getFragmentManager(), "ScheduleDialog");

	}

	/**
	 * Hands the routine's bucket id to TaskHandlerService, which does the actual loading.
	 */
	private void startRoutine() {
		// send an intent to start dispatching the routine into the scheduler
		// service pattern
		TaskHandlerService.startActionLoadFromRoutine(mContext, mBucket.getId(), true);
	}

	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// register the schedule alarm receiver
		mScheduleFilter = new IntentFilter();
		mScheduleFilter.addAction(SCHEDULE_ALARM);
		mScheduleReceiver = new RoutineLoadReceiver(this);
		// Registered on the activity rather than the local broadcast manager, because the alarm's
		// broadcast is sent by the system through a PendingIntent; onDetach unregisters it.
		activity.registerReceiver(mScheduleReceiver, mScheduleFilter);
	}


	@Override
	public void onControlClicked(int controlType, View view) {
		switch (controlType) {
		case ControlBar.EVENT_START:
			if (null != mTracker) {
				mTracker.send(new HitBuilders.EventBuilder()
					.setCategory(getString(R.string.event_cat_routine))
					.setAction(getString(R.string.event_action_start_routine))
						.build());
			}
			
			startRoutine();
			break;
		case ControlBar.EVENT_ROUTINE_SCHEDULE:
			// display alert dialog
			if (mScheduleBtn.getTag(R.id.ip_locked) == Boolean.valueOf(true)) {
				showScheduleDialog();
				
				// analytics
				if (null != mTracker) {
					mTracker.send(new HitBuilders.EventBuilder()
						.setCategory(getString(R.string.event_cat_routine))
						.setAction(getString(R.string.event_action_show_schedule))
							.build());
				}
				
			} else {
				mActivity.showPurchaseDialog(getString(2131624170), getString(2131624229));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setAdapter();

		// Skipped after recreation, since the fragment manager restores the form itself and adding
		// it again would duplicate it.
		if (savedInstanceState == null) {
			Bundle b = new Bundle();
			b.putLong(TaskFragment.ARG_BUCKET, mBucket.getId());
			TaskFragment tf = TaskFragment.newInstance(b);
			getFragmentManager().beginTransaction()
				.add(R.id.task_entry_form, tf).commit();
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		Log.d(LOG_TAG, "Loading tasks for bucket: " + mBucket.getId());
		
		// return new CursorLoader using the content resolver
		return new CursorLoader(mContext, SyncableContentProvider.createUri(Task.class,
				null), null, "bucket = ?",
				new String[] { String.valueOf(mBucket.getId()) }, mSortOrder);

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.bucket, menu);
		// The clear action is hidden for routines.
		MenuItem item = menu.findItem(R.id.action_clear);
		if (null != item) {
			item.setVisible(false);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// inflate the base view
		View v = inflater.inflate(R.layout.bucket_fragment_routine,
				container, false);

		// cache the control bar
		mControlBar = (ControlBar) v.findViewById(R.id.control_bar);
		// Switches the control bar to its routine controls before the schedule button is fetched
		// from it.
		mControlBar.toggleState(ControlBar.STATE_ROUTINE);
		mControlBar.setOnControlClickedListener(this);
		
		// cache the schedule button
		mScheduleBtn = mControlBar.getRoutineScheduleBtn();
		// cache the date display
		mScheduledDateView = (TextView) v.findViewById(R.id.date_scheduled);

		return v;
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// Dropped so a later attach builds a fresh dialog bound to the new fragment state.
		scheduleDialog = null;
		getActivity().unregisterReceiver(mScheduleReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();

		setScheduledDateView();

		// Until billing is ready, purchase items are processed when the billing-loaded broadcast
		// arrives; otherwise they are processed right away.
		if (null == mActivity.getBillingService()) {
			LocalBroadcastManager.getInstance(mContext).registerReceiver(new RoutinePurchaseReceiver(this),
					new IntentFilter(BaseActivity.INTENT_BILLING_LOADED));
		} else {
			processPurchaseEnabledItems(mActivity.getPurchasedItems());
		}
	}


	@Override
	protected void onRoutineLoadDone(boolean success) {
		if (success) {
			mActivity.setSelectedDrawerItem(BaseActivity.PLANNED_INDEX);	
		}
	}

	// callback for routine scheduling
	@Override
	public void onScheduleConfirmed(boolean startReminder, Date date,
			int interval) {
		// Without a reminder, date and interval reset to null and 0, so setScheduleAlarm below
		// cancels any pending alarm.
		if (startReminder) {
			mBucket.startDate = date;
			mBucket.repeat_interval = interval;
		} else {
			// clear
			mBucket.startDate = null;
			mBucket.repeat_interval = 0;
		}

		// save the bucket
		mBucket.saveModel();

		// set or cancel the alarm
		setScheduleAlarm(mContext, mBucket);

		// set the date view
		setScheduledDateView();
		
		if (null != mTracker) {
			mTracker.send(new HitBuilders.EventBuilder()
				.setCategory(getString(R.string.event_cat_routine))
				.setAction(getString(R.string.event_action_schedule_confirm))
					.build());
		}

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// set a multi choice listener for this list view
		RoutineActionModeCallback modeListener = new RoutineActionModeCallback(
				this);
		// mListView has to exist here, which is why this is done once the view is created.
		mListView.setMultiChoiceModeListener(modeListener);
	}

	protected void setAdapter() {
		// Cursor columns map pairwise to views: name to taskName, duration to duration_text,
		// status to status_text; the cursor starts null until the loader delivers one.
		String[] from = { "name", "duration",
				"status" };
		int[] to = { R.id.taskName, R.id.duration_text, R.id.status_text };
		mCursorAdapter = new TaskListAdapter(mActivity,
				R.layout.task_list_item_routine, null, from,
				to, 0, this);

		// set the list adapter
		setListAdapter(mCursorAdapter);

		super.registerCursorObserver();
	}

	
}
