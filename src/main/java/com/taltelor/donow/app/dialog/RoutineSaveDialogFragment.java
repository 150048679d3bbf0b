/*
 * Asks for a routine name and, when the positive button is pressed with a non-blank name, passes a
 * new routine-typed Bucket to the listener, which must implement OnRoutineConfirmed. The mode
 * argument only picks which message the dialog shows. Both public factories go through the private
 * one, which sets the listener and mode before the dialog is shown.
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
import android.widget.EditText;
import android.widget.Toast;

import com.taltelor.donow.app.BaseActivity;
import com.taltelor.donow.app.R;
import com.taltelor.donow.app.ThemeableActivity;
import com.taltelor.donow.app.model.Bucket;

/**
 * Names a new routine. Mode 0 saves the list of the calling bucket as the routine, mode 1 adds
 * an empty one; a blank name is refused. The positive button passes the unsaved routine bucket
 * to an OnRoutineConfirmed listener.
 */
public class RoutineSaveDialogFragment extends BaseDialogFragment implements DialogInterface.OnClickListener {
	public static final String ARG_MODE = "RoutineSaveDialogFragment.args.ARG_MODE";
	public static final int MODE_SAVE_LIST = 0;
	public static final int MODE_ADD = 1;

	private EditText mName;

	public interface OnRoutineConfirmed {
		public void onRoutineConfirmed(Bucket routine);
	}

	/**
	 * A fragment caller always gets MODE_SAVE_LIST; only an activity caller can choose the mode.
	 */
	public static RoutineSaveDialogFragment newInstance(Fragment listener) {
		return newInstance((Object) listener, MODE_SAVE_LIST);
	}

	public static RoutineSaveDialogFragment newInstance(BaseActivity listener, int mode) {
		return newInstance((Object) listener, mode);
	}

	/**
	 * The Object parameter lets both public overloads share one body; whatever listener is stored
	 * here is cast to OnRoutineConfirmed on the positive click.
	 */
	private static RoutineSaveDialogFragment newInstance(Object listener, int mode) {
		RoutineSaveDialogFragment dialog = new RoutineSaveDialogFragment();
		dialog.setListener(listener);
		Bundle args = new Bundle();
		args.putInt(ARG_MODE, mode);
		dialog.setArguments(args);
		return dialog;
	}

	/**
	 * Both buttons use this handler, but only the positive one acts; the negative button does
	 * nothing here.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// Trimming makes a name of only spaces count as blank, so it is refused like an empty
			// field.
			String name = mName.getText().toString().trim();
			if (name.isEmpty()) {
				// A blank name only shows the toast and returns, so no routine is created.
				Toast.makeText(getActivity(), R.string.bucket_blank_name, Toast.LENGTH_SHORT).show();
				return;
			}
			((OnRoutineConfirmed) getListener()).onRoutineConfirmed(new Bucket(name, Bucket.TYPE_ROUTINE));
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The hosting activity must be a ThemeableActivity; both the inflated view and the builder
		// use the themed context so they share the activity's theme.
		ContextThemeWrapper themed = new ContextThemeWrapper(getActivity(), ((ThemeableActivity) getActivity()).getThemeId());
		View rootView = LayoutInflater.from(themed).inflate(R.layout.new_routine_layout, null);
		mName = (EditText) rootView.findViewById(R.id.routine_new_text);
		// With no arguments, the dialog falls back to the save-list message.
		boolean add = getArguments() != null && getArguments().getInt(ARG_MODE) == MODE_ADD;
		return new AlertDialog.Builder(themed)
				.setTitle(R.string.dialog_routine_title)
				.setIcon(ThemeableActivity.getThemeAttrId(getActivity().getTheme(), R.attr.contentLoadIcon))
				.setMessage(add ? R.string.dialog_routine_add_message : R.string.dialog_routine_save_message)
				.setView(rootView)
				.setPositiveButton(R.string.dialog_routine_ok, this)
				.setNegativeButton(R.string.dialog_routine_cancel, this)
				.create();
	}
}
