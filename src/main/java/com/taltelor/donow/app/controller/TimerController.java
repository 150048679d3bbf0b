/*
 * Drives the timer controls for one bucket on an activity. Control bar clicks, due-dialog buttons
 * and reminders become TaskHandlerService requests keyed by the bucket id. The controller reacts
 * when that service broadcasts a status update for the same bucket. init reloads the bucket, binds
 * TaskTimerService and registers the receiver, and deinit undoes all three, so the two calls must
 * be paired across the activity's lifecycle. On each update the bucket is reloaded, and then the
 * screen flags, the fullscreen launch, the control bar state and the status listener follow the
 * new status.
 */
package com.taltelor.donow.app.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.taltelor.donow.app.DoNow;
import com.taltelor.donow.app.FullscreenActivity;
import com.taltelor.donow.app.MainActivity;
import com.taltelor.donow.app.R;
import com.taltelor.donow.app.ThemeableActivity;
import com.taltelor.donow.app.dialog.ConfirmScheduleCancelDialog;
import com.taltelor.donow.app.dialog.ReminderDueDialog;
import com.taltelor.donow.app.dialog.TaskDueDialog;
import com.taltelor.donow.app.dialog.TimePickerFragment;
import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.service.CountDownService;
import com.taltelor.donow.app.service.TaskHandlerService;
import com.taltelor.donow.app.service.TaskTimerService;
import com.taltelor.donow.app.utility.Tooltip;
import com.taltelor.donow.app.view.ControlBar;
import com.taltelor.donow.app.view.TaskViewHolderItem;

import java.util.Calendar;

