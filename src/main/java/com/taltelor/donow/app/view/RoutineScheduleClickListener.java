/*
 * Sends each debounced click on its view to ControlBar.onControlClicked, where the view's id is
 * mapped to an EVENT_* code.
 */
package com.taltelor.donow.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class RoutineScheduleClickListener extends DebouncingOnClickListener {
  private ControlBar bar;

  RoutineScheduleClickListener(ControlBar$$ViewInjector injector, ControlBar view) {
    bar = view;
  }

  @Override public final void doClick(View v) {
    bar.onControlClicked(v);
  }
}
