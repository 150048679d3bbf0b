/*
 * Consumes one purchase by its token through the billing service when run, and only logs the
 * outcome; the activity gets no answer back.
 */
package com.taltelor.donow.app;

import android.os.RemoteException;
import android.util.Log;

/**
 * Consumes a bought tip, by its purchase token, so that it can be bought again.
 */
final class ConsumePurchaseTask implements Runnable {
    private final StoreActivity activity;
    private final String purchaseToken;

    ConsumePurchaseTask(StoreActivity activity, String purchaseToken) {
        this.activity = activity;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public void run() {
        try {
            // Uses billing API version 3 and the app's package; mService must already be bound.
            int response = activity.mService.consumePurchase(3, activity.getPackageName(), purchaseToken);
            // Any nonzero response code is treated as failure and only logged.
            if (response != 0) {
                Log.w("ConsumePurchaseTask", "Consume failed with response " + response);
            }
        } catch (RemoteException e) {
            Log.e("ConsumePurchaseTask", "Consume failed", e);
        }
    }
}
