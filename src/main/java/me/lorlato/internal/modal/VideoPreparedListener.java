package me.lorlato.internal.modal;

import android.media.MediaPlayer;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Playback starts only once the player is prepared. The spinner is hidden and the close button
 * shown at the same moment.
 */
final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
  private RelativeLayout container;
  private ModalWebViewClient host;
  private ProgressBar spinner;

  VideoPreparedListener(ModalWebViewClient host, ProgressBar spinner, RelativeLayout container) {
    this.host = host;
    this.spinner = spinner;
    this.container = container;
  }

  @Override
  public final void onPrepared(MediaPlayer player) {
    this.spinner.setVisibility(8);
    RelativeLayout layout = this.container;
    layout.setBackgroundColor(-16777216);
    this.host.webView.closeButton.setVisibility(0);
    this.host.webView.video.start();
  }
}
