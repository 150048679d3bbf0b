/*
 * Forwards each debounced click on its view to ControlBar.onControlClicked, which chooses the
 * event from the view's id alone.
 */
package com.taltelor.donow.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AutoLoopClickListener extends DebouncingOnClickListener {
  private ControlBar bar;

  AutoLoopClickListener(ControlBar$$ViewInjector injector, ControlBar view) {
    bar = view;
  }

  @Override public final void doClick(View v) {
    bar.onControlClicked(v);
  }
}
