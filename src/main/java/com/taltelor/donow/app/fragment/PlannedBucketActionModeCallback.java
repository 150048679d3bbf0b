/*
 * Drives multi-select on the planned-task list, storing the mode on the fragment and hiding the
 * action bar while it is open, then reversing both when it closes. Menu items send the checked ids
 * with the bucket id to the task service to unplan them, confirm deletion, or toggle select-all,
 * and the title follows the checked count.
 */
package com.taltelor.donow.app.fragment;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.service.TaskHandlerService;

final class PlannedBucketActionModeCallback implements
		AbsListView.MultiChoiceModeListener {

	private PlannedBucketFragment fragment;

	PlannedBucketActionModeCallback(PlannedBucketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		// Unmatched items fall to the default case and return false, so the click counts as
		// unhandled.
		boolean retVal = true;
		switch (item.getItemId()) {
		case R.id.action_unschedule:
			TaskHandlerService.startActionUnplan(fragment.mContext,
					fragment.mBucket.getId(), fragment.mListView.getCheckedItemIds());
			break;
		case R.id.action_check_all:
			// Selects all while any row is unchecked and clears all only when every row is
			// checked.
			if (fragment.mListView.getCheckedItemCount() < fragment.mListView
					.getCount()) {
				fragment.selectAll(true);
			} else
				fragment.selectAll(false);
			break;
		case R.id.action_delete:
			fragment.showDeleteConfirm(-1);
			break;
		default:
			retVal = false;
			break;
		}

		return retVal;

	}

	@Override
	public final boolean onCreateActionMode(ActionMode mActionMode, Menu menu) {
		fragment.mActionMode = mActionMode;
		MenuInflater inflater = mActionMode.getMenuInflater();
		inflater.inflate(R.menu.menu_multi_choice_planned_task, menu);

		// Select-all is shown only when the adapter has rows.
		if (fragment.mCursorAdapter.getCount() == 0)
			menu.findItem(R.id.action_check_all).setVisible(false);
		else
			menu.findItem(R.id.action_check_all).setVisible(true);

		fragment.hideActionBar();

		return true;

	}

	@Override
	public final void onDestroyActionMode(ActionMode mode) {
		fragment.mActionMode = null;
		fragment.showActionBar();
	}

	@Override
	public final void onItemCheckedStateChanged(ActionMode mode, int position,
			long id, boolean checked) {
		// Nothing changes at zero checked rows; for example, two checked rows read "2", the plural
		// string for 2, then the selected string.
		if (fragment.mListView.getCheckedItemCount() > 0) {
			mode.setTitle(fragment.mListView.getCheckedItemCount()
					+ " "
					+ fragment
							.getResources()
							.getQuantityString(
									R.plurals.mab_title_x_of_x,
									fragment.mListView.getCheckedItemCount())
					+ " "
					+ fragment.getResources().getString(
							R.string.mab_title_selected));
		}
	}

	@Override
	public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Returning false reports no menu change; the menu keeps the state it had at creation.
		return false;
	}

}
