/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): the state of a shown notification or modal: clicked, showing, and what runs when it
 * closes.
 */
package me.lorlato.internal.modal;

final class ModalDialog {
    boolean clicked;
    Runnable onClosed;
    private boolean showing;
    private boolean cleanedUp;
    private Runnable closeListener;

    void cleanup() {
        cleanedUp = true;
        showing = false;
    }

    boolean isCleanedUp() {
        return cleanedUp;
    }

    Runnable getCloseListener() {
        return closeListener;
    }

    void setCloseListener(Runnable closeListener) {
        this.closeListener = closeListener;
    }

    void setShowing(boolean showing) {
        this.showing = showing;
    }

    boolean isShowing() {
        return showing;
    }
}
