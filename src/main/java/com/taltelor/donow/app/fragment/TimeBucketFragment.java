package com.taltelor.donow.app.fragment;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.taltelor.donow.app.BaseActivity;
import com.taltelor.donow.app.MainActivity;
import com.taltelor.donow.app.R;
import com.taltelor.donow.app.dialog.ConfirmScheduleCancelDialog;
import com.taltelor.donow.app.dialog.ReminderDueDialog;
import com.taltelor.donow.app.dialog.TimePickerFragment;
import com.taltelor.donow.app.service.TaskHandlerService;
import com.taltelor.donow.app.utility.DateFormatter;

import java.util.Calendar;

/**
 * A bucket with one task-start reminder. It schedules the alarm and its notification, then plays
 * the alert and shows a dialog when the alarm arrives.
 */
public class TimeBucketFragment extends BucketFragment implements
		ReminderDueDialog.OnReminderDue, TimePickerFragment.OnTimeSet {

	private static final String LOG_TAG = TimeBucketFragment.class
			.getPackage().getName()
			+ "."
			+ TimeBucketFragment.class.getName();

	// Request codes
	/**
	 * Private request code for the reminder start action intent.
	 */
	private final static int PI_ACTION_START_ACTIVE = 1;
	/**
	 * Private request code for the reminder alarm cancel action intent.
	 */
	private final static int PI_ACTION_REMINDER_ALARM_CANCEL = 2;
	/**
	 * Request code of the reminder alarm pending intent.
	 */
	public final static int PI_ALARM_REMINDER_REQUEST_CODE = 0;

	/**
	 * Request code of the task reminder notification.
	 */
	public final static int NOTIF_REMINDER_REQUEST_CODE = 0;
	/**
	 * Private request code of the reminder notification.
	 */
	private static final int PI_NOTIF_REMINDER_REQUEST_CODE = 0;

	// Intent actions
	/**
	 * Start intent action.
	 */
	public static final String ACTION_START = "com.taltelor.donow.app.fragment.PlannedBucketFragment.action.START";
	/**
	 * Intent action used to send the system an alarm intent for a task
	 * reminder.
	 */
	public static final String REMINDER_ALARM = "com.taltelor.donow.app.fragment.PlannedBucketFragment.intent.REMINDER_ALARM";
	/**
	 * Intent action used to send the system an alarm-cancel intent for a task
	 * reminder.
	 */
	public static final String REMINDER_ALARM_CANCEL = "com.taltelor.donow.app.fragment.PlannedBucketFragment.intent.REMINDER_ALARM_CANCEL";
	/**
	 * Intent action used to send the system an alarm-start intent for a task
	 * reminder.
	 */
	public static final String REMINDER_ALARM_START = "com.taltelor.donow.app.fragment.PlannedBucketFragment.intent.REMINDER_ALARM_START";

	// Other constants
	/**
	 * Notification tag identifying the reminder to start notification.
	 */
	public static final String REMINDER_NOTIF_TAG = "com.taltelor.donow.app.fragment.PlannedBucketFragment.notification.REMINDER_NOTIF_TAG";
	/**
	 * Shared preference key used to identify whether a reminder alarm is
	 * playing.
	 */
	public static final String PLAYING_REMINDER = "isPlayingReminder";

	/**
	 * Dialog for confirming the cancellation of a schedule.
	 */
	private ConfirmScheduleCancelDialog confirmCancel;

	/**
	 * The dialog that is used to query users when a reminder is due.
	 */
	private ReminderDueDialog reminderDueDialog;
	/**
	 * Ringtone playing during the reminder due alarm.
	 */
	private Ringtone mReminderDueAlarm;
	/**
	 * Used for setting reminder times.
	 */
	private TimePickerFragment timePicker;

	/**
	 * Cancels the active task reminder notification and alarm.
	 * 
	 * @param context
	 *            The application context, required for accessing resources and
	 *            the notification/alarm managers.
	 */
	public static void cancelReminderAlarmAndNotification(Context context) {

		// Static, so it can run with just a Context, outside any fragment instance.
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		// Cleared first, so the flag reads false even when no alarm was pending.
		prefs.edit().putBoolean(PLAYING_REMINDER, false).apply();

		AlarmManager mgr = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		Intent i = new Intent(REMINDER_ALARM);
		// FLAG_NO_CREATE returns null instead of creating an intent. The action and request code
		// must match setReminder, or the scheduled alarm is not found.
		PendingIntent pi = PendingIntent.getBroadcast(context,
				PI_ALARM_REMINDER_REQUEST_CODE, i, PendingIntent.FLAG_NO_CREATE);

		// no pending intent means no alarm is scheduled
		if (pi != null) {
			mgr.cancel(pi);
		}

		// go ahead and cancel notification too

		cancelReminderNotification(context);

	}

	/**
	 * Cancels the active task reminder notification.
	 * 
	 * @param context
	 *            The application context, required for accessing resources and
	 *            the notification manager.
	 */
	private static void cancelReminderNotification(Context context) {

		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Matches the notify call in setReminderNotification: same tag, and both ids are 0.
		notificationManager.cancel(REMINDER_NOTIF_TAG,
				NOTIF_REMINDER_REQUEST_CODE);

	}

	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 * 
	 * @param bucketId
	 *            The integer bucket Id of the bucket that this fragment
	 *            represents.
	 * @return A new instance of fragment TimeBucketFragment.
	 */
	public static TimeBucketFragment newInstance(long bucketId) {
		TimeBucketFragment fragment;
		fragment = new TimeBucketFragment();

		Bundle args = new Bundle();
		// The same argument key as UnplannedBucketFragment.newInstance.
		args.putLong(BucketFragment.ARG_BUCKET_ID, bucketId);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Runs at reminder due time, starts the reminder alarm, open dialog, and
	 * process the incoming intent extras.
	 * 
	 * @param extras
	 *            The Bundle containing the extras from the calling intent.
	 */
	private void onReminderDue(Bundle extras) {

		// Clears any earlier sound, alarm and notification first, so only one reminder alert runs
		// at a time.
		cancelAndStopReminderAlarm();

		playReminderAlarm();

		// let's open the reminder dialog
		showReminderDueDialog(extras.getString("text"));

		// Must come after cancelAndStopReminderAlarm, which resets this flag to false. The window
		// flags that follow let the dialog show over the lock screen and wake the display.
		mPrefs.edit().putBoolean(PLAYING_REMINDER, true).apply();

		// we want this activity to stay visible if possible
		mActivity.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		// Track it
		if (mTracker != null) {
			mTracker.send(new HitBuilders.EventBuilder()
					.setCategory(getString(R.string.gat_category_task))
					.setAction(getString(R.string.gat_action_reminder_done)).build());
		}

	}

	/**
	 * Sets a one-time alarm for the specified time, schedule the associated
	 * alarm, sets a notification, and shows a message.
	 * 
	 * @param hour
	 *            The hour of the alarm.
	 * @param minute
	 *            The minute of the alarm.
	 */
	private void setReminder(int hour, int minute) {

		// There is a single reminder slot, because every alarm uses request code 0. A new time
		// replaces the old one.
		cancelAndStopReminderAlarm();

		AlarmManager mgr = (AlarmManager) mContext
				.getSystemService(Context.ALARM_SERVICE);

		Intent i = new Intent(REMINDER_ALARM);

		// With the same action and request code, FLAG_UPDATE_CURRENT reuses the PendingIntent, so
		// this alarm replaces the previous one.
		PendingIntent pi = PendingIntent.getBroadcast(mContext,
				PI_ALARM_REMINDER_REQUEST_CODE, i,
				PendingIntent.FLAG_UPDATE_CURRENT);

		// The time is the next one at the given hour and minute, seconds zeroed, milliseconds kept
		// from now. Example: hour 18, minute 30 gives today 18:30:00 plus the current millisecond
		// part, or tomorrow's once today's has passed.
		Calendar cal = Calendar.getInstance();

		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, minute);
		cal.set(Calendar.SECOND, 0);
		if (cal.getTimeInMillis() < System.currentTimeMillis()) {
			cal.add(Calendar.DAY_OF_MONTH, 1);
		}

		// Set the alarm

		mgr.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);

		Toast.makeText(
				mContext,
				getResources().getString(R.string.reminder_set) + " "
						+ DateFormatter.formatDateTime(cal), Toast.LENGTH_LONG)
				.show();

		// schedule a notification
		setReminderNotification(cal);

		if (mTracker != null) {
			mTracker.send(new HitBuilders.EventBuilder()
					.setCategory(getString(R.string.gat_category_task))
					.setAction(getString(R.string.gat_action_reminder_set)).build());
		}
	}

	/**
	 * Creates and schedules the task reminder notification.
	 * 
	 * @param cal
	 *            The alarm calendar used for the "when" notification argument.
	 */
	private void setReminderNotification(Calendar cal) {

		NotificationManager notificationManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				mContext)
				.setLargeIcon(TaskHandlerService.getLogo(mContext
						.getResources()))
				.setCategory(NotificationCompat.CATEGORY_ALARM)
				.setPriority(NotificationCompat.PRIORITY_MAX)
				.setSmallIcon(R.drawable.ic_notif_watch)
				.setWhen(cal.getTimeInMillis()).setOngoing(true);

		// Start and Cancel each broadcast their own action, with request codes 1 and 2, which
		// keeps them apart from each other and from the alarm's 0.
		Intent mIntent = new Intent(REMINDER_ALARM_START);
		PendingIntent mPendingIntent = PendingIntent.getBroadcast(mContext,
				PI_ACTION_START_ACTIVE, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		builder.addAction(R.drawable.ic_task_start,
				mContext.getResources().getString(R.string.btn_text_start),
				mPendingIntent);

		// Create nCancel
		Intent nCancel = new Intent(REMINDER_ALARM_CANCEL);
		PendingIntent cancelIntent = PendingIntent.getBroadcast(mContext,
				PI_ACTION_REMINDER_ALARM_CANCEL, nCancel, PendingIntent.FLAG_UPDATE_CURRENT);

		builder.addAction(R.drawable.ic_task_cancel,
				mContext.getResources().getString(R.string.btn_text_cancel),
				cancelIntent);

		// Tapping the notification body opens MainActivity on tab 0.
		Intent intent = new Intent(mContext, MainActivity.class);
		intent.putExtra(BaseActivity.ARG_START_TAB, BaseActivity.PLANNED_INDEX);
		PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		builder.setContentTitle(
				(CharSequence) getResources().getString(R.string.reminder_task_ready_title))
				.setContentText(
						getResources()
								.getString(R.string.reminder_task_ready_body))
				.setContentIntent(pendingIntent);

		notificationManager.notify(REMINDER_NOTIF_TAG,
				PI_NOTIF_REMINDER_REQUEST_CODE, builder.build());

	}

	/**
	 * Shows the task alarm due dialog when task start reminder times.
	 * 
	 * @param name
	 *            The reminder text.
	 */
	private void showReminderDueDialog(String name) {

		// Prepare the dialog
		reminderDueDialog = (ReminderDueDialog) getFragmentManager()
				.findFragmentByTag("reminderDueDialog");

		// Reuses a dialog already registered under this tag, so a repeated due alarm does not
		// stack a second dialog.
		if (reminderDueDialog == null)
			reminderDueDialog = ReminderDueDialog.newInstance(this);

		// We only want one instance of this dialog to be showing
		if (!reminderDueDialog.isAdded())
			reminderDueDialog.show(getFragmentManager(), "reminderDueDialog");

	}

	/**
	 * Stop the reminder alert ringtone.
	 */
	private void stopAlarmRingtone() {
		// The ringtone is null when no ringtone setting is configured.
		if (mReminderDueAlarm != null && mReminderDueAlarm.isPlaying())
			mReminderDueAlarm.stop();
	}

	/**
	 * Called internally whenever a reminder must be stopped forever, most
	 * commonly when the user presses a positive button.
	 */
	protected void cancelAndStopReminderAlarm() {

		// Used both for the user's cancel and before any new reminder. It resets the flag, the
		// sound, the alarm and the notification.
		mPrefs.edit().putBoolean(PLAYING_REMINDER, false).apply();

		stopAlarmRingtone();

		cancelReminderAlarmAndNotification(mContext);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Both dialogs are built once per creation and released in onDetach.
		confirmCancel = ConfirmScheduleCancelDialog.newInstance(this);
		timePicker = TimePickerFragment.newInstance(getResources().getString(R.string.reminder_set_menu), false, this);
				
		
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// Stops the sound so it does not keep playing once the fragment has left its activity.
		stopAlarmRingtone();
		confirmCancel = null;
		timePicker = null;
		
	}

	/**
	 * Only the flag is cleared here; the ringtone and notification are left as they are.
	 */
	@Override
	public void onReminderDueConfirm() {
		// The reminder is no longer playing
		mPrefs.edit().putBoolean(PLAYING_REMINDER, false).apply();
	}

	@Override
	public void onReminderDueNegative() {
		// User has cancelled the task
		cancelAndStopReminderAlarm();

		// Undoes the lock-screen and wake flags added in onReminderDue.
		mActivity.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		// Track it
		if (mTracker != null) {
			mTracker.send(new HitBuilders.EventBuilder()
					.setCategory(getString(R.string.gat_category_task))
					.setAction(getString(R.string.gat_action_reminder_ignored)).build());
		}
	}

	@Override
	public void onReminderDueNeutral() {

		cancelAndStopReminderAlarm();

		// Do the alarm snooze
		Calendar cal = Calendar.getInstance();
		// Pause the alarm for the amount of time specified by the snooze
		// duration setting

		cal.add(Calendar.MILLISECOND, Integer.parseInt(mPrefs.getString(
				"reminder_snooze_duration",
				getResources()
						.getStringArray(R.array.reminder_snooze_duration)[0])));

		// The snooze setting is a millisecond count stored as a string, and it defaults to the
		// first reminder_snooze_duration entry. Example: "300000" at 10:58 gives 11:03. Only the
		// hour and minute are passed on.
		setReminder(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));

		mActivity.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		// Track it
		if (mTracker != null) {
			mTracker.send(new HitBuilders.EventBuilder()
					.setCategory(getString(R.string.gat_category_task))
					.setAction(getString(R.string.gat_action_reminder_snoozed)).build());
		}
	}

	@Override
	public void onTimeSet(String tag, int hourOfDay, int minute) {
		// The tag is ignored, so every time picked sets the reminder.
		setReminder(hourOfDay, minute);
		
	}

	/**
	 * Start the reminder due alarm as configured in the settings.
	 */
	protected void playReminderAlarm() {

		// Now let's play vibrate the device
		if (mPrefs.getBoolean("alarms_reminder_due_vibrate", true)) {
			Vibrator v = (Vibrator) mContext
					.getSystemService(Context.VIBRATOR_SERVICE);
			// Vibrates for 1000 ms, and only on devices that have a vibrator.
			if (v.hasVibrator()) {
				v.vibrate(1000);
			}
		}

		Uri ringtone = Uri.parse(mPrefs.getString(
				"alarms_reminder_due_ringtone", ""));

		// An empty ringtone setting means no sound, while the vibration above still runs.
		if (!ringtone.toString().equals("")) {
			mReminderDueAlarm = RingtoneManager
					.getRingtone(mContext, ringtone);
			// null when the ringtone cannot be found
			if (mReminderDueAlarm != null) {
				mReminderDueAlarm.play();
			}
		}

	}

	/**
	 * Processes incoming intents thrown from alarm service.
	 * 
	 * @param intent
	 *            The intent to process.
	 */
	protected void processIntent(Intent intent) {
		Log.d(LOG_TAG,
				String.format("Received intent action: %s", intent.getAction()));
		// Only REMINDER_ALARM is handled; other actions are just logged.
		if (REMINDER_ALARM.equals(intent.getAction())) {
			intent.setAction(Intent.ACTION_MAIN);
			// Make sure we don't reprocess the same old intent...
			mActivity.setIntent(intent);

			// we received an alarm
			// let's open the reminder dialog
			onReminderDue(intent.getExtras());

		}

	}

}
