/*
 * Calls ControlBar.onControlClicked with the clicked view after debouncing; the id of that view
 * selects the event reported.
 */
package com.taltelor.donow.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ReminderClickListener extends DebouncingOnClickListener {
  private ControlBar bar;

  ReminderClickListener(ControlBar$$ViewInjector injector, ControlBar view) {
    bar = view;
  }

  @Override public final void doClick(View v) {
    bar.onControlClicked(v);
  }
}
