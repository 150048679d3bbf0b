/*
 * Relays a debounced click to ControlBar.onControlClicked; which event is sent is decided there
 * from the clicked view's id.
 */
package com.taltelor.donow.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PauseClickListener extends DebouncingOnClickListener {
  private ControlBar bar;

  PauseClickListener(ControlBar$$ViewInjector injector, ControlBar view) {
    bar = view;
  }

  @Override public final void doClick(View v) {
    bar.onControlClicked(v);
  }
}
