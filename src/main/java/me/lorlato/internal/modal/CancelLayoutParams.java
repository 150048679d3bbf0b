/*
 * Layout rules for the video cancel button: wrap-content width and height with the RelativeLayout
 * ABOVE rule added.
 */
package me.lorlato.internal.modal;

import android.widget.RelativeLayout;

final class CancelLayoutParams extends RelativeLayout.LayoutParams {
  CancelLayoutParams(VideoModalDialog dialog, int width, int height) {
    super(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    this.addRule(RelativeLayout.ABOVE);
  }
}
