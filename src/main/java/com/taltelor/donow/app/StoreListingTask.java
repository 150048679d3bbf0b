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
        this.skuList = new ArrayList<String>(skuList);
        this.type = type;
        this.group = group;
    }

    @Override
    public void run() {
        Bundle query = new Bundle();
        query.putStringArrayList("ITEM_ID_LIST", skuList);
        try {
            Bundle details = activity.mService.getSkuDetails(3, activity.getPackageName(), type, query);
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
