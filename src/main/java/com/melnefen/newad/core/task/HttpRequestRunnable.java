/*
 * Runs one HTTP request described by a NetworkRequest and passes the response body, or
 * NetworkRequest.errorMessage, to a ResponseCallback. run first checks connectivity. It then
 * builds either a GET whose URL carries the query string from buildQueryString, or a POST with a
 * UTF-8 form body from toNameValuePairs. It executes the request on a new DefaultHttpClient and
 * decodes a 200 body as UTF-8. A non-null callback is called once per run: on the offline path, or
 * in the finally block after the client's connection manager is shut down.
 */
package com.melnefen.newad.core.task;

import android.content.Context;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

class HttpRequestRunnable implements Runnable {
    final NetworkRequest request;
    private ResponseCallback callback;
    private HttpClient httpClient;

    HttpRequestRunnable(NetworkRequest request, ResponseCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        final Context context = this.request.context;
        // result starts as the error message, so a non-200 status or any exception leaves the
        // callback with that value.
        String result = NetworkRequest.errorMessage;

        // an unavailable network is reported with the error message as well
        if (!AdUtils.isNetworkAvailable(context)) {
            if (this.callback != null) {
                this.callback.onResult(result);
            }
            return;
        }

        try{
            HttpUriRequest httpUriRequest = null;
            // Only method 6 (GET) and 8 (POST) build a request here.
            if (this.request.method == 6) { // GET
                // The query string is appended directly to url: "" for a null bundle, otherwise
                // text starting with "?".
                httpUriRequest = new HttpGet(this.request.url + this.request.buildQueryString(this.request.params));
            }
            else if (this.request.method == 8) { // POST
                httpUriRequest = new HttpPost(this.request.url);
                List<NameValuePair> params = this.request.toNameValuePairs(this.request.params);
                UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
                ((HttpPost) httpUriRequest).setEntity(formEntity);
            }

            // Kept in a field so the finally block can shut it down; it is created only after the
            // request is built, so a failure while building leaves it null and skips the shutdown.
            this.httpClient = new DefaultHttpClient();
            HttpResponse httpResponse = this.httpClient.execute(httpUriRequest);
            // Any status other than 200 keeps the error message as the result.
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                byte[] data = EntityUtils.toByteArray(httpResponse.getEntity());
                result = new String(data, HTTP.UTF_8);
            }
        } catch (Exception e){
            // Exceptions are printed and swallowed; the finally block still reports the current
            // result.
            e.printStackTrace();
        }
        finally {
            if (this.httpClient != null) {
                // The connections are released whatever the outcome, before the callback runs.
                this.httpClient.getConnectionManager().shutdown();
            }
            if (this.callback != null) {
                this.callback.onResult(result);
            }
        }
    }

}
