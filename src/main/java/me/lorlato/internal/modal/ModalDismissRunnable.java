/*
 * Logs how a modal closed, measured from modalStartTime, then finishes the tracker and drops its
 * modal dialog.
 */
package me.lorlato.internal.modal;

final class ModalDismissRunnable implements Runnable {
  private ModalTracker logger;
  
  private ModalState state;
  
  ModalDismissRunnable(ModalTracker logger, ModalState state) {
    this.logger = logger;
    this.state = state;
  }
  
  @Override
  public final void run() {
    // A cancel logs only modal_cancel, even when a URL was opened.
    if (state.cancelled) {
      logger.logEvent(
              "modal_cancel", 
              logger.modalStartTime, System.currentTimeMillis(), 
              logger.getViewId());
    } else {
      logger.logEvent(
              "modal_dismiss", 
              logger.modalStartTime, System.currentTimeMillis(), 
              logger.getViewId());
      // url_opened is an extra event logged after modal_dismiss, sharing the same time span.
      if (state.urlOpened) {
        logger.logEvent(
                "url_opened", 
                logger.modalStartTime, System.currentTimeMillis(), 
                logger.getViewId());
      }
    }
    logger.finish();
    // Both branches end here, so the tracker always releases its modal dialog.
    logger.setModalDialog(null);
  }
}
