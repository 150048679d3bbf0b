/*
 * Lets the user pick a duration as hours, minutes and seconds on three number pickers inside an
 * alert dialog. The chosen values live in the current fields. setTime and reset may run before or
 * after the dialog exists, and updatePickers copies the fields into whichever pickers have been
 * created. onTimeSet stores a picked duration and reports it, with this fragment's tag, to the
 * OnDurationSet listener captured when the dialog was built.
 */
package com.taltelor.donow.app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.NumberPicker;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.ThemeableActivity;

public class DurationPickerFragment extends BaseDialogFragment {
	public static final int DEFAULT_HOUR = 0;
	public static final int DEFAULT_MINUTE = 30;
	public static final int DEFAULT_SECOND = 0;
	private int currentHour = DEFAULT_HOUR;
	private int currentMinute = DEFAULT_MINUTE;
	private int currentSecond = DEFAULT_SECOND;
	
	public static final String ARG_TITLE = "com.taltelor.donow.app.dialog.DurationPickerFragment.args.ARG_TITLE";
	
	NumberPicker mHourPicker;
	NumberPicker mMinutePicker;
	NumberPicker mSecondPicker;
	
	/**
	 * Separate from BaseDialogFragment's private field; it stays null until onCreateDialog, so
	 * onTimeSet reports nothing before then.
	 */
	private OnDurationSet mListener;
	
	public interface OnDurationSet{
		public void onDurationSet(String tag, int hour, int minute, int second);
	}
	
	public static DurationPickerFragment newInstance (String title, OnDurationSet listener){
		DurationPickerFragment picker = new DurationPickerFragment();
		picker.setListener(listener);
		Bundle args = new Bundle();
		args.putString(ARG_TITLE, title);
		picker.setArguments(args);
		return picker;
	}
	
	/**
	 * Null checks let setTime run before onCreateDialog; the stored values are applied once the
	 * pickers are made.
	 */
	private void updatePickers(){
		if (mHourPicker != null){
			mHourPicker.setValue(currentHour);
		}
		if (mMinutePicker != null){
			mMinutePicker.setValue(currentMinute);
		}
		if (mSecondPicker != null){
			mSecondPicker.setValue(currentSecond);
		}
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		String title = getArguments() != null 
				? getArguments().getString(ARG_TITLE)
				: getString(R.string.select);
				
		String subTitle = getResources().getString(R.string.duration);

		// With no arguments this gives the select text, a space, then the duration text.
		title = title + " " + subTitle;
		
		
		mListener = (OnDurationSet) getListener();
		
		View rootview = getActivity().getLayoutInflater().inflate(R.layout.duration_picker_dialog_fragment_layout, null);
		
		mHourPicker = (NumberPicker) rootview.findViewById(R.id.duration_picker_hour);
		mMinutePicker = (NumberPicker) rootview.findViewById(R.id.duration_picker_minute);
		mSecondPicker = (NumberPicker) rootview.findViewById(R.id.duration_picker_second);
		
		// Ranges go in before updatePickers because NumberPicker clamps a value into its current
		// range: hours 0-23, minutes and seconds 0-59.
		mHourPicker.setMaxValue(23);
		mMinutePicker.setMaxValue(59);
		mSecondPicker.setMaxValue(59);
		mHourPicker.setMinValue(0);
		mMinutePicker.setMinValue(0);
		mSecondPicker.setMinValue(0);
		updatePickers();
			
			
		AlertDialog.Builder adb = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), ((ThemeableActivity)getActivity()).getThemeId()));
			// The negative button has no listener and only dismisses; the positive button's
			// handler is given this fragment.
			adb.setView(rootview)
			.setPositiveButton(R.string.set, new DurationPositiveClickListener(this))
			.setNegativeButton(R.string.duration_cancel, null)
			.setTitle(title);
		
		return adb.create();
	}
	
	public void onTimeSet(int hourOfDay, int minute, int second){
		currentHour = hourOfDay;
		currentMinute = minute;
		currentSecond = second;
		if (mListener != null){
			mListener.onDurationSet(getTag(), hourOfDay, minute, second);
		}
	}
	
	public void reset(){
		// Restores 0 h 30 min 0 s.
		setTime(DEFAULT_HOUR, DEFAULT_MINUTE, DEFAULT_SECOND);
	}

	public void setTime(int hour, int minute, int second){
		this.currentHour = hour;
		this.currentMinute = minute;
		this.currentSecond = second;
		updatePickers();
	}
	
}
