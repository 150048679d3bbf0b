/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): the outcome of one modal: cancelled, failed, a web view error, an opened URL, and what
 * runs when it is ready or fails.
 */
package me.lorlato.internal.modal;

import java.util.ArrayList;
import java.util.List;

import me.lorlato.internal.core.PageContent;

final class ModalState {
    boolean cancelled;
    boolean failed;
    boolean urlOpened;
    ModalDialog dialog;
    PageContent webViewError;
    Runnable onReady;
    Runnable onFailure;
    final List<String> errors = new ArrayList<String>();

    void reportError(String message) {
        errors.add(message);
    }
}
