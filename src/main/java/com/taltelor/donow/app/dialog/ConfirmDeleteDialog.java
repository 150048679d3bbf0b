/*
 * Asks the user to confirm deleting one record and, on the positive button, hands that record's
 * database id to an OnDeleteConfirmed listener. The id and an optional display name travel in the
 * arguments bundle set by newInstance, so they are kept when the fragment is recreated. The
 * listener is resolved through BaseDialogFragment.
 */
package com.taltelor.donow.app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.ThemeableActivity;

public class ConfirmDeleteDialog extends BaseDialogFragment implements DialogInterface.OnClickListener {
	public static final String TAG = "ConfirmDeleteDialog";
	
	public static final String ARG_ID = "ConfirmDeleteDialog.args.ARG_ID";
	public static final String ARG_NAME = "ConfirmDeleteDialog.args.ARG_NAME";

	private String mMessage;
	
	public interface OnDeleteConfirmed{
		public void onDeleteConfirmed(long databaseId);
	}
	
	public static ConfirmDeleteDialog newInstance(OnDeleteConfirmed listener){
		// With no id or name, the listener later receives -1 and the message shows only the
		// generic question.
		return newInstance(listener,  -1, null);
	}
	public static ConfirmDeleteDialog newInstance(OnDeleteConfirmed listener, long databaseId, String entityName) {
		ConfirmDeleteDialog fragment = new ConfirmDeleteDialog();
		fragment.setListener(listener);
		
		Bundle args = new Bundle();
		args.putLong(ARG_ID, databaseId);
		args.putString(ARG_NAME, entityName);
		fragment.setArguments(args);
		return fragment;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which){
		case DialogInterface.BUTTON_POSITIVE:
			((OnDeleteConfirmed) getListener()).onDeleteConfirmed(getArguments().getLong(ARG_ID, -1));
			break;
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		String message = (String)getResources().getString(R.string.are_you_sure);
		if (getArguments() != null && getArguments().getString(ARG_NAME) != null){
			// For a name "Groceries" the message becomes the are_you_sure text, a space, then
			// Groceries.
			message += " " + getArguments().getString(ARG_NAME);
		}
		return new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), ((ThemeableActivity)getActivity()).getThemeId()))
				.setTitle(R.string.confirm_delete)
				.setIcon(ThemeableActivity.getThemeAttrId(this.getActivity().getTheme(), R.attr.alertDialogIcon))
				.setMessage(message)
				.setPositiveButton(R.string.confirm_delete_item, this)
				.setNegativeButton(R.string.cancel, this)
				.create();
	}

}
