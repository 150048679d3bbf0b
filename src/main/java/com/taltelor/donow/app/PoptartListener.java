package com.taltelor.donow.app;

/**
 * Answer to the reward session start: like a saved moment's, a poptart waiting for the user is
 * shown.
 */
final class PoptartListener extends AwardCallback {
    PoptartListener(MainActivity activity) {
        super(activity);
    }
}
