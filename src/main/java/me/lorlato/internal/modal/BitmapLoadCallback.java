/*
 * Finishes a notification image preload: logs how long it took, attaches the bitmap to the
 * tracker's notification, then reports success through the waiting callback.
 */
package me.lorlato.internal.modal;

import android.graphics.Bitmap;

import me.lorlato.internal.network.BitmapCallback;

final class BitmapLoadCallback implements BitmapCallback {
  private ModalBridge bridge;
  /**
   * The time ModalBridge.loadAd finished parsing the JSON, so the logged span covers only the
   * image download.
   */
  private long startTime;
  private ModalTracker logger;
  private AdCallback callback;
  
  BitmapLoadCallback(ModalBridge bridge, long startTime, ModalTracker logger, AdCallback callback) {
    this.bridge = bridge;
    this.startTime = startTime;
    this.logger = logger;
    this.callback = callback;
  }
  
  @Override
  public final void onLoaded(Object response) {
    // The response is cast without a check, so it must be a Bitmap.
    Bitmap bitmap = (Bitmap)response;
    bridge.logEvent(
      "notification_preload", 
      startTime, System.currentTimeMillis(), 
      logger.getViewId(), null, null, null);
    
    logger.getNotification().bitmap = bitmap;
    // A null exception marks a successful load.
    callback.onResult(logger, null);
  }
}
