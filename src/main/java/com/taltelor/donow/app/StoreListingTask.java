/*
 * Runnable that asks the billing service for details of one type of SKUs and, on success, adds the
 * returned detail strings as children of one adapter group. Any failure ends in the activity's
 * error toast. The static skuDetails helper is also used by the theme listing task.
 */
package com.taltelor.donow.app;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;

/**
 * Asks the billing service for the details of some SKUs and lists them in one store group.
 */
final class StoreListingTask implements Runnable {
    private final StoreActivity activity;
    private final ArrayList<String> skuList;
    private final String type;
    private final int group;

    StoreListingTask(StoreActivity activity, ArrayList<String> skuList, String type, int group) {
        this.activity = activity;
        // Copied so later changes to the caller's list don't alter what this task queries.
        this.skuList = new ArrayList<String>(skuList);
        this.type = type;
        this.group = group;
    }

    /** The billing service's details of some SKUs of one type. */
    static Bundle skuDetails(StoreActivity activity, ArrayList<String> skus, String type) throws RemoteException {
        Bundle query = new Bundle();
        query.putStringArrayList("ITEM_ID_LIST", skus);
        // Requests billing API version 3, with the SKUs under the ITEM_ID_LIST key.
        return activity.mService.getSkuDetails(3, activity.getPackageName(), type, query);
    }

    @Override
    public void run() {
        try {
            Bundle details = skuDetails(activity, skuList, type);
            // Zero is the billing service's OK code; any other code adds nothing and shows the
            // error toast.
            if (details.getInt("RESPONSE_CODE") == 0) {
                activity.mItemsAdapter.addChildren(group, details.getStringArrayList("DETAILS_LIST"));
            } else {
                activity.displayErrorToast();
            }
        } catch (RemoteException e) {
            Log.e("StoreListingTask", "Listing failed", e);
            activity.displayErrorToast();
        }
    }
}
