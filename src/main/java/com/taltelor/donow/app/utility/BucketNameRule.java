/*
 * Validates an EditText by rejecting text that, once trimmed and lowercased, equals any forbidden
 * name in lowercase. The forbidden names themselves are not trimmed, and an empty array accepts
 * any text.
 */
package com.taltelor.donow.app.utility;

import android.widget.EditText;

import com.mobsandgeeks.saripaar.Rule;

public class BucketNameRule extends Rule<EditText> {

    private final String[] mForbidden_names;

    public BucketNameRule(String message, String[] forbidden_names) {
        super(message);
        this.mForbidden_names = forbidden_names;
    }

    @Override
    public boolean isValid(EditText view) {
        boolean isValid;

        String text = view.getText().toString().toLowerCase().trim();

        isValid = true;

        for(String forbidden: mForbidden_names) {
            if(text.equals(forbidden.toLowerCase())) {
                isValid = false;
            }
        }

        return isValid;
    }
}
