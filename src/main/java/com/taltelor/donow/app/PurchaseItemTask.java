/*
 * Asks the billing service for a buy intent, with API version 3, the item's product id and type,
 * and StoreActivity.random() as the developer payload. It then branches on RESPONSE_CODE: 0 opens
 * the buy screen under REQUEST_CODE and 7 shows the already-purchased toast. A 1 goes straight to
 * onActivityResult as a cancel. Any other code, or a remote or send exception, shows the error
 * toast.
 */
package com.taltelor.donow.app;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.taltelor.donow.app.adapter.StoreItem;

/**
 * Asks the billing service for the buy screen of an item and opens it; its answer reaches
 * StoreActivity.onActivityResult. A request the service refuses as cancelled ends there too.
 */
final class PurchaseItemTask implements Runnable {
    /**
     * The same request code serves the opened buy screen and the made-up cancel result, so
     * onActivityResult takes both down one path.
     */
    private static final int REQUEST_CODE = 1;
    private static final int RESPONSE_USER_CANCELED = 1;
    private static final int RESPONSE_ITEM_ALREADY_OWNED = 7;

    private final StoreActivity activity;
    private final StoreItem item;

    PurchaseItemTask(StoreActivity activity, StoreItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        try {
            Bundle buy = activity.mService.getBuyIntent(3, activity.getPackageName(), item.getProductId(),
                    item.getType(), StoreActivity.random());
            int response = buy.getInt("RESPONSE_CODE");
            if (response == 0) {
                PendingIntent buyIntent = buy.getParcelable("BUY_INTENT");
                // The three zeros are the fill-in flags mask, the flag values and the extra flags.
                activity.startIntentSenderForResult(buyIntent.getIntentSender(), REQUEST_CODE, new Intent(), 0, 0, 0);
            } else if (response == RESPONSE_ITEM_ALREADY_OWNED) {
                activity.displayPurchasedToast();
            } else if (response == RESPONSE_USER_CANCELED) {
                activity.onActivityResult(REQUEST_CODE, Activity.RESULT_CANCELED,
                        new Intent().putExtra("RESPONSE_CODE", response));
            } else {
                activity.displayErrorToast();
            }
        } catch (RemoteException | IntentSender.SendIntentException e) {
            Log.e("PurchaseItemTask", "Purchase failed", e);
            activity.displayErrorToast();
        }
    }
}
