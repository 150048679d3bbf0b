/*
 * Stand-in for Google Analytics (play-services-analytics is not served by a registry): hands out
 * trackers whose hits it keeps, in the order they were sent. Activity reports are accepted and
 * not recorded. Nothing leaves the device.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics {
    private static GoogleAnalytics sInstance;
    private final Context mContext;
    private final List<Map<String, String>> mHits = new ArrayList<Map<String, String>>();

    private GoogleAnalytics(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new GoogleAnalytics(context);
        }
        return sInstance;
    }

    /** A tracker configured by the given xml resource (its ga_trackingId string). */
    public Tracker newTracker(int configResId) {
        String trackingId = null;
        XmlResourceParser parser = mContext.getResources().getXml(configResId);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("unreadable tracker configuration", e);
        } finally {
            parser.close();
        }
        return new Tracker(this, trackingId);
    }

    synchronized void dispatch(Map<String, String> hit) {
        mHits.add(hit);
    }

    /** Every hit that a tracker of this instance was sent. */
    public synchronized List<Map<String, String>> getDispatchedHits() {
        return new ArrayList<Map<String, String>>(mHits);
    }

    public void reportActivityStart(Activity activity) {
        // Automatic screen reports are not kept.
    }

    public void reportActivityStop(Activity activity) {
        // Automatic screen reports are not kept.
    }
}
