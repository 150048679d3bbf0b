/*
 * Passes each page load to the dialog's LoadListener, which is read on every call, so a later
 * setLoadListener call still applies.
 */
package me.lorlato.internal.modal;

import me.lorlato.internal.core.PageContent;

final class DialogLoadListener implements LoadListener
{
  private VideoModalDialog dialog;

  DialogLoadListener(VideoModalDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void onLoad(PageContent content)
  {
    this.dialog.loadListener.onLoad(content);
  }
}
