/*
 * Ends the cancel-hint window that a first tap opens: it clears the controls flag and hides the
 * loader's cancel hint.
 */
package me.lorlato.internal.modal;

final class HideControlsTask implements Runnable {
  private VideoModalDialog dialog;

  HideControlsTask(VideoModalDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    this.dialog.controlsVisible = false;
    this.dialog.loader.setCancelHintVisible(false);
  }
}
