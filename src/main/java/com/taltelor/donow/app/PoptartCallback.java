package com.taltelor.donow.app;

import android.util.Log;

/**
 * Answer to the reward session end; nothing is shown once the activity stops.
 */
final class PoptartCallback implements me.kiip.a.a.Callback {
    private final MainActivity activity;

    PoptartCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished(me.kiip.a.a kiip, me.kiip.a.f poptart) {
    }

    @Override
    public void onFailed(me.kiip.a.a kiip, Exception error) {
        Log.w("PoptartCallback", "Reward session did not end for " + activity, error);
    }
}
