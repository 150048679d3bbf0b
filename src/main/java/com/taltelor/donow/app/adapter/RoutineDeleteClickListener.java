/*
 * Opens a confirmation dialog for deleting a routine drawer item. The dialog is looked up in the
 * fragment manager by its tag and built from the item's ID and name when none exists yet.
 */
package com.taltelor.donow.app.adapter;

import android.view.View;

import com.taltelor.donow.app.BaseActivity;
import com.taltelor.donow.app.dialog.ConfirmDeleteDialog;
import com.taltelor.donow.app.model.NavRoutineListItem;

final class RoutineDeleteClickListener implements View.OnClickListener {

    private DrawerNavAdapter adapter;
    private NavRoutineListItem item;

    RoutineDeleteClickListener(DrawerNavAdapter adapter, NavRoutineListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's context must be a `BaseActivity`, or this cast throws
        // `ClassCastException`.
        BaseActivity activity = ((BaseActivity) adapter.mContext);
        ConfirmDeleteDialog confirmDeleteDialog = (ConfirmDeleteDialog) activity.getFragmentManager().findFragmentByTag("ConfirmDeleteDialog");
        if (confirmDeleteDialog == null) {
            // A new dialog gets the routine's ID and name. A dialog found under the tag is reused
            // as it is.
            confirmDeleteDialog = ConfirmDeleteDialog.newInstance(activity, item.getId(), item.getName());
        }
        confirmDeleteDialog.show(activity.getFragmentManager(), "ConfirmDeleteDialog");
    }
}
