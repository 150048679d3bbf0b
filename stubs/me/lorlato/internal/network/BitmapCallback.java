/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): receives a loaded image.
 */
package me.lorlato.internal.network;

public interface BitmapCallback {
    void onLoaded(Object response);
}
