/*
 * Butter Knife click binding for the done button: debounced clicks call onDone on the given
 * FullscreenActivity.
 */
package com.taltelor.donow.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the done button to FullscreenActivity.onDone.
 */
final class DoneClickListener extends DebouncingOnClickListener {
    private final FullscreenActivity target;

    /**
     * The injector argument is not kept.
     */
    DoneClickListener(FullscreenActivity$$ViewInjector injector, FullscreenActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onDone();
    }
}
