/*
 * WebView for the modal page that keeps its load state, along with the listeners, video view and
 * close button that other classes in this package read directly. The constructor turns on
 * JavaScript, cache-first loading, DOM storage, database, app cache and file access, and draws in
 * software on older platforms. The two-argument loadUrl clears the content and the ready and
 * finished flags for each new page, and stopLoading drops the posted timeout task.
 */
package me.lorlato.internal.modal;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.Map;

import me.lorlato.internal.compat.WebViewHelper;
import me.lorlato.internal.core.PageContent;
import me.lorlato.internal.web.KiipChromeClient;

final class ModalWebView extends WebView {
  private FragmentManager secondaryManager;
  ModalListener callback;
  boolean finished;
  VisibilityListener visibilityListener;
  /**
   * When run, this calls callback.onTimeout, so a callback must be set before it fires.
   */
  Runnable timeoutTask = new TimeoutRunnable(this);
  LoadListener loadListener;
  ArrayList<String> pendingMessages;
  private FragmentManager manager;
  VideoView video;
  ImageButton closeButton;
  PageContent currentContent;
  boolean ready;
  private WebViewClient viewClient = new ModalWebViewClient(this);

  public ModalWebView(Context context, VideoView video, ImageButton closeButton) {
    super(context);
    WebSettings settings = this.getSettings();
    settings.setJavaScriptEnabled(true);
    // Cached resources are used even when stale; the network is used only when nothing is cached.
    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    WebViewHelper.setDomStorageEnabled(settings, true);
    WebViewHelper.setDatabaseEnabled(settings, true);
    WebViewHelper.setAppCacheEnabled(settings, true);
    WebViewHelper.setAllowFileAccess(settings, true);
    // Software layers are used on API 15 and below only.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
      WebViewHelper.setLayerType(this, View.LAYER_TYPE_SOFTWARE, null);
    }

    this.setBackgroundColor(Color.TRANSPARENT);
    this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    KiipChromeClient chromeClient = new KiipChromeClient();
    chromeClient.setName("");
    this.setWebChromeClient(chromeClient);
    this.setWebViewClient(this.viewClient);
    this.video = video;
    this.closeButton = closeButton;
    this.pendingMessages = new ArrayList<>();
  }

  public final void setManager(FragmentManager manager) {
    this.manager = manager;
  }

  public final void setCallback(ModalListener callback) {
    this.callback = callback;
  }

  public final void setVisibilityListener(VisibilityListener visibilityListener) {
    this.visibilityListener = visibilityListener;
  }

  public final void setLoadListener(LoadListener loadListener) {
    this.loadListener = loadListener;
  }

  public final void setSecondaryManager(FragmentManager secondaryManager) {
    this.secondaryManager = secondaryManager;
  }

  // Goes straight to WebView, so the load state below is kept.
  @Override
  public final void loadUrl(String url) {
    super.loadUrl(url, null);
  }

  @Override
  public final void loadUrl(String url, Map<String, String> headers) {
    // Resetting before loading keeps the previous page's content and flags from applying to the
    // new one.
    this.currentContent = null;
    this.ready = false;
    this.finished = false;
    super.loadUrl(url, headers);
  }

  @Override
  public final void stopLoading() {
    // Removing the task first keeps a timeout from being reported after loading has stopped.
    this.removeCallbacks(this.timeoutTask);
    super.stopLoading();
  }
}
