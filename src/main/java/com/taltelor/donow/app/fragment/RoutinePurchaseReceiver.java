/*
 * Broadcast receiver that hands the host activity's purchased items to the routine list fragment
 * whenever any intent arrives.
 */
package com.taltelor.donow.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RoutinePurchaseReceiver extends BroadcastReceiver {
    private TaskListRoutineFragment routineFragment;

    RoutinePurchaseReceiver(TaskListRoutineFragment routineFragment) {
        this.routineFragment = routineFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing happens while the fragment holds no activity reference.
        if (routineFragment.mActivity != null) {
            routineFragment.processPurchaseEnabledItems(
                    routineFragment.mActivity.getPurchasedItems());
        }
    }
}
