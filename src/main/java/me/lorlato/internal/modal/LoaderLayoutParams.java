/*
 * Layout rules for the loader: wrap-content size, centered in the dialog's RelativeLayout root.
 */
package me.lorlato.internal.modal;

import android.widget.RelativeLayout;

final class LoaderLayoutParams extends RelativeLayout.LayoutParams
{
  LoaderLayoutParams(VideoModalDialog dialog, int width, int height)
  {
    super(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    this.addRule(RelativeLayout.CENTER_IN_PARENT);
  }
}
