/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): the SDK's settings, kept in a SharedPreferences file of their own.
 */
package com.melnefen.newad.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdSettings {
    static final String FILE = "com.melnefen.newad.settings";

    /** Writes settings; each put is stored at once. */
    public static final class Editor {
        private final SharedPreferences prefs;

        Editor(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public Editor put(String key, long value) {
            prefs.edit().putLong(key, value).apply();
            return this;
        }
    }

    private AdSettings() {
    }

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static Editor getEditor(Context context) {
        return new Editor(get(context));
    }

    /** Reloads the settings; the stand-in reads them straight from the file, so nothing is cached. */
    public static void refresh(Context context) {
    }
}
