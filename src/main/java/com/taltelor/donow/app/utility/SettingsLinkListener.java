/*
 * Starts SettingsActivity through an explicit Intent on the stored Context each time the attached
 * view is clicked.
 */
package com.taltelor.donow.app.utility;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taltelor.donow.app.SettingsActivity;

final class SettingsLinkListener implements View.OnClickListener {
    private Context context;
    SettingsLinkListener(Context context) {
        this.context = context;
    }
    @Override
    public final void onClick(View view) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }
}
