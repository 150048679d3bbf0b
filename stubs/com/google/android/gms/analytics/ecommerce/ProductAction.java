/*
 * Stand-in for Google Analytics' ecommerce ProductAction (not served by a registry): the action
 * (click, purchase, remove) that a hit reports for its products.
 */
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {
    private final String mAction;
    private final Map<String, String> mParams = new HashMap<String, String>();

    public ProductAction(String action) {
        mAction = action;
    }

    public ProductAction setProductActionList(String list) {
        mParams.put("&pal", list);
        return this;
    }

    public ProductAction setTransactionId(String transactionId) {
        mParams.put("&ti", transactionId);
        return this;
    }

    public String getAction() {
        return mAction;
    }

    public Map<String, String> getParams() {
        return mParams;
    }
}
