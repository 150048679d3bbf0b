/*
 * Handles a web page load error by saving it on the shared state, then running failure handling.
 */
package me.lorlato.internal.modal;

import me.lorlato.internal.core.PageContent;

final class ModalErrorListener implements LoadListener {
  private ModalState state;
  
  ModalErrorListener(ModalState state) {
      this.state = state;
  }
  
  @Override
  public final void onLoad(PageContent error) {
    // Stored before onFailure runs, so failure handling can read the error.
    state.webViewError = error;
    state.onFailure.run();
    state.reportError(error.getMessage());
  }
}
