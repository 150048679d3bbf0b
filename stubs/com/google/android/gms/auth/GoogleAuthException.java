/*
 * Stand-in for Google sign-in's GoogleAuthException (sign-in services are not rebuilt here): a
 * token could not be had.
 */
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