public class TimerController implements ConfirmScheduleCancelDialog.OnCancelConfirmed, TaskDueDialog.OnTaskDue,
		ControlBar.OnControlClickedListener {
	private final static String LOG_TAG = "TimerController";

	/**
	 * Replaced by a fresh load in init and onBucketStatusUpdated. BucketStatusReceiver compares
	 * broadcast ids against its id.
	 */
	Bucket mBucket;
	/**
	 * Kept with mViewHolder so TaskTimerServiceConnection can start the timer after a late bind.
	 */
	long mActiveTaskId;
	/**
	 * Set by TaskTimerServiceConnection on connect. It is null before binding, after a successful
	 * unbind and after a disconnect, and every method that reads it checks for null.
	 */
	TaskTimerService mTaskTimerService;
	private final Activity mActivity;
	private final ContextThemeWrapper mThemedContext;
	
	private final TimePickerFragment.OnTimeSet mReminderListener;
	private TimerController.OnStatusChangedListener mListener;
	
	private final SharedPreferences mPrefs;

	/**
	 * True from a startTaskTimer call that found no service until the connection callback starts
	 * the timer.
	 */
	boolean mNeedToStartTaskTimer;

	/**
	 * Gates startTaskTimer. It is set by init only when an activity exists and cleared by deinit.
	 */
	private boolean isActive;

	private ControlBar mControlBar;

	private TextView mStartDate;
	private Tracker mTracker;

	private TaskDueDialog mTaskDueDialog;
	private TimePickerFragment mTimePickerDialog;
	private ConfirmScheduleCancelDialog mConfirmCancelDialog;

	TaskViewHolderItem mViewHolder;

	public TimerController(Activity activity, Bucket bucket, TimePickerFragment.OnTimeSet listener) {
		mActivity = activity;
		// The activity must implement ThemeableActivity or this cast throws. The themed context
		// resolves the tint colors for the control bar.
		mThemedContext = new ContextThemeWrapper(mActivity, ((ThemeableActivity)mActivity).getThemeId());

		mBucket = bucket;
		mReminderListener = listener;
		mPrefs = PreferenceManager.getDefaultSharedPreferences(mActivity.getApplicationContext());

		// The tracker stays null unless the application is DoNow, and every analytics send checks
		// for null.
		if (mActivity.getApplication() instanceof DoNow) {
			DoNow application = (DoNow) mActivity.getApplication();
			mTracker = application.getTracker();
		}
	}

	private void bindTimerService() {
		Intent taskServiceIntent = new Intent(mActivity, TaskTimerService.class);
		// BIND_AUTO_CREATE creates the service if needed. The same connection instance is later
		// passed to unbindService.
		mActivity.bindService(taskServiceIntent,
				taskTimerServiceConnection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * The screen is kept on only while the bucket is started and keep_screen_on is set. Otherwise the flags
	 * are cleared, unless the isPlayingReminder preference is set, in which case they are left as
	 * they are.
	 */
	private void checkIfScreenShouldBeOn() {
		if (mBucket.status == Bucket.STATUS_STARTED
				&& mPrefs.getBoolean("keep_screen_on", false)) {
			toggleScreenOn(true,true);
		} else if (!mPrefs.getBoolean("isPlayingReminder", false)) {
			toggleScreenOn(false,false);
		}
	}

	private void checkIfShouldBeFullscreen() {
		// Skipped inside FullscreenActivity so the fullscreen screen does not relaunch itself. The
		// timer on this screen's view holder is cancelled before the new activity starts.
		if ((mBucket.status == Bucket.STATUS_STARTED
				|| mBucket.status == Bucket.STATUS_STARTING)
				&& !(mActivity instanceof FullscreenActivity)
				&& mPrefs.getBoolean("always_fullscreen", false)) {
			stopTaskTimer();
			goFullscreen();
		}

	}

	private void goFullscreen() {
		Intent intent = new Intent(mActivity, FullscreenActivity.class);
		mActivity.startActivity(intent);

	}

	private void pauseActiveTask() {
		Context context = mActivity.getApplicationContext();
		// Nothing changes locally here; the controller waits for the status broadcast to update
		// its UI.
		TaskHandlerService.startActionPauseTime(context, mBucket.getId());
	}

	private void pauseTime() {
		pauseActiveTask();
	}

	private void registerReceiver() {
		// Register a local broadcast receiver for bucket status updates.
		IntentFilter filter = new IntentFilter();
		// Only status updates pass this filter, and BucketStatusReceiver further drops updates for
		// other bucket ids.
		filter.addAction(TaskHandlerService.ACTION_BUCKET_STATUS_UPDATE);
		LocalBroadcastManager.getInstance(mActivity).registerReceiver(
				localTaskHandler, filter);
	}

	private void setContinuousControlColors() {
		// With continuous true the tint is the theme's colorModeActive, otherwise
		// textColorPrimary. mControlBar is used without a null check, so setControlBar must run
		// first.
		mControlBar
		.setControlFilter(R.id.control_auto_loop,
				mPrefs.getBoolean("continuous",
						false) ? ThemeableActivity.getThemeAttrValue(mThemedContext.getTheme(), R.attr.colorModeActive)
						: ThemeableActivity.getThemeAttrValue(mThemedContext.getTheme(), android.R.attr.textColorPrimary));
	}

	/**
	 * Maps bucket status onto the three control bar states: stopped or stopping, started or
	 * starting, paused or pausing. Other values leave the bar as it is. This does nothing before setControlBar.
	 */
	private void setControlBarUI() {
		if (mControlBar != null) {
			switch (mBucket.status) {
			case Bucket.STATUS_STOPPED:
			case Bucket.STATUS_STOPPING:
				mControlBar.toggleState(ControlBar.STATE_STOPPED);
				break;
			case Bucket.STATUS_STARTED:
			case Bucket.STATUS_STARTING:
				mControlBar.toggleState(ControlBar.STATE_STARTED);
				break;
			case Bucket.STATUS_PAUSED:
			case Bucket.STATUS_PAUSING:
				mControlBar.toggleState(ControlBar.STATE_PAUSED);
				break;
			default:
				break;
			}
		}
	}

	private void setRepeatControlColors() {
		// Same tinting rule as the continuous control, but driven by auto_repeat.
		mControlBar.setControlFilter(R.id.control_repeat,
				mPrefs.getBoolean("auto_repeat", false) ? ThemeableActivity.getThemeAttrValue(mThemedContext.getTheme(), R.attr.colorModeActive)
						: ThemeableActivity.getThemeAttrValue(mThemedContext.getTheme(), android.R.attr.textColorPrimary));
	}

	private void showCancelConfirm() {
		// The dialog is created once and reused. The isAdded check keeps a second show from
		// stacking while it is already displayed.
		if (mConfirmCancelDialog == null) {
			mConfirmCancelDialog = ConfirmScheduleCancelDialog.newInstance(this);
		}
		if (!mConfirmCancelDialog.isAdded()) {
			mConfirmCancelDialog.show(
					mActivity.getFragmentManager(),
					"mConfirmCancelDialog");
		}
	}

	private void showTaskDueDialog(String aMsg) {
		// On reuse, the new message replaces the existing dialog's arguments before it is shown
		// again.
		if (mTaskDueDialog == null) {
			mTaskDueDialog = TaskDueDialog.newInstance(
					aMsg,
					this);
		} else {
			Bundle args = new Bundle();
			args.putString(ReminderDueDialog.ARG_MESSAGE,
					aMsg);
			mTaskDueDialog.setArguments(args);
		}
		if (!mTaskDueDialog.isAdded()) {
			mTaskDueDialog.show(mActivity.getFragmentManager(),
					"TaskDueDialog");
		}
	}

	private void snooze() {
		Context context = mActivity.getApplicationContext();
		TaskHandlerService.startActionSnoozeActive(context, mBucket.getId());
	}

	private void stopCountDownService() {
		Intent countDownServiceIntent = new Intent(
				mActivity.getApplicationContext(), CountDownService.class);
		mActivity.getApplicationContext().stopService(
				countDownServiceIntent);
	}

	private void stopTime() {
		// The local timer is cancelled before the stop request is sent to the handler service.
		stopTaskTimer();
		Context context = mActivity.getApplicationContext();
		TaskHandlerService.startActionStopTime(context, mBucket.getId());
	}

	@SuppressWarnings("deprecation")
    private void toggleScreenOn(boolean on, boolean persist) {
		if (on) {
			// Turning on lets the window show over the lock screen and wake the display, and
			// persist also holds the screen on. Turning off clears only TURN_SCREEN_ON and
			// KEEP_SCREEN_ON, so DISMISS_KEYGUARD and SHOW_WHEN_LOCKED stay set once added.
			mActivity.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | 
					WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | 
					WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

			if (persist) {
				mActivity.getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			} else {
				mActivity.getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		} else {
			mActivity.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
					| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	// Connection to the bound local service that runs the task timer.
	ServiceConnection taskTimerServiceConnection = new TaskTimerServiceConnection(this);
	
	private void unbindTimerService() {
		// unbindService throws IllegalArgumentException when not bound. This lets deinit and the
		// confirm callbacks call this repeatedly, and mTaskTimerService is cleared only when the
		// unbind succeeds.
		try {
			mActivity.unbindService(taskTimerServiceConnection);
			mTaskTimerService = null;
		} catch (IllegalArgumentException e) {
			// service is already unbound
		}
	}

	// This is the receiver for local broadcasts sent when the task handler
	// service goes through a status change.
	protected BroadcastReceiver localTaskHandler = new BucketStatusReceiver(this);

	private void unregisterReceivers() {
		LocalBroadcastManager.getInstance(
				mActivity).unregisterReceiver(
						localTaskHandler);
	}

	/**
	 * Clears isActive first so a late startTaskTimer call does nothing. It then drops the screen
	 * flags, unbinds and unregisters.
	 */
	public void deinit() {
		isActive = false;
		if (mActivity != null) {
			toggleScreenOn(false,false);
		}
		unbindTimerService();
		unregisterReceivers();
	}

	public TaskViewHolderItem getTimerView() {
		// Returns the service's view holder, or null while no service is bound.
		if (mTaskTimerService != null) {
			return mTaskTimerService.getViewHolder();
		} else {
			return null;
		}
	}

	public void init() {
		if (mActivity != null) {
			isActive = true;

			// Reloads by id so a status written elsewhere is current before the screen flags and
			// control bar are computed.
			mBucket = (Bucket) Bucket.load(Bucket.class, mBucket.getId());
			checkIfScreenShouldBeOn();
			bindTimerService();
			registerReceiver();
			
			// setControlBar does not apply status itself, so a bar attached after init shows the
			// bucket's state only after the next status update.
			if (mControlBar != null) {
				setControlBarUI();
			}
		}
	}

	/**
	 * Called by BucketStatusReceiver, which LocalBroadcastManager runs on the main thread.
	 */
	protected void onBucketStatusUpdated() {
		mBucket = (Bucket) Bucket.load(Bucket.class, mBucket.getId());
		// Only STARTED can keep the screen on or launch fullscreen. Every other status cancels the
		// timer and clears the screen flags, even while isPlayingReminder is set.
		if (mBucket.status == Bucket.STATUS_STARTED) {
			checkIfScreenShouldBeOn();
			checkIfShouldBeFullscreen();
		} else {
			stopTaskTimer();
			toggleScreenOn(false,false);
		}
		setControlBarUI();
		// The listener receives the new Bucket status after the UI has been updated.
		if (mListener != null) {
			mListener.onStatusChanged(mBucket.status);
		}
	}

	@Override
	public void onCancelConfirmed() {
		// Unbinds before sending the stop request through stopTime.
		unbindTimerService();
		stopTime();
	}

	/**
	 * Resume and start start, pause pauses, cancel asks to confirm first, snooze snoozes,
	 * reminder picks a reminder time, repeat and auto loop toggle auto_repeat and continuous, and
	 * fullscreen toggles fullscreen. Unknown ids are ignored.
	 */
	@Override
	public void onControlClicked(int controlId, View view) {
		switch (controlId) {
		case ControlBar.EVENT_RESUME:
			startTime();
			break;
		// Start shows its tooltip and then behaves like resume.
		case ControlBar.EVENT_START:
			Tooltip.showTooltip(mActivity, view, R.string.tooltip_start_time,
					"TOOLTIP_START_TIME", true);
			startTime();
			break;
		case ControlBar.EVENT_PAUSE:
			pauseTime();
			break;
		case ControlBar.EVENT_SNOOZE:
			Tooltip.showTooltip(mActivity, view, R.string.tooltip_snooze_task,
					"TOOLTIP_SNOOZE_TASK", true);
			snooze();
			break;
		case ControlBar.EVENT_REMINDER:
			showReminderDialog();
			break;
		case ControlBar.EVENT_CANCEL:
			showCancelConfirm();
			break;
		case ControlBar.EVENT_AUTO_LOOP:
			// The new value is the inverse of the stored one, and the default is false, so the
			// first click enables continuous mode.
			boolean shouldContinue = (!mPrefs.getBoolean("continuous", false));
			if (shouldContinue) {
				Tooltip.showTooltip(mActivity, view, R.string.tooltip_control_loop,
						"TOOLTIP_CONTROL_LOOP", true);
				Toast.makeText(mActivity, R.string.control_continuous_enabled,
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(mActivity, R.string.control_continuous_disabled,
						Toast.LENGTH_SHORT).show();
			}
			// apply updates the in-memory preferences at once, so the tint read next already sees
			// the new value.
			mPrefs
			.edit()
			.putBoolean("continuous",
					shouldContinue).apply();
			setContinuousControlColors();
			if (mTracker != null) {
				// The label records the value just written: enabled or disabled.
				mTracker.send(
						new HitBuilders.EventBuilder().setCategory(
								mActivity.getString(R.string.event_cat_controls))
								.setAction(mActivity.getString(R.string.event_action_toggle_continuous)).setLabel(shouldContinue?"enabled":"disabled")
								.build());
			}
			break;
		case ControlBar.EVENT_REPEAT:
			boolean shouldRepeat = (!mPrefs.getBoolean("auto_repeat", false));
			if (shouldRepeat) {
				Tooltip.showTooltip(mActivity, view, R.string.tooltip_control_repeat,
						"TOOLTIP_CONTROL_REPEAT", false);
				Toast.makeText(mActivity, R.string.control_repeat_enabled,
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(mActivity, R.string.control_repeat_disabled,
						Toast.LENGTH_SHORT).show();
			}
			// The toast above has already shown either way. The preference changes only when the
			// view carries the buy_feature_id tag. Otherwise the main screen shows a purchase
			// dialog; the full-screen view has none.
			if (view.getTag(R.id.buy_feature_id) == Boolean.valueOf(true)) {
				// This is the only place auto_repeat is written. Without the tag, the preference,
				// tint and analytics stay unchanged.
				mPrefs
				.edit()
				.putBoolean("auto_repeat",
						shouldRepeat).apply();
				setRepeatControlColors();
				if (mTracker != null) {
					mTracker.send(
							new HitBuilders.EventBuilder().setCategory(
									mActivity.getString(R.string.event_cat_controls))
									.setAction(mActivity.getString(R.string.event_action_toggle_repeat)).setLabel(shouldRepeat?"enabled":"disabled")
									.build());
				}
			} else if (mActivity instanceof MainActivity) {
				((MainActivity)mActivity).showPurchaseDialog(mActivity.getString(2131624168),mActivity.getString(2131624229));
			}
			break;
		case ControlBar.EVENT_FULLSCREEN:
			// In FullscreenActivity this control closes the screen, and anywhere else it opens
			// fullscreen.
			if (mActivity instanceof FullscreenActivity) {
				mActivity.finish();
			} else {
				goFullscreen();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onPauseConfirmed() {
		// Unbinds before sending the pause request.
		unbindTimerService();
		pauseTime();
	}

	public void onTaskDue(Bundle extras) {
		// In continuous mode no dialog appears. The screen is still woken either way, without a
		// persistent keep-on.
		if (!mPrefs.getBoolean("continuous", false)) {
			showTaskDueDialog(extras
					.getString(TaskHandlerService.EXTRA_ALARM_TEXT));
		}
		toggleScreenOn(true,false);
		if (this.mTracker != null) {
		// Sends a timing hit. Its value is EXTRA_ALARM_ACTUAL_TIME_END, or 0 when that extra is
		// absent.
		mTracker.send(new HitBuilders.TimingBuilder()
		.set("&utc", mActivity.getString(R.string.event_cat_task))
		.set("&utt", Long.toString(extras.getLong(TaskHandlerService.EXTRA_ALARM_ACTUAL_TIME_END, 0)))
		.set("&utv", mActivity.getString(R.string.event_variable_task_timing))
		.set("&utl", mActivity.getString(R.string.event_label_task_due))
		.build());
		}
	}

	@Override
	public void onTaskDueConfirm() {
		// Stops the countdown and asks the handler service to complete the active task. The
		// fullscreen and screen checks then use the mBucket status loaded before this request.
		stopCountDownService();
		TaskHandlerService.startActiveTaskComplete(mActivity.getApplicationContext(), mBucket.getId());
		if (mTracker != null) {
			mTracker.send(
					new HitBuilders.EventBuilder().setCategory(
							mActivity.getString(R.string.event_cat_task))
							.setAction(mActivity.getString(R.string.event_action_task_complete_toggle))
							.setLabel(mActivity.getString(R.string.event_label_from_due_dialog))
							.build());
		}
		checkIfShouldBeFullscreen();
		checkIfScreenShouldBeOn();
	}

	@Override
	public void onTaskDueNegative() {
		// Dismissing stops only the countdown and sends no request to the handler service.
		stopCountDownService();
		if (mTracker != null) {
			mTracker.send(
					new HitBuilders.EventBuilder().setCategory(
							mActivity.getString(R.string.event_cat_task))
							.setAction(mActivity.getString(R.string.event_action_ignore_due))
							.setLabel(mActivity.getString(R.string.event_label_from_due_dialog))
							.build());
		}
		checkIfShouldBeFullscreen();
		checkIfScreenShouldBeOn();
	}

	@Override
	public void onTaskDueNeutral() {
		stopCountDownService();
		// Snoozes through the handler service, like the snooze control.
		TaskHandlerService.startActionSnoozeActive(
				mActivity.getApplicationContext(),
				mBucket.getId());
		if (mTracker != null) {
			mTracker.send(
					new HitBuilders.EventBuilder().setCategory(
							mActivity.getString(R.string.event_cat_task))
							.setAction(mActivity.getString(R.string.event_action_snooze))
							.setLabel(mActivity.getString(R.string.event_label_from_due_dialog))
							.build());
		}
		checkIfShouldBeFullscreen();
		checkIfScreenShouldBeOn();
	}

	public void setControlBar(ControlBar controlBar) {
		// Registers this controller for clicks and tints the repeat and continuous controls from
		// the current preferences.
		mControlBar = controlBar;
		mControlBar.setOnControlClickedListener(this);
		setRepeatControlColors();
		setContinuousControlColors();
	}

	public void setOnStatusChangedListener(TimerController.OnStatusChangedListener listener) {
		mListener = listener;
	}

	protected void showReminderDialog() {
		if (mTimePickerDialog == null) {
			// The picker is created once. On reuse its title and 12-hour flag are reset through
			// new arguments.
			mTimePickerDialog = TimePickerFragment.newInstance(mActivity.getResources().getString(
					R.string.reminder_title), false, mReminderListener);
		} else {
			Bundle args = new Bundle();
			args.putString(TimePickerFragment.ARG_TITLE, mActivity.getResources().getString(
					R.string.reminder_title));
			args.putBoolean(TimePickerFragment.ARG_IS24, false);
			mTimePickerDialog.setArguments(args);
		}
		// The picker defaults to now plus five minutes. Calendar rolls the hour, so 23:58 gives
		// hour 0, minute 3.
		Calendar date = Calendar.getInstance();
		date.add(Calendar.MINUTE, 5);
		mTimePickerDialog.setTime(
				date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE));
		if (!mTimePickerDialog.isAdded()) {
			mTimePickerDialog.show(mActivity.getFragmentManager(), "mTimePickerDialog");
		}
		if (mTracker != null) {
			mTracker.send(
					new HitBuilders.EventBuilder().setCategory(
							mActivity.getString(R.string.event_cat_reminder))
							.setAction(mActivity.getString(R.string.event_action_show_set))
							.build());
		}
	}

	public void startTaskTimer(long aActiveTaskId, TaskViewHolderItem aViewHolder) {
		// Ignored before init and after deinit.
		if (isActive) {
			mActiveTaskId = aActiveTaskId;
			mViewHolder = aViewHolder;
			// If the service is bound, the timer starts at once. Otherwise the request is
			// remembered and a bind is made, and TaskTimerServiceConnection replays it on connect.
			if (mTaskTimerService != null) {
				Log.d(LOG_TAG, "Starting task timer for: " + this.mActiveTaskId);
				mNeedToStartTaskTimer = false;
				mTaskTimerService.startTimer(mActivity, mActiveTaskId, aViewHolder);
			} else {
				Log.d(LOG_TAG, "Need to start task timer for: " + this.mActiveTaskId);
				mNeedToStartTaskTimer = true;
				// This binds again even if init already did, always with the same connection
				// object.
				bindTimerService();
			}
		}
	}

	public void startTime() {
		Context context = mActivity.getApplicationContext();
		// Like pause and stop, the change takes effect only through the handler service and its
		// status broadcast.
		TaskHandlerService.startActionStartTime(context, mBucket.getId());
	}
	
	public void stopTaskTimer() {
		Log.d(LOG_TAG, "Stopping task timer");
		// Does nothing when no service is bound.
		if(mTaskTimerService != null) mTaskTimerService.cancelTimers();
	}

    /**
     * A callback notified when the bucket status changes.
     */
    public interface OnStatusChangedListener {
    	/**
    	 * Receives the reloaded bucket's status, one of the Bucket.STATUS_* values.
    	 */
    	public void onStatusChanged(int status);
    }
}
