/*
 * Told when the modal web view's visibility changes, with the new state.
 */
package me.lorlato.internal.modal;

public interface VisibilityListener  {
  void onVisibilityChange(boolean visible);
}
