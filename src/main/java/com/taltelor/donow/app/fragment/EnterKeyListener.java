/*
 * Key listener that validates the task form when Enter is released.
 */
package com.taltelor.donow.app.fragment;

import android.view.KeyEvent;
import android.view.View;

final class EnterKeyListener implements View.OnKeyListener {

    private TaskFragment taskFragment;

    EnterKeyListener(TaskFragment taskFragment) {
        this.taskFragment = taskFragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the ACTION_UP event of Enter calls validate, so one press validates once. Returning
        // true consumes it, while other keys return false and pass on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                event.getAction() == KeyEvent.ACTION_UP) {
            // Perform action on key press
            taskFragment.validate();
            return true;
        }
        return false;
    }
}
