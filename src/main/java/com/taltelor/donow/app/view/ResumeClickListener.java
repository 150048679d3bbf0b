/*
 * Passes each click that butterknife's debouncing lets through on to ControlBar.onControlClicked.
 */
package com.taltelor.donow.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ResumeClickListener extends DebouncingOnClickListener {
  private ControlBar controlBar;

  ResumeClickListener(ControlBar$$ViewInjector injector, ControlBar controlBar) {
    this.controlBar = controlBar;
  }

  @Override
  public final void doClick(View view) {
    // SnoozeClickListener calls this same method, so the clicked view is all that tells the two
    // apart.
    this.controlBar.onControlClicked(view);
  }
}
