package me.lorlato.internal.modal;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * <p>
 * A plain FrameLayout used as a container for the modal.
 * </p>
 */
final class ModalFrameLayout extends FrameLayout {
  // -------------------------------------------------------------------------
  // CONSTRUCTOR
  // -------------------------------------------------------------------------

  /**
   * <p>
   * Inherits constructor from {@link android.widget.FrameLayout}.
   * </p>
   * 
   * @param context Pass in the activity {@link android.content.Context} that this
   *        {@link android.view.View} is being created for.
   */
  public ModalFrameLayout(Context context) {
    // A plain container that adds no behaviour beyond FrameLayout; it is built only from a
    // context.
    super(context);
  }
}
