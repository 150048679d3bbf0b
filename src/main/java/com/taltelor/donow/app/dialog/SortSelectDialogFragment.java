/*
 * Shows the sort options as a single-choice list. Tapping an item only records its position in
 * mChecked; the positive button sends that position to the OnSortConfirmed listener. Positions
 * follow the order of R.array.sort_options.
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
 * Picks a bucket's sort order; the item of the "default_item" argument starts checked. The
 * chosen position is the Bucket sort code.
 */
public class SortSelectDialogFragment extends BaseDialogFragment implements DialogInterface.OnClickListener {
	public static final String ARG_DEFAULT_ITEM = "default_item";

	private int mChecked;

	public interface OnSortConfirmed {
		public void onSortConfirmed(int sortType);
	}

	public static SortSelectDialogFragment newInstance(int defaultItem, Fragment listener) {
		SortSelectDialogFragment dialog = new SortSelectDialogFragment();
		dialog.setListener(listener);
		Bundle args = new Bundle();
		args.putInt(ARG_DEFAULT_ITEM, defaultItem);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Item taps arrive as their position (0 or more) and buttons as negative constants, so the
		// sign separates them. The negative button matches neither branch and does nothing.
		if (which >= 0) {
			mChecked = which;
		} else if (which == DialogInterface.BUTTON_POSITIVE) {
			((OnSortConfirmed) getListener()).onSortConfirmed(mChecked);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// This resets to the argument each time the dialog is built, so a rebuilt dialog starts at
		// the default item, not the last tap.
		mChecked = getArguments() != null ? getArguments().getInt(ARG_DEFAULT_ITEM) : 0;
		return new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), ((ThemeableActivity) getActivity()).getThemeId()))
				.setTitle(R.string.sort_select_title)
				.setSingleChoiceItems(R.array.sort_options, mChecked, this)
				.setPositiveButton(R.string.sort_select_ok, this)
				.setNegativeButton(R.string.sort_select_cancel, this)
				.create();
	}
}
