/*
 * Describes one request: context, parameter Bundle, URL, method code and whether to run inline. It
 * turns the Bundle into either a percent-encoded query string or form pairs for
 * HttpRequestRunnable. execute either runs the runnable on the calling thread or submits it to
 * NetworkExecutor.executor, where the callback runs on one of that executor's threads.
 */
package com.melnefen.newad.core.task;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NetworkRequest {
    private boolean runSynchronously = false;
    public static String networkUnavailableMessage = "networkunavailable";
    /**
     * HttpRequestRunnable hands this value to the callback when offline, on a non-200 status and
     * on any exception.
     */
    public static String errorMessage = "error";

    Bundle params;
    String url;
    /**
     * HttpRequestRunnable treats 6 as GET and 8 as POST.
     */
    int method;
    Context context;

    public NetworkRequest(Context context, Bundle params, String url, int method, boolean runSynchronously) {
        this.params = params;
        this.url = url;
        this.method = method;
        this.runSynchronously = runSynchronously;
        this.context = context;
    }

    /**
     * A null bundle gives "", so the URL is sent unchanged. A non-null bundle always gets a
     * leading "?", even when it is empty or every value is null, so the URL then ends in "?".
     */
    String buildQueryString(Bundle bundle) {
        if(bundle == null) {
            return "";
        }
        StringBuilder requestParamString = new StringBuilder();
        Iterator<String> keys = bundle.keySet().iterator();
        while(keys.hasNext()) {
            String key = keys.next();
            Object value = bundle.get(key);
            // Null values are skipped. With a=1 and b=2 the result is "?a=1&b=2", in key set
            // order; keys and values are percent-encoded, so "a b" is sent as "a%20b".
            if(value != null) {
                // The separator is written only before the second and later pairs, so there is
                // never a leading or trailing "&".
                if (requestParamString.length() > 0) {
                    requestParamString.append("&");
                }
                requestParamString.append(Uri.encode(key) + "=" + Uri.encode(value.toString()));
            }
        }
        return "?" + requestParamString.toString();
    }

    /**
     * Unlike buildQueryString, keys and values are left raw here; UrlEncodedFormEntity encodes
     * them when the POST body is built.
     */
    final ArrayList<NameValuePair> toNameValuePairs(Bundle bundle) {
        // Returns an empty list for a null bundle; null values are dropped.
        if(bundle == null) {
            return new ArrayList<NameValuePair>();
        } else {
            Iterator<String> keys = bundle.keySet().iterator();
            ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();

            while(keys.hasNext()) {
                String key = keys.next();
                Object value = bundle.get(key);
                if(value != null) {
                    pairs.add(new BasicNameValuePair(key, value.toString()));
                }
            }

            return pairs;
        }
    }

    public void execute(ResponseCallback callback) {
        // Inline, the calling thread blocks for the whole request including network I/O, and the
        // callback has already run when execute returns.
        if (this.runSynchronously) {
            new HttpRequestRunnable(this, callback).run();
        }
        else {
            NetworkExecutor.executor.submit(new HttpRequestRunnable(this, callback));
        }
    }
}
