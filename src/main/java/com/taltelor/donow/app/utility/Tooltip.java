/*
 * Shows a help popup at the bottom of the parent view's window unless the user has ticked its hide
 * checkbox. That checkbox's state is saved as a boolean preference under the caller's key, such as
 * the TOOLTIP_ constants. The same key is read on every call, so one tick suppresses every later
 * showing. The context must be a ThemeableActivity, whose theme is applied to the inflated layout.
 */
package com.taltelor.donow.app.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.ThemeableActivity;

public class Tooltip {
    private static final String TAG = "Tooltip";

    public static final String TOOLTIP_CONTROL_LOOP = "TOOLTIP_CONTROL_LOOP";

    public static final String TOOLTIP_CONTROL_REPEAT = "TOOLTIP_CONTROL_REPEAT";

    public static final String TOOLTIP_SNOOZE_TASK = "TOOLTIP_SNOOZE_TASK";

    public static final String TOOLTIP_START_TIME = "TOOLTIP_START_TIME";

    public static void showTooltip(
            final Context context,
            final View parent,
            final int body_id,
            final String key,
            final boolean settings_link) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // A key that was never written reads as false, so the tooltip keeps showing until its box
        // is ticked. Unticking the box while the popup is open re-enables it.
        boolean tooltipClosed = preferences.getBoolean(key, false);

        if(!tooltipClosed) {
            PopupWindow popUp = new PopupWindow(context);

            // This cast sits outside the try block, so a context that is not a ThemeableActivity
            // throws ClassCastException to the caller.
            ContextThemeWrapper contextWrapper =
                    new ContextThemeWrapper(context, ((ThemeableActivity) context).getThemeId());

            View tooltip = LayoutInflater.from(contextWrapper).inflate(R.layout.tooltip_layout, null);

            popUp.setContentView(tooltip);

            CheckBox hide = (CheckBox) tooltip.findViewById(R.id.checkBox);

            hide.setOnCheckedChangeListener(new PreferenceToggleListener(preferences, key));

            TextView body = (TextView) tooltip.findViewById(R.id.tooltip_body);

            body.setText(body_id);

            // GONE removes the settings link from the layout, so the measurement below sizes the
            // popup without it.
            if(!settings_link) {
                tooltip.findViewById(R.id.link_to_settings).setVisibility(View.GONE);
            } else {
                tooltip.findViewById(R.id.link_to_settings).setOnClickListener(new SettingsLinkListener(context));
            }

            try {

                // Measure the content so the popup can be sized to fit it
                tooltip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                popUp.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                popUp.setHeight(tooltip.getMeasuredHeight());
                popUp.setWidth(tooltip.getMeasuredWidth());

                popUp.setOutsideTouchable(true);

                popUp.setFocusable(true);

                // Turning clipping off lets the popup extend past the screen edges instead of
                // being shifted to fit.
                popUp.setClippingEnabled(false);

                popUp.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

            } catch (Exception e) {
                // Any failure to show is logged and swallowed, and an exception without a message
                // is dropped without a log entry.
                if(e.getMessage() != null) {
                    Log.e(TAG, e.getMessage());
                }
            }
        }
    }
}
