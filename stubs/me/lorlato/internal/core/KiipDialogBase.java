/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): the base of the SDK's dialogs, a plain Dialog.
 */
package me.lorlato.internal.core;

import android.app.Dialog;
import android.content.Context;

public class KiipDialogBase extends Dialog {
    public KiipDialogBase(Context context) {
        super(context);
    }
}
