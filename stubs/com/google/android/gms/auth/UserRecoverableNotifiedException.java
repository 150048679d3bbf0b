/*
 * Stand-in for Google sign-in's UserRecoverableNotifiedException: the user was sent a
 * notification that lets them fix the failure.
 */
package com.google.android.gms.auth;

public class UserRecoverableNotifiedException extends GoogleAuthException {
    public UserRecoverableNotifiedException(String message) {
        super(message);
    }
}
