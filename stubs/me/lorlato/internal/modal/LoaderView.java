/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): the loading view of the reward modal, with its message, label and cancel hint.
 */
package me.lorlato.internal.modal;

import android.content.Context;
import android.widget.TextView;

final class LoaderView extends TextView {
    private String message = "";
    private String label = "";
    private boolean cancelHintVisible;

    LoaderView(Context context) {
        super(context);
    }

    void setMessage(String message) {
        this.message = message;
        update();
    }

    void setLabel(String label) {
        this.label = label;
        update();
    }

    void setCancelHintVisible(boolean visible) {
        this.cancelHintVisible = visible;
        update();
    }

    private void update() {
        setText(label + (label.isEmpty() || message.isEmpty() ? "" : "\n") + message
                + (cancelHintVisible ? "\n\u2715" : ""));
    }
}
