/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): the modal web view's client. A page error is kept as the view's current content and
 * handed to its load listener; a finished page marks the view finished.
 */
package me.lorlato.internal.modal;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import me.lorlato.internal.core.PageContent;

final class ModalWebViewClient extends WebViewClient {
    final ModalWebView webView;

    ModalWebViewClient(ModalWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webView.finished = true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        webView.currentContent = new PageContent(errorCode, description, failingUrl);
        if (webView.loadListener != null) {
            webView.loadListener.onLoad(webView.currentContent);
        }
    }
}
