/*
 * Tests the ad networking and notification code under Robolectric. The first test runs requests
 * against a local HTTP server that echoes the request method, raw query and body, so each result
 * string shows exactly what was sent. It also checks that a missing path and a disconnected
 * network both give "error". The second test feeds JSON lists to TaskNotificationHandler and
 * checks the notifications, broadcast intent and stored records that result.
 */
package com.melnefen.newad.core.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.melnefen.newad.core.AdSettings;
import com.melnefen.newad.core.data.AdRecordStore;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdTaskTest {
    /**
     * Collects the single result into a future, so run can block until the callback arrives.
     */
    private static final class Answer extends ResponseCallback {
        final CompletableFuture<String> data = new CompletableFuture<String>();

        @Override
        protected void onResult(String result) {
            data.complete(result);
        }
    }

    /**
     * Waits at most 10 seconds; a callback that never comes fails the test with a TimeoutException
     * instead of hanging.
     */
    private static String run(String url, int method, boolean synchronous, Bundle params) throws Exception {
        Answer answer = new Answer();
        new NetworkRequest(RuntimeEnvironment.getApplication(), params, url, method, synchronous).execute(answer);
        return answer.data.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void requestsHandTheBodyOnSuccessAndErrorOtherwise() throws Exception {
        // Binding port 0 on loopback lets the system pick a free port, which the URL later reads
        // back from the server address.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ads", exchange -> {
            // The echo is "method query body"; a request with no query shows as "null" in the
            // middle.
            String body = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ads";
            Bundle params = new Bundle();
            params.putString("app", "donow");
            // Method code 6 reaches the server as a GET, with the parameters in the query and an
            // empty body.
            assertEquals("GET app=donow ", run(url, 6, true, params));
            // Method code 8 arrives as a POST, with no query and the parameters as the body; this
            // request also runs asynchronously.
            assertEquals("POST null app=donow", run(url, 8, false, params));
            // Values are percent-encoded, a null value is left out without a stray "&", and a
            // POST without parameters sends an empty form.
            Bundle odd = new Bundle();
            odd.putString("q", "a b&c=\u00e9");
            odd.putString("none", null);
            // Encoding this value as UTF-8 gives the é as %C3%A9, and the space as %20 rather than
            // "+".
            assertEquals("GET q=a%20b%26c%3D%C3%A9 ", run(url, 6, true, odd));
            assertEquals("POST null ", run(url, 8, true, null));
            // The server has no "/none" context and answers 404, which the request reports as
            // "error".
            assertEquals("error", run("http://127.0.0.1:" + server.getAddress().getPort() + "/none", 6, true, params));

            // With the active network set to disconnected, the request yields "error" even though
            // the server is still running.
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
            assertEquals("error", run(url, 6, true, params));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aResultShowsOneNewItemAsANotificationAndAnEmptyOneShowsNone() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // An empty list posts no notification, yet it still stores a positive pref_key_task value.
        new TaskNotificationHandler(context).onResult("[]");
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertTrue(AdSettings.get(context).getLong("pref_key_task", 0) > 0);

        new TaskNotificationHandler(context).onResult("[{\"id\":\"7\",\"title\":\"Offer\",\"text\":\"Try it\",\"type\":0}]");
        // The notification is looked up under 59438 plus the item's id, 7.
        Notification shown = shadowOf(notifications).getNotification(59438 + 7);
        assertNotNull(shown);
        assertEquals("Offer", shadowOf(shown).getContentTitle().toString());
        // Tapping the notification sends a broadcast with the app's ad action and the item id
        // under "data_key".
        Intent broadcast = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(AdUtils.getAction(context), broadcast.getAction());
        assertEquals("7", broadcast.getStringExtra("data_key"));
        // Showing item "7" also records it in AdRecordStore with the value 1.
        assertEquals(Integer.valueOf(1), AdRecordStore.find(context, "7"));

        // Shown once, it is not shown again.
        new TaskNotificationHandler(context).onResult("[{\"id\":\"7\",\"title\":\"Offer\",\"text\":\"Try it\",\"type\":0}]");
        // The total stays at one, so the repeated item did not add a second notification.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }
}
