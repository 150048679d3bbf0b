/*
 * Handles the full-screen toolbar items against the activity's current task, either switching its
 * edit controller or opening a delete confirmation.
 */
package com.taltelor.donow.app;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.taltelor.donow.app.dialog.ConfirmDeleteDialog;

/**
 * The full-screen toolbar menu: edit toggles editing in place, delete asks first.
 */
final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    private final FullscreenActivity activity;

    ToolbarMenuListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // With no task loaded nothing is handled, and returning false leaves the click unconsumed.
        if (activity.mTask == null) {
            return false;
        }
        switch (item.getItemId()) {
            case R.id.action_edit:
                // Flips the mode first, then has the activity rebuild its views for the new mode.
                activity.mEditController.setEditMode(!activity.mEditController.isEditMode());
                activity.initViews();
                return true;
            case R.id.action_delete:
                // The dialog is kept on the activity and is given the id and name of the task it
                // asks about.
                activity.confirmDelete = ConfirmDeleteDialog.newInstance(activity,
                        activity.mTask.getId(), activity.mTask.name);
                activity.confirmDelete.show(activity.getFragmentManager(), ConfirmDeleteDialog.TAG);
                return true;
            default:
                return false;
        }
    }
}
