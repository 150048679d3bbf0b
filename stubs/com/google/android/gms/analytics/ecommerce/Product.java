/*
 * Stand-in for Google Analytics' ecommerce Product (not served by a registry): the fields of one
 * product of a hit.
 */
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Product {
    private final Map<String, String> mParams = new HashMap<String, String>();

    public Product setId(String id) {
        mParams.put("id", id);
        return this;
    }

    public Product setName(String name) {
        mParams.put("nm", name);
        return this;
    }

    public Product setCategory(String category) {
        mParams.put("ca", category);
        return this;
    }

    public Product setQuantity(int quantity) {
        mParams.put("qt", Integer.toString(quantity));
        return this;
    }

    public Map<String, String> getParams() {
        return mParams;
    }
}
