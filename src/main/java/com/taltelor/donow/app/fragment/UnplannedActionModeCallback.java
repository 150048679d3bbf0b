/*
 * Drives the multi-select contextual action mode of the unplanned bucket list. Creating the mode
 * stores it on the fragment, inflates the unplanned context menu and hides the action bar.
 * Destroying it clears the stored mode and restores the bar. While the mode is active, the title
 * counts the checked rows, and the menu can plan the checked tasks, toggle select-all, or ask for
 * delete confirmation.
 */
package com.taltelor.donow.app.fragment;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.service.TaskHandlerService;

final class UnplannedActionModeCallback implements AbsListView.MultiChoiceModeListener {

    private UnplannedBucketFragment unplannedFragment;

    UnplannedActionModeCallback(UnplannedBucketFragment unplannedFragment) {
        this.unplannedFragment = unplannedFragment;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_plan_tasks:
                // Sends the bucket id and the ids of all checked rows to the task service.
                // AbsListView only returns meaningful checked ids when the adapter has stable ids.
                TaskHandlerService.startActionPlan(unplannedFragment.mContext,
                        unplannedFragment.mBucket.getId(),
                        unplannedFragment.mListView.getCheckedItemIds());
                return true;
            case R.id.menu_select_all:
                // Select-all toggles. If any row is unchecked, every row is checked; once all are
                // checked, every row is unchecked. For example, 2 of 4 checked selects all 4.
                if (unplannedFragment.mListView.getCheckedItemCount() <
                        unplannedFragment.mListView.getCount()) {
                    unplannedFragment.selectAll(true);
                } else {
                    unplannedFragment.selectAll(false);
                }
                return true;
            case R.id.menu_delete:
                // Deletion goes through the fragment's confirmation with -1L in place of a row id.
                unplannedFragment.showDeleteConfirm(-1L);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        unplannedFragment.mActionMode = mode;
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.task_context_unplanned, menu);
        // Select-all is hidden when the adapter has no rows, since there is nothing to check.
        if (unplannedFragment.mCursorAdapter.getCount() == 0)
            menu.findItem(R.id.menu_select_all).setVisible(false);
        else
            menu.findItem(R.id.menu_select_all).setVisible(true);
        unplannedFragment.hideActionBar();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        unplannedFragment.mActionMode = null;
        unplannedFragment.showActionBar();
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode,
                                          int position, long id, boolean checked) {
        // The title changes only while at least one row is checked. With 3 checked rows, it joins
        // 3, the plural form for 3, and the selected string.
        if (unplannedFragment.mListView.getCheckedItemCount() > 0) {
            mode.setTitle(unplannedFragment.mListView.getCheckedItemCount() + " " +
                    unplannedFragment.getResources()
                            .getQuantityString(R.plurals.tasks,
                                    unplannedFragment.mListView.getCheckedItemCount()) + " " +
                    unplannedFragment.getResources().getString(R.string.selected));
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false reports that the menu needed no update.
        return false;
    }
}
