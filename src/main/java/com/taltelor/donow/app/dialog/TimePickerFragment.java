/*
 * Wraps the platform TimePickerDialog. setTime stores the hour and minute and, if the dialog
 * already exists, moves it there; onCreateDialog reads the stored values. Calling setTime before
 * showing therefore sets the starting time. The picked time is reported with this fragment's tag,
 * so one listener can serve several pickers.
 */
package com.taltelor.donow.app.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.TimePicker;

import com.taltelor.donow.app.ThemeableActivity;

/**
 * Picks a time of day, starting at the time given by setTime, and reports it with this
 * fragment's tag.
 */
public class TimePickerFragment extends BaseDialogFragment implements TimePickerDialog.OnTimeSetListener {
	public static final String ARG_TITLE = "com.taltelor.donow.app.dialog.TimePickerFragment.args.ARG_TITLE";
	public static final String ARG_IS24 = "com.taltelor.donow.app.dialog.TimePickerFragment.args.ARG_IS24";

	/**
	 * These start at 0, so without setTime the picker opens at 00:00. They are not kept in the
	 * arguments.
	 */
	private int mHour;
	private int mMinute;

	public interface OnTimeSet {
		public void onTimeSet(String tag, int hour, int minute);
	}

	public static TimePickerFragment newInstance(String title, boolean is24, OnTimeSet listener) {
		TimePickerFragment picker = new TimePickerFragment();
		picker.setListener(listener);
		Bundle args = new Bundle();
		args.putString(ARG_TITLE, title);
		args.putBoolean(ARG_IS24, is24);
		picker.setArguments(args);
		return picker;
	}

	public void setTime(int hour, int minute) {
		mHour = hour;
		mMinute = minute;
		// getDialog is null until the dialog is created, so an early setTime only stores the
		// values for onCreateDialog.
		TimePickerDialog dialog = (TimePickerDialog) getDialog();
		if (dialog != null) {
			dialog.updateTime(hour, minute);
		}
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		((OnTimeSet) getListener()).onTimeSet(getTag(), hourOfDay, minute);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		// With no arguments, the picker uses 12-hour mode and shows no title.
		TimePickerDialog dialog = new TimePickerDialog(
				new ContextThemeWrapper(getActivity(), ((ThemeableActivity) getActivity()).getThemeId()),
				this, mHour, mMinute, args != null && args.getBoolean(ARG_IS24));
		if (args != null) {
			dialog.setTitle(args.getString(ARG_TITLE));
		}
		return dialog;
	}
}
