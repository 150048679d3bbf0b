/*
 * Stand-in for Google Analytics' Tracker (not served by a registry): keeps every hit it is sent,
 * with the current screen name, so that they can be read back.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final String mTrackingId;
    private final List<Map<String, String>> mHits = new ArrayList<Map<String, String>>();
    private String mScreenName;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public String getTrackingId() {
        return mTrackingId;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> kept = new HashMap<String, String>(hit);
        if (mScreenName != null && !kept.containsKey("&cd")) {
            kept.put("&cd", mScreenName);
        }
        mHits.add(Collections.unmodifiableMap(kept));
    }

    public synchronized List<Map<String, String>> getSentHits() {
        return new ArrayList<Map<String, String>>(mHits);
    }
}
