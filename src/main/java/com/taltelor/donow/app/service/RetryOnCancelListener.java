package com.taltelor.donow.app.service;

import android.content.DialogInterface;

/**
 * A simple DialogInterface.OnCancelListener that just retries
 * connecting the client. Useful when the user cancels resolution
 * needed to connect the client to Google Play services.
 */
final class RetryOnCancelListener implements DialogInterface.OnCancelListener {
    private GooglePlayServicesActivity activity;

    RetryOnCancelListener(GooglePlayServicesActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears the resolution flag and reconnects, so a later failure can show the error dialog or
     * resolution again.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.retryConnecting();
    }
}
