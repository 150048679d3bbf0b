/*
 * Starts a fresh StoreActivity from the given activity with the THEME_MODE extra set to true, so
 * each tap opens the store in its theme view rather than its default listing.
 */
package com.taltelor.donow.app;

import android.content.Intent;
import android.view.View;

/**
 * Opens the store in theme mode.
 */
final class StoreButtonClickListener implements View.OnClickListener {
    private final StoreActivity activity;

    StoreButtonClickListener(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, StoreActivity.class);
        intent.putExtra(StoreActivity.THEME_MODE, true);
        activity.startActivity(intent);
    }
}
