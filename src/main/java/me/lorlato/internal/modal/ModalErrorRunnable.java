/*
 * Logs why a modal failed, choosing between a timeout and a web view error recorded on the shared
 * state.
 */
package me.lorlato.internal.modal;

import me.lorlato.internal.core.PageContent;

final class ModalErrorRunnable implements Runnable {
  private ModalTracker logger;
  
  private ModalState state;
  private long startTime;
  
  ModalErrorRunnable(ModalTracker logger, ModalState state, long startTime) {
    this.logger = logger;
    this.state = state;
   this.startTime = startTime;
  }
  
  @Override
  public final void run() {
    PageContent error = state.webViewError;
    // A timeout takes precedence: modal_error is logged without web view details even if an error
    // was stored.
    if (state.failed) {
      logger.logEvent(
              "modal_error", 
              startTime, System.currentTimeMillis(), 
              logger.getViewId());
      return;
    }
    // With neither a timeout nor a stored error, nothing is logged.
    if (error == null) return;
    // Sends the error code as text, plus the message and failing URL.
    logger.logEvent(
            "modal_webview_error", 
            startTime, System.currentTimeMillis(), 
            logger.getViewId(), 
            String.valueOf(error.getErrorCode()), error.getMessage(), error.getFailingUrl());
  }
}
