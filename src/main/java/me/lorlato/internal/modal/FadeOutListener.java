package me.lorlato.internal.modal;

import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Hides the play icon when the fade ends.
 */
final class FadeOutListener implements Animation.AnimationListener {
  private TouchVideoView videoView;

  FadeOutListener(TouchVideoView videoView) {
    this.videoView = videoView;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    ImageView icon = videoView.dialog.playIcon;
    // Without this the icon, still visible, would return at full opacity once the animation stops.
    icon.setVisibility(8);
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }

  @Override
  public final void onAnimationStart(Animation animation) {
  }
}
