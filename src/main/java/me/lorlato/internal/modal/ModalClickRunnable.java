/*
 * Handles the end of a notification: a click logs it and opens the modal, any other close logs a
 * dismissal and finishes the tracker.
 */
package me.lorlato.internal.modal;

import android.content.Context;

final class ModalClickRunnable implements Runnable {
  private ModalTracker logger;
  private ModalDialog modal;
  
  private Context context;
  private boolean openOnClick;
  
  ModalClickRunnable(
    ModalTracker logger,
    ModalDialog modal, Context context, boolean openOnClick) {
    this.logger = logger;
    this.modal = modal;
    this.context = context;
    this.openOnClick = openOnClick;
  }
  
  @Override
  public final void run() {
    // The clicked flag on the dialog decides which branch runs.
    if (modal.clicked) {
      logger.logEvent(
              "notification_click", 
              logger.notificationStartTime, System.currentTimeMillis(), 
              logger.getViewId());
      // openOnClick is passed through unchanged to showModal.
      logger.showModal(context, openOnClick);
    } else {
      logger.logEvent(
              "notification_dismiss", 
              logger.notificationStartTime, System.currentTimeMillis(), 
              logger.getViewId());
      logger.finish();
    }
    // Runs on both branches, so the tracker never keeps the finished notification dialog.
    logger.setNotificationDialog(null);
  }
}
