/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): loads one image over HTTP and hands it, or the failure, to its callbacks.
 */
package me.lorlato.internal.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import me.lorlato.internal.network.BitmapCallback;
import me.lorlato.internal.network.ErrorCallback;
import me.lorlato.internal.network.RequestError;

public class BitmapRequest {
    private final String url;
    private final BitmapCallback callback;
    private final Bitmap.Config config;
    private final ErrorCallback errorCallback;

    public BitmapRequest(String url, BitmapCallback callback, int maxWidth, int maxHeight, Bitmap.Config config,
            ErrorCallback errorCallback) {
        this.url = url;
        this.callback = callback;
        this.config = config;
        this.errorCallback = errorCallback;
    }

    public String getUrl() {
        return url;
    }

    void run() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("not an image: " + url);
            }
            callback.onLoaded(bitmap);
        } catch (IOException e) {
            errorCallback.onError(new RequestError(e));
        }
    }
}
