package me.lorlato.internal.modal;

/**
 * Lifecycle events of the modal page. onTimeout is fired by TimeoutRunnable when loading takes too
 * long.
 */
public interface ModalCallbacks2 {
  void onShown();

  void onTimeout();

  void onDismissed();
}
