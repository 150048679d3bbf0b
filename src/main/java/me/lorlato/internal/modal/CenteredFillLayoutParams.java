/*
 * Layout rules for the dialog's video view: it fills the parent RelativeLayout and is centered
 * within it.
 */
package me.lorlato.internal.modal;

import android.widget.RelativeLayout;

final class CenteredFillLayoutParams extends RelativeLayout.LayoutParams
{
  CenteredFillLayoutParams(VideoModalDialog dialog, int width, int height)
  {
    super(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    this.addRule(RelativeLayout.CENTER_IN_PARENT);
  }
}
