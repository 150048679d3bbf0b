/*
 * Shows a fixed reminder message and routes each of its three buttons to a different OnReminderDue
 * method on the listener that BaseDialogFragment resolves.
 */
package com.taltelor.donow.app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.ThemeableActivity;

/**
 * Three-way reminder prompt: yes (positive) starts, later (neutral) snoozes and never (negative)
 * cancels, each through the OnReminderDue listener.
 */
public class ReminderDueDialog extends BaseDialogFragment implements DialogInterface.OnClickListener {
	public static final String ARG_MESSAGE = "ReminderDueDialog.args.ARG_MESSAGE";
	
	public interface OnReminderDue{
		public void onReminderDueConfirm();
		public void onReminderDueNeutral();
		public void onReminderDueNegative();
	}
	
	/**
	 * Taking a Fragment makes it the target fragment with request code 0, so getListener returns
	 * it; passing null falls back to the host activity.
	 */
	public static ReminderDueDialog newInstance (Fragment fragment){
		ReminderDueDialog dialog = new ReminderDueDialog();
		dialog.setListener(fragment);
		return dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The listener must implement all three OnReminderDue methods, since every button's cast
		// expects that interface.
		switch (which){
		case DialogInterface.BUTTON_POSITIVE:
			((OnReminderDue)getListener()).onReminderDueConfirm();
			break;
		case DialogInterface.BUTTON_NEUTRAL:
			((OnReminderDue)getListener()).onReminderDueNeutral();
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			((OnReminderDue)getListener()).onReminderDueNegative();
			break;
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The message is always the reminder_due resource and no argument changes it; the theme
		// comes from the host, which must be a ThemeableActivity.
		return new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), ((ThemeableActivity)getActivity()).getThemeId()))
		.setTitle(R.string.reminder)
		.setIcon(ThemeableActivity.getThemeAttrId(this.getActivity().getTheme(), R.attr.reminderDueIcon))
		.setMessage(getResources().getString(R.string.reminder_due))
		.setPositiveButton(R.string.reminder_yes, this)
		.setNegativeButton(R.string.reminder_never, this)
		.setNeutralButton(R.string.reminder_later, this)
		.create();
	}

}
