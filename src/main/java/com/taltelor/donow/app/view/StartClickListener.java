/*
 * Delegates a debounced click to ControlBar.onControlClicked, which maps the clicked view's id to
 * the event it reports.
 */
package com.taltelor.donow.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class StartClickListener extends DebouncingOnClickListener {
  private ControlBar bar;

  StartClickListener(ControlBar$$ViewInjector injector, ControlBar view) {
    bar = view;
  }

  @Override public final void doClick(View v) {
    bar.onControlClicked(v);
  }
}
