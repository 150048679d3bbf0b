/*
 * Modal web view events: page shown, load timeout and dismissal.
 */
package me.lorlato.internal.modal;

public interface ModalListener {
  void onShown();

  void onTimeout();

  void onDismissed();
}
