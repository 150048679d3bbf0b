package com.taltelor.donow.app;

import android.os.Bundle;

import com.android.vending.billing.BillingStandIn;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Test-only: the billing stand-in set to paid, owning the given SKUs and completing buy requests.
 */
public class PaidBilling extends BillingStandIn {
    private final ArrayList<String> owned;

    public PaidBilling(String... owned) {
        this.owned = new ArrayList<String>(Arrays.asList(owned));
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle result = super.getPurchases(apiVersion, packageName, type, continuationToken);
        result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(owned));
        return result;
    }

    /** The purchase data the Play Store hands back when a buy completes. */
    public static String purchaseData(String sku) {
        try {
            return new JSONObject().put("productId", sku).put("purchaseToken", "token-" + sku)
                    .put("purchaseState", 0).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
