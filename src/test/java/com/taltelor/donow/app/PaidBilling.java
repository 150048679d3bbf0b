/*
 * Billing service for tests that reports the given SKUs as owned, answers every buy request with
 * OK and an intent naming the SKU, and records each consumed token for a test to check.
 * purchaseData builds the JSON of a completed buy, with a token made from the SKU.
 */
package com.taltelor.donow.app;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.BillingStandIn;

import org.json.JSONException;
import org.robolectric.RuntimeEnvironment;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Test-only: the billing stand-in set to paid, owning the given SKUs and completing buy requests.
 */
public class PaidBilling extends BillingStandIn {
    /**
     * Copied from the arguments at construction, so later changes to the caller's array do not
     * change it.
     */
    private final ArrayList<String> owned;

    public PaidBilling(String... owned) {
        this.owned = new ArrayList<String>(Arrays.asList(owned));
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        // Keeps the bundle of the superclass and replaces only the item list, with a new copy on
        // each call.
        Bundle result = super.getPurchases(apiVersion, packageName, type, continuationToken);
        result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(owned));
        return result;
    }

    /** The purchase tokens consumed. */
    public final ArrayList<String> consumed = new ArrayList<String>();

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle result = new Bundle();
        // Each SKU is answered with OK; the PendingIntent carries the SKU as an extra and is made
        // immutable.
        result.putInt("RESPONSE_CODE", RESULT_OK);
        result.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        // Records the token and reports success for any token.
        consumed.add(purchaseToken);
        return RESULT_OK;
    }

    /** The purchase data the Play Store hands back when a buy completes. */
    public static String purchaseData(String sku) {
        try {
            // The token is "token-" followed by the SKU, so a test can predict what
            // consumePurchase receives; purchaseState is 0.
            return new JSONObject().put("productId", sku).put("purchaseToken", "token-" + sku)
                    .put("purchaseState", 0).toString();
        } catch (JSONException e) {
            // JSONObject.put declares a checked JSONException, which is rethrown here unchecked.
            throw new IllegalStateException(e);
        }
    }
}
