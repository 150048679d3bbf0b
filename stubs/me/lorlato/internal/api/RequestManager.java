/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): the SDK's request queue and its event log. Logged events are kept, not sent.
 */
package me.lorlato.internal.api;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import me.lorlato.internal.toolbox.RequestQueue;

public class RequestManager {
    /** One logged event. */
    public static class Event {
        public final String type;
        public final Long startTime;
        public final Long endTime;
        public final Bundle data;

        Event(String type, Long startTime, Long endTime, Bundle data) {
            this.type = type;
            this.startTime = startTime;
            this.endTime = endTime;
            this.data = data;
        }
    }

    private final RequestQueue queue = new RequestQueue();
    private final List<Event> events = new ArrayList<Event>();

    public RequestQueue getRequestQueue() {
        return queue;
    }

    public void logEvent(String type, Long startTime, Long endTime, Bundle data) {
        events.add(new Event(type, startTime, endTime, data));
    }

    public List<Event> getLoggedEvents() {
        return events;
    }
}
