/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): reads ad items from their JSON, keeps the ones still to show, and remembers which were
 * shown or kept, in SharedPreferences.
 */
package com.melnefen.newad.core.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melnefen.newad.core.model.AdItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

final class AdUtils {
    private static final String FILE = "com.melnefen.newad.items";

    private AdUtils() {
    }

    static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The items of a JSON array; an unreadable answer (such as "error") gives none. */
    static ArrayList<AdItem> loadItems(Context context, String data) {
        ArrayList<AdItem> items = new ArrayList<AdItem>();
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                AdItem item = new AdItem();
                item.id = json.getString("id");
                item.title = json.optString("title");
                item.text = json.optString("text");
                item.imageUrl = json.optString("image_url", null);
                item.type = json.optInt("type");
                item.sticky = json.optBoolean("sticky");
                items.add(item);
            }
        } catch (JSONException e) {
            items.clear();
        }
        return items;
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The items not shown before, and the kept (sticky) ones. */
    static ArrayList<AdItem> filterItems(Context context, ArrayList<AdItem> items) {
        ArrayList<AdItem> filtered = new ArrayList<AdItem>();
        SharedPreferences store = store(context);
        for (AdItem item : items) {
            if (!store.getBoolean("shown_" + item.id, false) || store.getBoolean("kept_" + item.id, false)) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    static String getAction(Context context) {
        return context.getPackageName() + ".newad.NOTIFICATION_CLICKED";
    }

    static void markShown(Context context, AdItem item) {
        store(context).edit().putBoolean("shown_" + item.id, true).apply();
    }

    static void persistItem(Context context, AdItem item, boolean removeAfterShown) {
        store(context).edit().putBoolean("kept_" + item.id, !removeAfterShown).apply();
    }

    /** The image at the URL, or null when there is none or it cannot be had. */
    static Bitmap loadBitmap(Context context, String url) {
        if (url == null) {
            return null;
        }
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
