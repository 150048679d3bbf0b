package me.lorlato.internal.modal;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener
{
  private VideoModalDialog dialog;

  ToggleClickListener(VideoModalDialog dialog)
  {
    this.dialog = dialog;
  }

  // The first tap shows the cancel hint for three seconds; a second tap within that time cancels.
  @Override
  public final void onClick(View view)
  {
    // A tap inside the window cancels the whole dialog, which also removes the pending hide task.
    if(this.dialog.controlsVisible) this.dialog.cancel();
    else
    {
      this.dialog.controlsVisible = true;
      this.dialog.loader.setCancelHintVisible(true);
      this.dialog.handler.postDelayed(this.dialog.hideControlsTask, 3000L);
    }
  }
}
