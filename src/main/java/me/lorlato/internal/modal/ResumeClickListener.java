/*
 * Click handler that leaves the video for the page. It hides the video and close button held by
 * the client's modal web view, shows the given web view over a transparent container, and writes
 * the playback times into the page's URL hash.
 */
package me.lorlato.internal.modal;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

final class ResumeClickListener implements View.OnClickListener {
  private RelativeLayout container;
  private ModalWebViewClient host;
  private WebView webView;

  ResumeClickListener(ModalWebViewClient host, WebView webView, RelativeLayout container) {
    this.host = host;
    this.webView = webView;
    this.container = container;
  }

  // Hides the video and reports its position (in seconds) to the page.
  @Override
  public final void onClick(View view) {
    StringBuilder script = (new StringBuilder()).append("javascript:window.location.hash=\"#current_time=");
    // Integer division truncates: at 65400 ms of 120000 ms the hash becomes #current_time=65,120.
    int position = this.host.webView.video.getCurrentPosition() / 1000;
    String js = script.append(position).append(",").append(this.host.webView.video.getDuration() / 1000).append("\";").toString();
    this.host.webView.video.setVisibility(View.GONE);
    this.host.webView.closeButton.setVisibility(View.GONE);

    this.webView.setVisibility(View.VISIBLE);
    this.container.setBackgroundColor(Color.TRANSPARENT);
    // Before KitKat there is no evaluateJavascript, so the javascript: URL is loaded instead.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      this.webView.loadUrl(js);
    } else {
      this.webView.evaluateJavascript(js, null);
    }
  }
}
