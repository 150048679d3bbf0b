/*
 * VideoView that pauses or resumes on each touch-down and reaches the dialog's play icon through
 * its dialog field. It allows pausing and seeking backward but not forward.
 */
package me.lorlato.internal.modal;

import android.content.Context;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.VideoView;

final class TouchVideoView extends VideoView {
  final VideoModalDialog dialog;

  TouchVideoView(VideoModalDialog dialog,  Context context) {
    super(context);
    this.dialog = dialog;
  }

  @Override
  public final boolean canPause() {
    return true;
  }

  @Override
  public final boolean canSeekBackward() {
    return true;
  }

  @Override
  public final boolean canSeekForward() {
    return false;
  }

  // A tap pauses a playing video (flashing the play icon) or resumes a paused one.
  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // Only ACTION_DOWN reacts. The playing check picks pause or resume.
    if (event.getAction() == MotionEvent.ACTION_DOWN && this.isPlaying()) {
      this.dialog.playIcon.setVisibility(VISIBLE);
      AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
      // The icon fades from opaque to clear over two seconds, once; FadeOutListener then sets it
      // GONE.
      fadeOut.setDuration(2000L);
      fadeOut.setRepeatCount(0);
      fadeOut.setRepeatMode(Animation.REVERSE);
      fadeOut.setAnimationListener(new FadeOutListener(this));
      this.dialog.playIcon.startAnimation(fadeOut);
      this.pause();
    } else if (!this.isPlaying() && event.getAction() == MotionEvent.ACTION_DOWN) {
      this.dialog.playIcon.setVisibility(GONE);
      // Seeking to the current position before start resumes playback from the paused spot.
      this.seekTo(this.getCurrentPosition());
      this.start();
    }

    // Returning true consumes every event, including moves and ups, so touches never reach the
    // views below.
    return true;
  }
}
