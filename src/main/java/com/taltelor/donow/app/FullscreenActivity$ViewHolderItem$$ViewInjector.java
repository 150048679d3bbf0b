package com.taltelor.donow.app;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taltelor.donow.app.view.TaskViewHolderItem$$ViewInjector;

/**
 * A class that helps to inject views and resources into known {@code target} object. This is
 * typically a {@link Activity} or {@code View}-based class.
 */
public class FullscreenActivity$ViewHolderItem$$ViewInjector<T extends FullscreenActivity.ViewHolderItem> extends TaskViewHolderItem$$ViewInjector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The base injector runs first so the shared view fields are set before taskNext.
    super.inject(finder, target, source);

    View view;
    // The next task label is required in this layout.
    view = (View) finder.findRequiredView(source, R.id.fullscreen_nextTask, "field 'taskNext'");
    target.taskNext = (TextView) finder.castView(view, R.id.fullscreen_nextTask, "field 'taskNext'");
  }

  @Override
  public void reset(T target) {
    // Base fields are cleared first, then taskNext.
    super.reset(target);
    target.taskNext = null;
  }
}
