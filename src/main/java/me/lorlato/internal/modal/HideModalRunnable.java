/*
 * Runnable that hides the given modal dialog when run.
 */
package me.lorlato.internal.modal;

final class HideModalRunnable implements Runnable {
  private ModalDialog modal;
  
  HideModalRunnable(ModalDialog modal) {
    this.modal = modal;
  }
  
  @Override
  public final void run() {
    // Passes false, so the dialog is marked as not showing.
    modal.setShowing(false);
  }
}
