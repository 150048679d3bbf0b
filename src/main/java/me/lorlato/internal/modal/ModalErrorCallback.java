/*
 * Reports a failed notification image download to the ad callback.
 */
package me.lorlato.internal.modal;

import me.lorlato.internal.network.ErrorCallback;
import me.lorlato.internal.network.RequestError;

final class ModalErrorCallback implements ErrorCallback {
  private ModalBridge bridge;
  private AdCallback callback;
  private ModalTracker logger;
  
  ModalErrorCallback(ModalBridge bridge, AdCallback callback, ModalTracker logger) {
    this.bridge = bridge;
    this.callback = callback;
    this.logger = logger;
  }
  
  @Override
  public final void onError(RequestError error) {
    // The tracker is sent along with the error, so the caller still receives the parsed model when
    // only its image failed.
    callback.onResult(logger, error);
  }
}
