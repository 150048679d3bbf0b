/*
 * Receives the page content after the modal web view finishes a load.
 */
package me.lorlato.internal.modal;

import me.lorlato.internal.core.PageContent;

public interface LoadListener {
  void onLoad(PageContent content);
}
