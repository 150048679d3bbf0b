/*
 * Click listener that forwards each tap on its view to the activity's sync method.
 */
package com.taltelor.donow.app;

import android.view.View;

/**
 * The drawer's sync button.
 */
final class SyncClickListener implements View.OnClickListener {
    private final BaseActivity activity;

    SyncClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sync();
    }
}
