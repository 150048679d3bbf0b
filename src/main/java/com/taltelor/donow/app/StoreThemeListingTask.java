/*
 * Queries the billing service for the theme SKUs and rebuilds the shared themes list from the
 * returned details. It keeps only SKUs the activity does not report as purchased, then hands the
 * list to the purchasable-themes fragment when one exists. Service and parsing errors show the
 * error toast.
 */
package com.taltelor.donow.app;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.taltelor.donow.app.model.ThemeItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Set;

/**
 * Lists the theme SKUs that are not owned yet, with their details, as purchasable themes.
 */
final class StoreThemeListingTask implements Runnable {
    private final StoreActivity activity;
    private final ArrayList<String> skuList;
    private final String type;
    private final ArrayList<ThemeItem> themes;

    StoreThemeListingTask(StoreActivity activity, Set<String> skus, String type, ArrayList<ThemeItem> themes) {
        this.activity = activity;
        // The set becomes a list in the set's own iteration order.
        this.skuList = new ArrayList<String>(skus);
        this.type = type;
        this.themes = themes;
    }

    @Override
    public void run() {
        try {
            Bundle details = StoreListingTask.skuDetails(activity, skuList, type);
            if (details.getInt("RESPONSE_CODE") != 0) {
                activity.displayErrorToast();
                return;
            }
            // Cleared and refilled in place, so the caller holding this list sees the new
            // contents; on a non-zero response it is left untouched.
            themes.clear();
            for (String json : details.getStringArrayList("DETAILS_LIST")) {
                JSONObject item = new JSONObject(json);
                String sku = item.getString("productId");
                if (!activity.checkIfAlreadyPurchased(sku)) {
                    themes.add(new ThemeItem(sku, item.optString("title"),
                            StoreActivity.theme_listings_image_map.get(sku), false,
                            item.optString("description"), item.optString("price")));
                }
            }
            // With no fragment the list is still filled, just not shown.
            if (activity.mPurchasableThemesFragment != null) {
                activity.mPurchasableThemesFragment.setAdapter(themes);
            }
        } catch (RemoteException | JSONException e) {
            Log.e("StoreThemeListingTask", "Listing failed", e);
            activity.displayErrorToast();
        }
    }
}
