/*
 * Listener on a shared ModalState that runs its ready or failure handlers as the modal is shown or
 * times out.
 */
package me.lorlato.internal.modal;

final class ModalCallbacks implements ModalListener {
  private ModalState state;
  
  ModalCallbacks(ModalState state) {
    this.state = state;
  }
  
  @Override
  public final void onDismissed() {}
  
  @Override
  public final void onShown() {
    // onReady runs only when no dialog exists or the existing one is not showing.
    if ((state.dialog == null || !state.dialog.isShowing()) && state.onReady != null) {
      state.onReady.run();
    }
  }
  
  @Override
  public final void onTimeout() {
      // Set before onFailure runs, so a failure handler reading it sees the timeout.
      state.failed = true;
      state.onFailure.run();
      state.reportError("Unable to load reward");
  }
}
