/*
 * Reports a load timeout through the web view's modal callback when run.
 */
package me.lorlato.internal.modal;

final class TimeoutRunnable implements Runnable {
  private ModalWebView webView;

  TimeoutRunnable(ModalWebView webView) {
    this.webView = webView;
  }

  @Override
  public final void run() {
    this.webView.callback.onTimeout();
  }
}
