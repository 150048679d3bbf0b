/*
 * Passes visibility changes from the web view to the dialog's VisibilityListener, which is read on
 * each call rather than captured.
 */
package me.lorlato.internal.modal;

final class DialogVisibilityListener implements VisibilityListener {
  private VideoModalDialog dialog;

  DialogVisibilityListener(VideoModalDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onVisibilityChange(boolean visible) {
    this.dialog.visibilityListener.onVisibilityChange(visible);
  }
}
