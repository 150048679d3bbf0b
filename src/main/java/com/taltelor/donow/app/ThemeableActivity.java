package com.taltelor.donow.app;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.util.TypedValue;

/**
 * Base of every activity: applies the theme named by the "theme" preference (a style entry name,
 * which the widget reads too) before the views are built, and recreates itself when another
 * screen has saved a different theme.
 */
public class ThemeableActivity extends ActionBarActivity {
    private static final String KEY_THEME = "theme";

    private int mThemeId;

    /**
     * The style of the saved theme; the default theme when none is saved or the name is unknown.
     */
    private int readThemeId() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String name = prefs.getString(KEY_THEME, null);
        int themeId = name == null ? 0 : getResources().getIdentifier(name, "style", getPackageName());
        return themeId != 0 ? themeId : R.style.AppTheme_NoActionBar;
    }

    public int getThemeId() {
        return mThemeId;
    }

    public void saveThemePreference(int themeId) {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                .putString(KEY_THEME, getResources().getResourceEntryName(themeId)).apply();
    }

    /**
     * The value of a theme attribute: a colour (the default colour of a colour list) or the data
     * of a plain value.
     */
    public static int getThemeAttrValue(Resources.Theme theme, int attr) {
        TypedArray values = theme.obtainStyledAttributes(new int[]{attr});
        try {
            return values.getColor(0, 0);
        } finally {
            values.recycle();
        }
    }

    /**
     * The resource that a theme attribute points at, such as a drawable; 0 when it points at none.
     */
    public static int getThemeAttrId(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        return theme.resolveAttribute(attr, value, true) ? value.resourceId : 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mThemeId = readThemeId();
        setTheme(mThemeId);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (readThemeId() != mThemeId) {
            recreate();
        }
    }
}
