/*
 * Hands each click that passes the debounce to ControlBar.onControlClicked, where the view's id,
 * not this listener, picks the event.
 */
package com.taltelor.donow.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FullscreenClickListener extends DebouncingOnClickListener {
  private ControlBar bar;

  FullscreenClickListener(ControlBar$$ViewInjector injector, ControlBar view) {
    bar = view;
  }

  @Override public final void doClick(View v) {
    bar.onControlClicked(v);
  }
}
