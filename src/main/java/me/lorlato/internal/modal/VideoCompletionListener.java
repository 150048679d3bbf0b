/*
 * Returns from a finished video to the page. It hides the video and close button, shows the web
 * view over a transparent container, and passes the duration twice in the URL hash to mark the
 * end.
 */
package me.lorlato.internal.modal;

import android.media.MediaPlayer;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
  private RelativeLayout container;
  private ModalWebViewClient host;
  private WebView webView;

  VideoCompletionListener(ModalWebViewClient host, WebView webView, RelativeLayout container) {
    this.host = host;
    this.webView = webView;
    this.container = container;
  }

  @Override
  public final void onCompletion(MediaPlayer player) {
    // Truncated to whole seconds: 30500 ms gives #current_time=30,30.
    int duration = this.host.webView.video.getDuration() / 1000;
    this.host.webView.video.setVisibility(View.GONE);
    this.host.webView.closeButton.setVisibility(View.GONE);

    this.webView.setVisibility(View.VISIBLE);
    this.container.setBackgroundColor(Color.TRANSPARENT);
    String js = "javascript:window.location.hash=\"#current_time=" + duration + "," + duration + "\";";
    // Before KitKat a javascript: URL is loaded instead.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      this.webView.loadUrl(js);
    } else {
      this.webView.evaluateJavascript(js, null);
    }
  }
}
