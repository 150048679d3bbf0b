/*
 * Stand-in for Google Analytics' Tracker (not served by a registry): hands every hit it is sent,
 * with its tracking id and the current screen name, to the GoogleAnalytics that made it.
 */
package com.google.android.gms.analytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final GoogleAnalytics mAnalytics;
    private final String mTrackingId;
    private String mScreenName;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        mAnalytics = analytics;
        mTrackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> kept = new HashMap<String, String>(hit);
        kept.put("&tid", mTrackingId);
        if (mScreenName != null && !kept.containsKey("&cd")) {
            kept.put("&cd", mScreenName);
        }
        mAnalytics.dispatch(Collections.unmodifiableMap(kept));
    }
}
