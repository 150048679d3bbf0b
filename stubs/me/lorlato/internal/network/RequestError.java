/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): a failed network request.
 */
package me.lorlato.internal.network;

public class RequestError extends Exception {
    public RequestError(Throwable cause) {
        super(cause);
    }
}
