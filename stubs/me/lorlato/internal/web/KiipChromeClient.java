/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): the web view's chrome client.
 */
package me.lorlato.internal.web;

import android.webkit.WebChromeClient;

public class KiipChromeClient extends WebChromeClient {
    /** The name the SDK gives its client; the stand-in has no use for it. */
    public void setName(String name) {
    }
}
