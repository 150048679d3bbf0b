package com.taltelor.donow.app;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.taltelor.donow.app.view.ControlBar;

/**
 * A class that helps to inject views and resources into known {@code target} object. This is
 * typically a {@link Activity} or {@code View}-based class.
 */
public class FullscreenActivity$$ViewInjector<T extends FullscreenActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar is required; a missing view fails injection with this field name.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The control bar is optional, so mControlBar may be null after injection.
    view = (View) finder.findOptionalView(source, R.id.fullscreen_control_bar, null);
    target.mControlBar = (ControlBar) finder.castView(view, R.id.fullscreen_control_bar, "field 'mControlBar'");
    // The done button is required and its click is routed through DoneClickListener.
    view = (View) finder.findRequiredView(source, R.id.fullscreen_done, "method 'onDone'");
    view.setOnClickListener(new DoneClickListener(this, target));
  }

  @Override
  public void reset(T target) {
    // The click listener set in inject is not cleared here.
    target.mToolbar = null;
    target.mControlBar = null;
  }
}
