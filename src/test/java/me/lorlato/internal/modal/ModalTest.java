/*
 * Exercises the modal package under Robolectric. ModalBridge.loadAd turns ad JSON into a
 * ModalTracker passed to an AdCallback, or reports the exception instead. When a notification
 * image URL is present, loadAd fetches the image from a loopback HttpServer and logs a preload
 * event. logEvent keeps modal_error details only when every field is given, and VideoModalDialog
 * is checked for its delayed loader, the order of its listener calls and its teardown.
 */
package me.lorlato.internal.modal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.lorlato.internal.api.RequestManager;

@RunWith(RobolectricTestRunner.class)
public class ModalTest {
    private final List<Object[]> results = new ArrayList<Object[]>();
    /**
     * Each callback appends one [model, exception] pair, so results.get(n) belongs to the n-th
     * loadAd; the indexes assume each loadAd reports before it returns.
     */
    private final AdCallback callback = (model, exception) -> results.add(new Object[]{model, exception});

    @Test
    public void loadAdTurnsTheJsonIntoATrackerPreloadsTheImageAndReportsErrors() throws Exception {
        RequestManager api = new RequestManager();
        ModalBridge bridge = new ModalBridge(api);
        // With no notification key, the tracker keeps view_id v1 and nothing is queued on the
        // request queue.
        bridge.loadAd(new JSONObject("{\"view_id\":\"v1\",\"modal\":{\"url\":\"http://127.0.0.1/m\"}}"), callback);
        assertEquals("v1", ((ModalTracker) results.get(0)[0]).getViewId());
        assertNull(results.get(0)[1]);
        assertTrue(api.getRequestQueue().getAdded().isEmpty());

        // Without view_id, loadAd reports a JSONException and no model.
        bridge.loadAd(new JSONObject("{\"modal\":{}}"), callback);
        assertNull(results.get(1)[0]);
        assertTrue(results.get(1)[1] instanceof JSONException);

        Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free loopback port, which the URL below reads back from
        // getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/img.png", exchange -> {
            // The declared length is the exact PNG size, so the client reads the whole 4x4 image.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/img.png";
            // Preloading decodes the image onto the tracker's notification and logs a
            // notification_preload event that carries view_id v2.
            bridge.loadAd(new JSONObject().put("view_id", "v2").put("modal", new JSONObject())
                    .put("notification", new JSONObject().put("image_url", url)), callback);
            ModalTracker tracker = (ModalTracker) results.get(2)[0];
            assertNotNull(tracker.getNotification().bitmap);
            assertEquals("notification_preload", api.getLoggedEvents().get(0).type);
            assertEquals("v2", api.getLoggedEvents().get(0).data.getString("view_id"));

            // /none.png matches no context, so HttpServer answers 404 and loadAd reports an
            // exception instead of a tracker.
            bridge.loadAd(new JSONObject().put("view_id", "v3").put("modal", new JSONObject())
                    .put("notification", new JSONObject().put("image_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/none.png")), callback);
            assertTrue(results.get(3)[1] instanceof Exception);
        } finally {
            // Stopping in finally frees the port even when an assertion above fails; 0 means no
            // wait for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void logEventSendsTheErrorOnlyWhenItIsComplete() {
        RequestManager api = new RequestManager();
        ModalBridge bridge = new ModalBridge(api);
        bridge.logEvent("modal_error", 1L, 2L, "v1", "404", "Not found", "http://x");
        // Lacking view_id and message, this event is still logged with its end time 2, but its
        // bundle stays empty.
        bridge.logEvent("modal_error", 1L, 2L, null, "404", null, "http://x");
        Bundle complete = api.getLoggedEvents().get(0).data;
        assertEquals("v1", complete.getString("view_id"));
        assertEquals("404", complete.getString("error_code"));
        assertEquals("http://x", complete.getString("error_failing_url"));
        assertTrue(api.getLoggedEvents().get(1).data.isEmpty());
        assertEquals(Long.valueOf(2L), api.getLoggedEvents().get(1).endTime);
    }

    @Test
    public void theRewardModalShowsReportsAndCleansUp() {
        // setup drives the activity through create, start and resume, so the dialog has a window
        // to show on.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<String>();
        VideoModalDialog dialog = new VideoModalDialog(activity);
        dialog.setUrl("http://127.0.0.1/modal");
        dialog.extraParams = new HashMap<String, String>();
        dialog.extraParams.put("email", "me@example.com");
        dialog.setCallbacks(new ModalListener() {
            @Override
            public void onShown() {
                events.add("shown");
            }

            @Override
            public void onTimeout() {
                events.add("timeout");
            }

            @Override
            public void onDismissed() {
                events.add("dismissed");
            }
        });
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals(View.INVISIBLE, dialog.loader.getVisibility());
        // The loader is hidden right after show and visible once the main looper has advanced 600
        // ms, so it appears only after a delay.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, dialog.loader.getVisibility());

        // Calling the web view's callback directly plays the page's shown signal: the loader goes
        // GONE and the web view becomes visible.
        dialog.webView.callback.onShown();
        assertEquals(View.GONE, dialog.loader.getVisibility());
        assertEquals(View.VISIBLE, dialog.webView.getVisibility());
        // Running timeoutTask directly fires onTimeout without waiting for its delay.
        dialog.webView.timeoutTask.run();
        dialog.webView.callback.onDismissed();
        assertEquals("[shown, timeout, dismissed]", events.toString());
        // onDismissed also closed the dialog and detached the web view from its parent.
        assertFalse(dialog.isShowing());
        assertNull(dialog.webView.getParent());
    }
}
