/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): the state of a shown notification or modal: clicked, showing, and what runs when it
 * closes.
 */
package me.lorlato.internal.modal;

final class ModalDialog {
    boolean clicked;
    Runnable onClosed;
    private boolean showing;

    void cleanup() {
        showing = false;
    }

    Runnable getCloseListener() {
        // Nothing registers a close listener in the app.
        return null;
    }

    void setShowing(boolean showing) {
        this.showing = showing;
    }

    boolean isShowing() {
        return showing;
    }
}
