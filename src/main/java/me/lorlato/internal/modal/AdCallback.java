/*
 * Receives a loaded ad model, a failure, or both together.
 */
package me.lorlato.internal.modal;

import me.lorlato.model.AdModel;

public interface AdCallback {
  /**
   * ModalBridge.loadAd passes (model, null) on success, (null, exception) on bad JSON, and (model,
   * error) when the image fails.
   */
  void onResult(AdModel model, Exception exception);
}
