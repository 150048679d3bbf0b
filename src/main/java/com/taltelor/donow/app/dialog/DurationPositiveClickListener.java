package com.taltelor.donow.app.dialog;

import android.content.DialogInterface;

/**
 * The duration picker's set button: reports the picked hours, minutes and seconds.
 */
final class DurationPositiveClickListener implements DialogInterface.OnClickListener {
	private final DurationPickerFragment picker;

	DurationPositiveClickListener(DurationPickerFragment picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		picker.onTimeSet(picker.mHourPicker.getValue(), picker.mMinutePicker.getValue(),
				picker.mSecondPicker.getValue());
	}
}
