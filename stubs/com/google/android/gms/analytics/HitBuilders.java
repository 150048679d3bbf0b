/*
 * Stand-in for Google Analytics' HitBuilders (not served by a registry): builders of the
 * parameter maps that a Tracker is sent.
 */
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds hit parameter maps; its TimingBuilder lacks the category, variable and value constructor
 * and setters that Google Analytics' own TimingBuilder has.
 */
public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> mParams = new HashMap<String, String>();
        private int mProducts;

        @SuppressWarnings("unchecked")
        public T set(String name, String value) {
            mParams.put(name, value);
            return (T) this;
        }

        public T addProduct(Product product) {
            mProducts++;
            for (Map.Entry<String, String> entry : product.getParams().entrySet()) {
                set("&pr" + mProducts + entry.getKey(), entry.getValue());
            }
            // The &pr count key is extra; Google Analytics' own builder sends no such key.
            return set("&pr", Integer.toString(mProducts));
        }

        public T setProductAction(ProductAction action) {
            for (Map.Entry<String, String> entry : action.getParams().entrySet()) {
                set(entry.getKey(), entry.getValue());
            }
            return set("&pa", action.getAction());
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(mParams);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder(String category, String action) {
            this();
            setCategory(category);
            setAction(action);
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }

        public EventBuilder setValue(long value) {
            return set("&ev", Long.toString(value));
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class TimingBuilder extends HitBuilder<TimingBuilder> {
        public TimingBuilder() {
            set("&t", "timing");
        }
    }
}
