/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): web view settings that older platforms lack, applied where they exist.
 */
package me.lorlato.internal.compat;

import android.graphics.Paint;
import android.view.View;
import android.webkit.WebSettings;

public final class WebViewHelper {
    private WebViewHelper() {
    }

    public static void setDomStorageEnabled(WebSettings settings, boolean enabled) {
        settings.setDomStorageEnabled(enabled);
    }

    public static void setDatabaseEnabled(WebSettings settings, boolean enabled) {
        settings.setDatabaseEnabled(enabled);
    }

    /** The application cache left the platform in API 33; there is nothing to set any more. */
    public static void setAppCacheEnabled(WebSettings settings, boolean enabled) {
    }

    public static void setAllowFileAccess(WebSettings settings, boolean enabled) {
        settings.setAllowFileAccess(enabled);
    }

    public static void setLayerType(View view, int layerType, Paint paint) {
        view.setLayerType(layerType, paint);
    }
}
