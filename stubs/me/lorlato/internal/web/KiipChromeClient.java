/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): the web view's chrome client, under a name.
 */
package me.lorlato.internal.web;

import android.webkit.WebChromeClient;

public class KiipChromeClient extends WebChromeClient {
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
