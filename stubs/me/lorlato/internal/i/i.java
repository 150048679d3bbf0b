/*
 * Stand-in for the ad SDK's start-up call under its obfuscated name (me.lorlato.internal.i.i):
 * it makes the Kiip session object for the app's key and secret. The ad service itself is not
 * rebuilt here.
 */
package me.lorlato.internal.i;

import android.app.Application;

public class i {
    public static me.kiip.a.a a(Application application, String key, String secret) {
        return new me.kiip.a.a(key, secret);
    }
}
