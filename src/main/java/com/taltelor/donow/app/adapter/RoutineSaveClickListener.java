package com.taltelor.donow.app.adapter;

import android.view.View;

import com.taltelor.donow.app.BaseActivity;
import com.taltelor.donow.app.dialog.RoutineSaveDialogFragment;

final class RoutineSaveClickListener implements View.OnClickListener {

    private DrawerNavAdapter adapter;

    RoutineSaveClickListener(DrawerNavAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        BaseActivity activity = ((BaseActivity) adapter.mContext);
        // A dialog already added under this tag stays as it is, so repeated clicks do not stack
        // dialogs.
        RoutineSaveDialogFragment routineSaveDialog = (RoutineSaveDialogFragment) activity.getFragmentManager().findFragmentByTag("RoutineSaveDialogFragment");
        if (routineSaveDialog == null) {
            routineSaveDialog = RoutineSaveDialogFragment.newInstance(activity, 1);
            // The same tag is used for the show call and the lookup; showing at once lets the next
            // click find this dialog.
            routineSaveDialog.show(activity.getFragmentManager(), "RoutineSaveDialogFragment");
            activity.getFragmentManager().executePendingTransactions();
        }
    }
}
