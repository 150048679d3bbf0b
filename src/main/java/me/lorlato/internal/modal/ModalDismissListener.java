/*
 * Records on the shared ModalState that a URL was opened from the modal.
 */
package me.lorlato.internal.modal;

final class ModalDismissListener implements VisibilityListener {
  private ModalState state;
  
  ModalDismissListener(ModalState state) {
    this.state = state;
  }
  
  @Override
  public final void onVisibilityChange(boolean visible) {
    // Set on every visibility change, whether visible is true or false.
    state.urlOpened = true;
  }
}
