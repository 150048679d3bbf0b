/*
 * Reveals the dialog's loader. The dialog posts this task 500 ms after show and removes it once
 * the page shows, times out or closes.
 */
package me.lorlato.internal.modal;

import android.view.View;

final class ShowLoaderTask implements Runnable {
  private VideoModalDialog dialog;

  ShowLoaderTask(VideoModalDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    this.dialog.loader.setVisibility(View.VISIBLE);
  }
}
