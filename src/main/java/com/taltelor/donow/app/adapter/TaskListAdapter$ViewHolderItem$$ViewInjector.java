package com.taltelor.donow.app.adapter;

import butterknife.ButterKnife;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.view.TaskViewHolderItem$$ViewInjector;

/**
 * A class that helps to inject views and resources into known {@code target} object. This is
 * typically a {@link Activity} or {@code View}-based class.
 */
public class TaskListAdapter$ViewHolderItem$$ViewInjector<T extends TaskListAdapter.ViewHolderItem> extends TaskViewHolderItem$$ViewInjector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The base injector runs first so the shared view fields are set before the row buttons.
    super.inject(finder, target, source);

    // Each row layout carries only the buttons of its bucket, so every lookup is optional.
    target.deleteBtn = finder.findOptionalView(source, R.id.btn_task_delete, null);
    target.unplanBtn = finder.findOptionalView(source, R.id.btn_task_unplan, null);
    target.planBtn = finder.findOptionalView(source, R.id.btn_task_plan, null);
  }

  @Override
  public void reset(T target) {
    super.reset(target);
    target.deleteBtn = null;
    target.unplanBtn = null;
    target.planBtn = null;
  }
}
