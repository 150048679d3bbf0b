/*
 * Broadcast receiver that, on any intent, passes the host activity's purchased items to the
 * planned bucket fragment for processing.
 */
package com.taltelor.donow.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PlannedPurchaseReceiver extends BroadcastReceiver {
    private PlannedBucketFragment plannedFragment;

    PlannedPurchaseReceiver(PlannedBucketFragment plannedFragment) {
        this.plannedFragment = plannedFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Skipped while the fragment holds no activity reference, since the items come from it.
        if (plannedFragment.mActivity != null) {
            plannedFragment.processPurchaseEnabledItems(
                    plannedFragment.mActivity.getPurchasedItems());
        }
    }
}
