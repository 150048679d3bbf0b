/*
 * Stand-in for the Kiip rewards SDK's session object, under the obfuscated name the app calls
 * (me.kiip.a.a). Kiip is an ad service that is not served by a registry, so this stand-in never
 * has a reward: every call answers its callback at once with no poptart.
 */
package me.kiip.a;

import java.util.ArrayList;
import java.util.List;

public class a {
    /** Answer to a session or moment call: a poptart to show, or none. */
    public interface Callback {
        void onFinished(a kiip, f poptart);

        void onFailed(a kiip, Exception error);
    }

    private static a sInstance;

    private final String mKey;
    private final String mSecret;
    private String mEmail;
    private boolean mSessionStarted;
    private final List<String> mMoments = new ArrayList<String>();

    public a(String key, String secret) {
        mKey = key;
        mSecret = secret;
    }

    /** The instance set by a(a). */
    public static a a() {
        return sInstance;
    }

    public static void a(a instance) {
        sInstance = instance;
    }

    /** The user's e-mail address, sent with later moments. */
    public void a(String email) {
        mEmail = email;
    }

    public String getEmail() {
        return mEmail;
    }

    /** Saves a moment; the stand-in keeps its id but has no reward for it. */
    public void a(String momentId, Callback callback) {
        mMoments.add(momentId);
        callback.onFinished(this, null);
    }

    public List<String> getSavedMoments() {
        return mMoments;
    }

    /** Starts a session; the stand-in has no poptart to hand back. */
    public void a(Callback callback) {
        mSessionStarted = true;
        callback.onFinished(this, null);
    }

    /** Ends the session. */
    public void b(Callback callback) {
        mSessionStarted = false;
        callback.onFinished(this, null);
    }

    public boolean isSessionStarted() {
        return mSessionStarted;
    }

    public String getAppKey() {
        return mKey;
    }

    public String getAppSecret() {
        return mSecret;
    }
}
