/*
 * Drives the multi-select contextual action mode of the routine task list. Creating the mode
 * stores it on the fragment, inflates the routine context menu and hides the action bar.
 * Destroying it clears the stored mode and shows the bar again. While the mode is active, the
 * title counts the checked rows, and the menu actions toggle select-all or ask for delete
 * confirmation.
 */
package com.taltelor.donow.app.fragment;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.taltelor.donow.app.R;

final class RoutineActionModeCallback implements AbsListView.MultiChoiceModeListener {

    private TaskListRoutineFragment routineFragment;

    RoutineActionModeCallback(TaskListRoutineFragment routineFragment) {
        this.routineFragment = routineFragment;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_select_all:
                // Select-all toggles. If any row is unchecked, every row is checked; once all are
                // checked, every row is unchecked. For example, 3 of 5 checked selects all 5.
                if (routineFragment.mListView.getCheckedItemCount() <
                        routineFragment.mListView.getCount()) {
                    routineFragment.selectAll(true);
                } else {
                    routineFragment.selectAll(false);
                }
                return true;
            case R.id.menu_delete:
                // Deletion goes through the fragment's confirmation with -1L in place of a row id.
                routineFragment.showDeleteConfirm(-1L);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        routineFragment.mActionMode = mode;
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.task_context_routine, menu);
        // Select-all is hidden when the adapter has no rows, since there is nothing to check.
        if (routineFragment.mCursorAdapter.getCount() == 0)
            menu.findItem(R.id.menu_select_all).setVisible(false);
        else
            menu.findItem(R.id.menu_select_all).setVisible(true);
        routineFragment.hideActionBar();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        routineFragment.mActionMode = null;
        routineFragment.showActionBar();
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode,
                                          int position, long id, boolean checked) {
        // The title changes only while at least one row is checked. With 2 checked rows, it joins
        // 2, the plural form for 2, and the selected string.
        if (routineFragment.mListView.getCheckedItemCount() > 0) {
            mode.setTitle(routineFragment.mListView.getCheckedItemCount() + " " +
                    routineFragment.getResources()
                            .getQuantityString(R.plurals.tasks,
                                    routineFragment.mListView.getCheckedItemCount()) + " " +
                    routineFragment.getResources().getString(R.string.selected));
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false reports that the menu needed no update.
        return false;
    }
}
