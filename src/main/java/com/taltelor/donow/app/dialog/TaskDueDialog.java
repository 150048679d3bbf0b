/*
 * Shows that a task is due, with three buttons that each call one OnTaskDue method. The message
 * comes from the arguments; when it is absent, the title text is shown instead. The message key is
 * the same one ReminderDueDialog uses, so the same bundle key fills either dialog.
 */
package com.taltelor.donow.app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.ThemeableActivity;

/**
 * Tells that the running task's time is up: complete it (positive), snooze it (neutral) or just
 * close (negative). The message is read under the key TimerController sets on reuse.
 */
public class TaskDueDialog extends BaseDialogFragment implements DialogInterface.OnClickListener {
	/**
	 * Reusing ReminderDueDialog's key means a message stored under that key is found by both
	 * dialogs.
	 */
	public static final String ARG_MESSAGE = ReminderDueDialog.ARG_MESSAGE;

	public interface OnTaskDue {
		public void onTaskDueConfirm();
		public void onTaskDueNegative();
		public void onTaskDueNeutral();
	}

	public static TaskDueDialog newInstance(String message, OnTaskDue listener) {
		TaskDueDialog dialog = new TaskDueDialog();
		dialog.setListener(listener);
		Bundle args = new Bundle();
		args.putString(ARG_MESSAGE, message);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any other value of which matches no case and is ignored.
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			((OnTaskDue) getListener()).onTaskDueConfirm();
			break;
		case DialogInterface.BUTTON_NEUTRAL:
			((OnTaskDue) getListener()).onTaskDueNeutral();
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			((OnTaskDue) getListener()).onTaskDueNegative();
			break;
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// A missing argument bundle and a null message both end in the fallback below, which
		// repeats the title as the message.
		String message = getArguments() != null ? getArguments().getString(ARG_MESSAGE) : null;
		return new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), ((ThemeableActivity) getActivity()).getThemeId()))
				.setTitle(R.string.task_is_due)
				.setIcon(ThemeableActivity.getThemeAttrId(getActivity().getTheme(), R.attr.alertDialogIcon))
				.setMessage(message != null ? message : getString(R.string.task_is_due))
				.setPositiveButton(R.string.task_due_dialog_positive, this)
				.setNeutralButton(R.string.task_due_dialog_neutral, this)
				.setNegativeButton(R.string.task_due_dialog_cancel, this)
				.create();
	}
}
