/*
 * Edits a routine's schedule in one dialog. onCreateDialog fills a switch, a date picker, a time
 * picker and a radio group from the arguments. The positive button reads them back as an on/off
 * flag, a Date rounded down to the whole minute, and an interval code, and passes all three to the
 * OnScheduleConfirmed listener. The interval code sent is the checked button's position in
 * INTERVAL_BUTTONS, so that array's order fixes which code each button means.
 */
package com.taltelor.donow.app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.ThemeableActivity;
import com.taltelor.donow.app.model.Bucket;

import java.util.Calendar;
import java.util.Date;

/**
 * Schedules a routine: on or off, the first date and time, and the repeat interval (a Bucket
 * INTERVAL_ code). It starts from the START_DATE (0: now) and INTERVAL arguments.
 */
public class ScheduleDialog extends BaseDialogFragment implements DialogInterface.OnClickListener {
	public static final String KEY_START_DATE = "ScheduleDialog.key.START_DATE";
	public static final String KEY_INTERVAL = "ScheduleDialog.key.INTERVAL";

	/**
	 * Position is meaning: index 0 is sent and read as the first code, index 2 as the third, and
	 * so on, in both onClick and onCreateDialog.
	 */
	private static final int[] INTERVAL_BUTTONS = {
			R.id.schedule_interval_never,
			R.id.schedule_interval_hourly,
			R.id.schedule_interval_daily,
			R.id.schedule_interval_weekly,
			R.id.schedule_interval_monthly,
	};

	private CompoundButton mSwitch;
	private DatePicker mDate;
	private TimePicker mTime;
	private RadioGroup mInterval;

	public interface OnScheduleConfirmed {
		public void onScheduleConfirmed(boolean startReminder, Date date, int interval);
	}

	public static ScheduleDialog newInstance(Fragment listener) {
		ScheduleDialog dialog = new ScheduleDialog();
		dialog.setListener(listener);
		return dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cancel and any other button leave the listener uncalled.
		if (which != DialogInterface.BUTTON_POSITIVE) {
			return;
		}
		// DatePicker months are zero-based like Calendar's, so they pass straight through. Seconds
		// and milliseconds are zeroed, so picking 9:30 yields exactly 09:30:00.000 in the default
		// time zone.
		Calendar date = Calendar.getInstance();
		date.set(mDate.getYear(), mDate.getMonth(), mDate.getDayOfMonth(),
				mTime.getCurrentHour(), mTime.getCurrentMinute(), 0);
		date.set(Calendar.MILLISECOND, 0);
		// If no button is checked, getCheckedRadioButtonId returns -1, nothing matches, and the
		// interval stays INTERVAL_NEVER. With the daily button checked, the loop matches at i = 2.
		int interval = Bucket.INTERVAL_NEVER;
		for (int i = 0; i < INTERVAL_BUTTONS.length; i++) {
			if (INTERVAL_BUTTONS[i] == mInterval.getCheckedRadioButtonId()) {
				interval = i;
			}
		}
		((OnScheduleConfirmed) getListener()).onScheduleConfirmed(mSwitch.isChecked(), date.getTime(), interval);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ContextThemeWrapper themed = new ContextThemeWrapper(getActivity(), ((ThemeableActivity) getActivity()).getThemeId());
		View rootView = LayoutInflater.from(themed).inflate(R.layout.dialog_routine_schedule, null);
		mSwitch = (CompoundButton) rootView.findViewById(R.id.schedule_switch);
		mDate = (DatePicker) rootView.findViewById(R.id.schedule_date);
		mTime = (TimePicker) rootView.findViewById(R.id.schedule_time);
		mInterval = (RadioGroup) rootView.findViewById(R.id.schedule_interval);

		Bundle args = getArguments() != null ? getArguments() : new Bundle();
		// A missing or zero start means "not scheduled": the switch starts off and the pickers
		// show the current date and time. Any positive start turns the switch on and loads that
		// moment.
		long start = args.getLong(KEY_START_DATE, 0);
		int interval = args.getInt(KEY_INTERVAL, Bucket.INTERVAL_NEVER);
		Calendar date = Calendar.getInstance();
		if (start > 0) {
			date.setTimeInMillis(start);
		}
		mSwitch.setChecked(start > 0);
		mDate.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
		mTime.setCurrentHour(date.get(Calendar.HOUR_OF_DAY));
		mTime.setCurrentMinute(date.get(Calendar.MINUTE));
		// An interval outside the array, such as -1 or 7, checks the first button instead of
		// indexing past the end.
		mInterval.check(INTERVAL_BUTTONS[interval >= 0 && interval < INTERVAL_BUTTONS.length ? interval : 0]);

		return new AlertDialog.Builder(themed)
				.setTitle(R.string.schedule_action)
				.setIcon(ThemeableActivity.getThemeAttrId(getActivity().getTheme(), R.attr.scheduleDialogIcon))
				.setView(rootView)
				.setPositiveButton(R.string.ok, this)
				.setNegativeButton(R.string.cancel, this)
				.create();
	}
}
