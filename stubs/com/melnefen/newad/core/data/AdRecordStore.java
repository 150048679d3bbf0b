/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): the ad items that were shown, by id, with their status.
 */
package com.melnefen.newad.core.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnefen.newad.core.model.AdItem;

public final class AdRecordStore {
    private static final String FILE = "com.melnefen.newad.records";

    private AdRecordStore() {
    }

    private static SharedPreferences records(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The stored status of an item, or null when it has no record. */
    public static Integer find(Context context, String id) {
        SharedPreferences records = records(context);
        return records.contains(id) ? records.getInt(id, 0) : null;
    }

    public static void save(Context context, AdItem item) {
        records(context).edit().putInt(item.id, item.status).apply();
    }

    public static void remove(Context context, String id) {
        records(context).edit().remove(id).apply();
    }
}
