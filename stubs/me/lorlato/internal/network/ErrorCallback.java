/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): receives a failed request.
 */
package me.lorlato.internal.network;

public interface ErrorCallback {
    void onError(RequestError error);
}
