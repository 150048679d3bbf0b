/*
 * Writes a CompoundButton's checked state to SharedPreferences under the key given at
 * construction, calling apply() on each change so the write does not block the UI thread.
 */
package com.taltelor.donow.app.utility;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

final class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {
    private SharedPreferences preferences;
    private String key;
    PreferenceToggleListener(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        preferences.edit().putBoolean(key, isChecked).apply();
    }
}
