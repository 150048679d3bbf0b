/*
 * Warns of a schedule conflict with three buttons: cancel the schedule, pause it, or go back.
 * Positive and neutral clicks call the matching OnCancelConfirmed method on the listener resolved
 * by BaseDialogFragment, and the negative button only dismisses.
 */
package com.taltelor.donow.app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.ThemeableActivity;

public class ConfirmScheduleCancelDialog extends BaseDialogFragment implements DialogInterface.OnClickListener{

	public interface OnCancelConfirmed{
		public void onCancelConfirmed();
		public void onPauseConfirmed();
	}
	
	/**
	 * The listener is typed Object, but clicks cast it to OnCancelConfirmed, so any other type
	 * fails on the first positive or neutral click.
	 */
	public static ConfirmScheduleCancelDialog newInstance(Object listener){
		ConfirmScheduleCancelDialog fragment = new ConfirmScheduleCancelDialog();
		fragment.setListener(listener);
		return fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which){
		case DialogInterface.BUTTON_POSITIVE:
			((OnCancelConfirmed) getListener()).onCancelConfirmed();
			break;
		case DialogInterface.BUTTON_NEUTRAL:
			((OnCancelConfirmed) getListener()).onPauseConfirmed();
			break;
		}
	}

	/**
	 * Lets user override the default message
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		String message = "";
		// Any arguments bundle switches to its "message" entry; the built-in warning is used only
		// when no arguments are set.
		if (getArguments() != null){
			message = getArguments().getString("message");
		}else{
			message = (String)getResources().getString(R.string.cancel_schedule_warning);
		}
			
		return new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), ((ThemeableActivity)getActivity()).getThemeId()))
						.setTitle(R.string.schedule_conflict)
						.setIcon(ThemeableActivity.getThemeAttrId(this.getActivity().getTheme(), R.attr.scheduleDialogIcon))
						.setMessage(message)
						.setPositiveButton(R.string.cancel_schedule, this)
						.setNegativeButton(R.string.conflict_back, this)
						.setNeutralButton(R.string.pause_schedule, this)
						.create();
	}
}
