package com.taltelor.donow.app;

import android.view.View;
import android.widget.AdapterView;

/**
 * The drawer's account spinner. The selection that the spinner makes by itself after its adapter
 * is (re)built is skipped; a pick by the user switches the displayed sync account.
 */
final class AccountSelectedListener implements AdapterView.OnItemSelectedListener {
    private final BaseActivity activity;

    AccountSelectedListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (!activity.mBlockBlock) {
            activity.mBlockBlock = true;
            return;
        }
        activity.setSyncAccount((String) parent.getItemAtPosition(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
