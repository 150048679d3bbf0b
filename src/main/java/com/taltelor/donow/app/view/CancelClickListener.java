/*
 * Passes a debounced click straight to ControlBar.onControlClicked; the event sent there depends
 * on the clicked view's id, not on this class.
 */
package com.taltelor.donow.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CancelClickListener extends DebouncingOnClickListener {
  private ControlBar bar;

  CancelClickListener(ControlBar$$ViewInjector injector, ControlBar view) {
    bar = view;
  }

  @Override public final void doClick(View v) {
    bar.onControlClicked(v);
  }
}
