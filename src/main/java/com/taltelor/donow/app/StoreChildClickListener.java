/*
 * Handles a tap on a child row of the store list by reading that row's listing from the activity's
 * adapter, then either showing the already-purchased toast or starting a purchase of the listing.
 */
package com.taltelor.donow.app;

import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.taltelor.donow.app.adapter.StoreItem;

import org.json.JSONException;

/**
 * A tap on a store listing buys it, unless it is already owned.
 */
final class StoreChildClickListener implements ExpandableListView.OnChildClickListener {
    private final StoreActivity activity;

    StoreChildClickListener(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        try {
            StoreItem item = activity.mItemsAdapter.getStoreItem(groupPosition, childPosition);
            if (activity.checkIfAlreadyPurchased(item.getProductId())) {
                activity.displayPurchasedToast();
            } else {
                activity.purchaseItem(item);
            }
        } catch (JSONException e) {
            Log.e("StoreChildClickListener", "Unreadable listing", e);
            activity.displayErrorToast();
        }
        // True marks the click as handled on every path, including the error path.
        return true;
    }
}
