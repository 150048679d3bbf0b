/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): what the modal reports while it shows.
 */
package me.lorlato.internal.modal;

interface ModalListener {
    void onDismissed();

    void onShown();

    void onTimeout();
}
