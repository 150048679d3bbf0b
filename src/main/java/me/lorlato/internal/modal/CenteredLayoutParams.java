package me.lorlato.internal.modal;

import android.widget.RelativeLayout;

/**
 * <p>
 * A RelativeLayout.LayoutParams extension for an always centered video modal.
 * </p>
 */
final class CenteredLayoutParams extends RelativeLayout.LayoutParams {
  // -------------------------------------------------------------------------
  // CONSTRUCTOR
  // -------------------------------------------------------------------------

  /**
   * <p>
   * Create a new CenteredLayoutParams object with the given view.
   * </p>
   * 
   * @param view Pass in the target view that you wish to center.
   */
  CenteredLayoutParams(VideoModalDialog view, int maxWidth, int maxHeight) {
    // -2 is WRAP_CONTENT for width and height, so the view keeps its own size and is centred in
    // its parent.
    super(-2, -2);
    addRule(RelativeLayout.CENTER_IN_PARENT);
  }
}
