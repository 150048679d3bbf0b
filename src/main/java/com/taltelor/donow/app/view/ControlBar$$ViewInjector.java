/*
 * Wires a ControlBar to the views found by id under source. Each lookup is optional, so a missing
 * id leaves that field null and that button without a click listener rather than failing. Every
 * button found among the ten clickable ids gets its own debounced listener, and all of them call
 * target.onControlClicked. reset nulls the fields inject assigned.
 */
package com.taltelor.donow.app.view;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ControlBar$$ViewInjector<T extends com.taltelor.donow.app.view.ControlBar> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // castView does not throw on null, so fullscreenBtn is null when the view is absent, and the
    // same view reference receives the listener below.
    view = finder.findOptionalView(source, 2131427486, null);
    target.fullscreenBtn = finder.castView(view, 2131427486, "field 'fullscreenBtn'");
    if (view != null) {
      view.setOnClickListener(
        new FullscreenClickListener(this, target));
    }
    view = finder.findOptionalView(source, 2131427488, null);
    if (view != null) {
      view.setOnClickListener(
        new AutoLoopClickListener(this, target));
    }
    view = finder.findOptionalView(source, 2131427489, null);
    if (view != null) {
      view.setOnClickListener(
        new StartClickListener(this, target));
    }
    view = finder.findOptionalView(source, 2131427493, null);
    if (view != null) {
      view.setOnClickListener(
        new CancelClickListener(this, target));
    }
    view = finder.findOptionalView(source, 2131427492, null);
    if (view != null) {
      view.setOnClickListener(
        new PauseClickListener(this, target));
    }
    view = finder.findOptionalView(source, 2131427495, null);
    if (view != null) {
      view.setOnClickListener(
        new ReminderClickListener(this, target));
    }
    view = finder.findOptionalView(source, 2131427487, null);
    if (view != null) {
      view.setOnClickListener(
        new RepeatClickListener(this, target));
    }
    view = finder.findOptionalView(source, 2131427491, null);
    if (view != null) {
      view.setOnClickListener(
        new ResumeClickListener(this, target));
    }
    view = finder.findOptionalView(source, 2131427494, null);
    if (view != null) {
      view.setOnClickListener(
        new SnoozeClickListener(this, target));
    }
    view = finder.findOptionalView(source, 2131427496, null);
    if (view != null) {
      view.setOnClickListener(
        new RoutineScheduleClickListener(this, target));
    }
    // The button ids are looked up again for the lists; the explicit ImageButton cast throws if a
    // found view is another type, and the argument order fixes each list's indices.
    target.modeControls = Finder.listOf(
        (ImageButton) finder.findOptionalView(source, 2131427488, "field 'modeControls'"), 
        (ImageButton) finder.findOptionalView(source, 2131427487, "field 'modeControls'"));
    // 2131427489 appears in both stoppedControls and routineControls, and 2131427493 in
    // startedControls and pausedControls, so one button can belong to two groups.
    target.stoppedControls = Finder.listOf(
        (ImageButton) finder.findOptionalView(source, 2131427489, "field 'stoppedControls'"), 
        (ImageButton) finder.findOptionalView(source, 2131427495, "field 'stoppedControls'"));
    target.startedControls = Finder.listOf(
        (ImageButton) finder.findOptionalView(source, 2131427493, "field 'startedControls'"), 
        (ImageButton) finder.findOptionalView(source, 2131427492, "field 'startedControls'"), 
        (ImageButton) finder.findOptionalView(source, 2131427494, "field 'startedControls'"));
    target.pausedControls = Finder.listOf(
        (ImageButton) finder.findOptionalView(source, 2131427491, "field 'pausedControls'"), 
        (ImageButton) finder.findOptionalView(source, 2131427493, "field 'pausedControls'"));
    // ControlBar.getRoutineScheduleBtn reads index 1 of this list, so these two arguments must
    // keep their order.
    target.routineControls = Finder.listOf(
        (ImageButton) finder.findOptionalView(source, 2131427489, "field 'routineControls'"), 
        (ImageButton) finder.findOptionalView(source, 2131427496, "field 'routineControls'"));
  }

  /**
   * Listeners set in inject stay on their views; only the six fields are nulled.
   */
  @Override public void reset(T target) {
    target.fullscreenBtn = null;
    target.modeControls = null;
    target.stoppedControls = null;
    target.startedControls = null;
    target.pausedControls = null;
    target.routineControls = null;
  }
}
