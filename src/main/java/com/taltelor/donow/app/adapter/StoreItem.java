package com.taltelor.donow.app.adapter;

/**
 * One listing of the store: the SKU, its billing type (inapp or subs) and the details the billing
 * service gave for it.
 */
public class StoreItem {
    private final String productId;
    private final String type;
    private final String price;
    private final String title;
    private final String description;

    public StoreItem(String productId, String type, String price, String title, String description) {
        this.productId = productId;
        this.type = type;
        this.price = price;
        this.title = title;
        this.description = description;
    }

    public String getProductId() {
        return productId;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
