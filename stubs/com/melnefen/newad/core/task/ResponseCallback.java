/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): receives the body of a network request, or "error".
 */
package com.melnefen.newad.core.task;

public abstract class ResponseCallback {
    protected abstract void onResult(String data);
}
