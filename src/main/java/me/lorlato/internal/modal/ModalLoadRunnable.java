/*
 * Logs a modal_load event timed from the given load time until run.
 */
package me.lorlato.internal.modal;

final class ModalLoadRunnable implements Runnable {
  private ModalTracker logger;
  
  private long loadTime;
  
  ModalLoadRunnable(ModalTracker logger, long loadTime) {
    this.logger = logger;
    this.loadTime = loadTime;
  }
  
  @Override
  public final void run() {
    // The end time is taken when run executes, so the span includes any delay before it runs.
    logger.logEvent(
            "modal_load", 
            loadTime, System.currentTimeMillis(), 
            logger.getViewId());
  }
}
