/*
 * Sets the dialog's play icon GONE when its fade-out ends. Without this the icon would snap back
 * to fully visible, because the animation does not keep its final alpha. Start and repeat events
 * are ignored.
 */
package me.lorlato.internal.modal;

import android.view.animation.Animation;
import android.view.View;

final class FadeOutListener implements Animation.AnimationListener {
  private TouchVideoView videoView;

  FadeOutListener(TouchVideoView videoView) {
    this.videoView = videoView;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    videoView.dialog.playIcon.setVisibility(View.GONE);
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }

  @Override
  public final void onAnimationStart(Animation animation) {
  }
}
