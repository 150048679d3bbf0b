package com.taltelor.donow.app;

import android.util.Log;

/**
 * Answer to the reward session start: a poptart waiting for the user is shown.
 */
final class PoptartListener implements me.kiip.a.a.Callback {
    private final MainActivity activity;

    PoptartListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished(me.kiip.a.a kiip, me.kiip.a.f poptart) {
        if (poptart != null) {
            activity.onPoptart(poptart);
        }
    }

    @Override
    public void onFailed(me.kiip.a.a kiip, Exception error) {
        Log.w("PoptartListener", "Reward session did not start", error);
    }
}
