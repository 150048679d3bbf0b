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
  CenteredLayoutParams(VideoModalDialog view, int width, int height) {
    // The view keeps its own size and is centred in its parent.
    super(WRAP_CONTENT, WRAP_CONTENT);
    addRule(RelativeLayout.CENTER_IN_PARENT);
  }
}
