/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): one ad notification, shown through the NotificationManager under its id.
 */
package com.melnefen.newad.core.task;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

final class AdNotification {
    static final int TYPE_STANDARD = 0;

    private final Context context;
    private final int id;
    private final String title;
    private final String text;
    private final Bitmap image;
    private final PendingIntent intent;
    private final boolean standard;
    private final int sound;

    AdNotification(Context context, int id, String title, String text, Bitmap image, PendingIntent intent,
            boolean standard, int sound) {
        this.context = context;
        this.id = id;
        this.title = title;
        this.text = text;
        this.image = image;
        this.intent = intent;
        this.standard = standard;
        this.sound = sound;
    }

    @SuppressWarnings("deprecation")
    void show() {
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(intent)
                .setAutoCancel(standard)
                .setDefaults(sound == 1 ? Notification.DEFAULT_SOUND : 0);
        if (image != null) {
            builder.setLargeIcon(image);
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
    }
}
