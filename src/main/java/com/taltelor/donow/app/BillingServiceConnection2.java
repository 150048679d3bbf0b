package com.taltelor.donow.app;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

/**
 * The store's billing connection: once bound, the store loads the owned items, then lists its
 * items and tips, or in theme mode the purchasable themes.
 */
final class BillingServiceConnection2 implements ServiceConnection {
    private final StoreActivity activity;

    BillingServiceConnection2(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.mService = IInAppBillingService.Stub.asInterface(service);
        // The owned items serve the "already purchased" check in both modes.
        activity.setPurchasedThemes();
        if (activity.isThemeMode) {
            activity.getThemeListings();
        } else {
            activity.getItemsListings();
            activity.getTipsListings();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.mService = null;
    }
}
