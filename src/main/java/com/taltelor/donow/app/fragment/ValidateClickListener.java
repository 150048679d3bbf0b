/*
 * Click handler that runs the owning fragment's validate, the same step the Enter key listener
 * triggers.
 */
package com.taltelor.donow.app.fragment;

import android.view.View;

final class ValidateClickListener implements View.OnClickListener {

    private TaskFragment taskFragment;

    ValidateClickListener(TaskFragment taskFragment) {
        this.taskFragment = taskFragment;
    }

    @Override
    public void onClick(View v) {
        taskFragment.validate();
    }
}
