/*
 * ButterKnife setter that applies the given visibility constant to each bound view and skips any
 * null view.
 */
package com.taltelor.donow.app.view;

import android.view.View;

import butterknife.ButterKnife;

final class VisibilitySetter implements ButterKnife.Setter<View, Integer> {
  @Override
  public final void set(View view, Integer visibility, int index) {
    if (view != null) {
      view.setVisibility(visibility.intValue());
    }
  }
}
