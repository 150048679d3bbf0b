package me.lorlato.internal.modal;

/**
 * Reveals the loader. Posted 500 ms after show().
 */
final class ShowLoaderTask implements Runnable {
  private VideoModalDialog dialog;

  ShowLoaderTask(VideoModalDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    LoaderView loader = this.dialog.loader;
    loader.setVisibility(0);
  }
}
