/*
 * Starts playback once the media player is ready. It hides the spinner, turns the container black
 * behind the video, shows the close button and starts the modal web view's video.
 */
package me.lorlato.internal.modal;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
    this.spinner.setVisibility(View.GONE);
    this.container.setBackgroundColor(Color.BLACK);
    this.host.webView.closeButton.setVisibility(View.VISIBLE);
    this.host.webView.video.start();
  }
}
