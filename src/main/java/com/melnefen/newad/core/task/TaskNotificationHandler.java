/*
 * Turns a fetched response into at most one notification. onResult stores a timestamp under
 * "pref_key_task", refreshes settings, then parses and filters items through AdUtils and picks one
 * at random. It toggles that item's record in AdRecordStore, builds a broadcast PendingIntent
 * keyed by the item id, and shows an AdNotification. With an empty filtered list nothing is shown,
 * but the timestamp is still written.
 */
package com.melnefen.newad.core.task;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.melnefen.newad.core.AdSettings;
import com.melnefen.newad.core.data.AdRecordStore;
import com.melnefen.newad.core.model.AdItem;

import java.util.ArrayList;
import java.util.Calendar;

class TaskNotificationHandler extends ResponseCallback {

    private final Context context;

    TaskNotificationHandler(Context context) {
        this.context = context;
    }

    @Override
    protected void onResult(String data) {
        // The timestamp is written before parsing, whatever data holds.
        AdSettings.getEditor(context).put(
                "pref_key_task",
                System.currentTimeMillis() // set task update time
        );
        AdSettings.refresh(context);
        ArrayList<AdItem> items = AdUtils.loadItems(context, data);
        ArrayList<AdItem> filtered = AdUtils.filterItems(context, items);
        final int size = filtered.size();
        if (size > 0) {
            // Math.random() is in [0,1), so the index is 0..size-1; with size 3 and 0.7, (int) 2.1
            // picks index 2.
            AdItem item = filtered.get((int) (Math.random() * size));
            // An item without a record is saved with status 1; an item that already has one has it
            // removed, and is shown either way.
            if (AdRecordStore.find(context, item.id) == null) {
                item.status = 1;
                AdRecordStore.save(context, item);
            } else {
                AdRecordStore.remove(context, item.id);
            }

            final Bitmap imageBitmap = AdUtils.loadBitmap(context, item.imageUrl);
            final Intent intent = new Intent(AdUtils.getAction(context));
            intent.putExtra("data_key", item.id);
            // With id "12" the request code is 59450; distinct numeric ids give distinct
            // PendingIntents. FLAG_UPDATE_CURRENT replaces the extras of an existing one with the
            // same code. An id that isn't an integer makes parseInt throw.
            final int requestCode = 59438 + Integer.parseInt(item.id);
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(System.currentTimeMillis());
            // Sound is 1 for hours 0 to 21 and 0 from 22:00 to midnight, so 21:59 gives 1 and
            // 22:00 gives 0.
            int sound = now.get(Calendar.HOUR_OF_DAY) < 22 ? 1 : 0;
            final AdNotification notification = new AdNotification(
                    context,
                    requestCode,
                    item.title,
                    item.text,
                    imageBitmap,
                    pendingIntent,
                    item.type == AdNotification.TYPE_STANDARD,
                    sound
            );
            notification.show();
            // Sticky items are also persisted through AdUtils after being shown.
            if (item.sticky) {
                AdUtils.persistItem(context, item, false);
            }
            AdUtils.markShown(context, item);
        }
    }
}
