/*
 * Keeps the billing service on the activity while bound. On connect it stores the interface, reads
 * the owned items through StoreActivity.getPurchasedItems, and then sends INTENT_BILLING_LOADED
 * through the local broadcast manager, so a receiver already finds mPurchasedItems set.
 */
package com.taltelor.donow.app;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.android.vending.billing.IInAppBillingService;

/**
 * Keeps the billing service while bound, reads the owned SKUs and tells the fragments that wait
 * for them.
 */
final class BillingServiceConnection implements ServiceConnection {
    private final BaseActivity activity;

    BillingServiceConnection(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.mBillingService = IInAppBillingService.Stub.asInterface(service);
        activity.mPurchasedItems = StoreActivity.getPurchasedItems(activity, activity.mBillingService);
        LocalBroadcastManager.getInstance(activity.getApplicationContext())
                .sendBroadcast(new Intent(BaseActivity.INTENT_BILLING_LOADED));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the service reference is cleared; mPurchasedItems keeps its last value.
        activity.mBillingService = null;
    }
}
