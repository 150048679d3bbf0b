/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): runs the requests added to it, one at a time, in the caller's thread.
 */
package me.lorlato.internal.toolbox;

import java.util.ArrayList;
import java.util.List;

public class RequestQueue {
    private final List<BitmapRequest> added = new ArrayList<BitmapRequest>();

    public BitmapRequest add(BitmapRequest request) {
        added.add(request);
        request.run();
        return request;
    }

    public List<BitmapRequest> getAdded() {
        return added;
    }
}
