package com.taltelor.donow.app;

import android.util.Log;

/**
 * Answer to a saved reward moment: a poptart handed back is shown, none ends quietly.
 */
class AwardCallback implements me.kiip.a.a.Callback {
    private final MainActivity activity;

    AwardCallback(MainActivity activity) {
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
        Log.w(getClass().getSimpleName(), "No reward", error);
    }
}
