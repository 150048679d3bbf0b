/*
 * Adapts the web view's modal events for the dialog, updating its views and window before
 * forwarding each event to the dialog's own callbacks. On shown, the loader gives way to the web
 * view, the window grows to full size with a transparent background, the dialog becomes
 * cancelable, and extra parameters reach the page through the URL hash.
 */
package me.lorlato.internal.modal;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;

final class DialogCallbacks implements ModalListener {
  private VideoModalDialog dialog;

  DialogCallbacks(VideoModalDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onShown() {
    // Removing the pending task keeps the loader from popping up over a page that is already
    // visible.
    this.dialog.handler.removeCallbacks(this.dialog.showLoaderTask);
    this.dialog.loader.setVisibility(View.GONE);
    this.dialog.webView.setVisibility(View.VISIBLE);
    Window window = this.dialog.getWindow();
    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    // Copying the current attributes first keeps every other window setting while only the size
    // changes.
    params.copyFrom(window.getAttributes());
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(params);
    this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    this.dialog.setCancelable(true);
    // Extra parameters are passed to the page in the "#show" hash.
    String query = "";
    if (this.dialog.extraParams.size() > 0) {
      List<String> pairs = new LinkedList<>();
      for (String key : this.dialog.extraParams.keySet()) {
        try {
          // Keys and values are URL-encoded as UTF-8, so key "a b" with value "1&2" becomes
          // a+b=1%262.
          pairs.add(URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(this.dialog.extraParams.get(key), "UTF-8"));
        } catch (UnsupportedEncodingException ignored) {

        }
      }
      // Two pairs give #show&k1=v1&k2=v2; an empty map leaves plain #show.
      query = "&" + TextUtils.join("&", pairs);
    }
    String js = "javascript:window.location.hash=\"#show" + query + "\";";
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      this.dialog.webView.loadUrl(js);
    }
    else {
      try {
        this.dialog.webView.evaluateJavascript(js, null);
      }
      catch (IllegalStateException ignored) {

      }
    }
    this.dialog.callbacks.onShown();
  }

  @Override
  public final void onTimeout() {
    this.dialog.handler.removeCallbacks(this.dialog.showLoaderTask);
    this.dialog.callbacks.onTimeout();
  }

  @Override
  public final void onDismissed() {
    this.dialog.dismiss();
    this.dialog.callbacks.onDismissed();
  }
}
