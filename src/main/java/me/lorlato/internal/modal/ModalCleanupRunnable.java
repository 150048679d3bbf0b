/*
 * Closes a modal in a fixed order: cleanup, then the optional close listener, then onClosed.
 */
package me.lorlato.internal.modal;

final class ModalCleanupRunnable implements Runnable {
  private ModalDialog modal;
  
  ModalCleanupRunnable(ModalDialog modal) {
    this.modal = modal;
  }
  
  @Override
  public final void run() {
    modal.cleanup();
    if (modal.getCloseListener() != null) {
      modal.getCloseListener().run();
    }
    // Runs after the optional listener and is not null-checked.
    modal.onClosed.run();
  }
}
