/*
 * Opens the duration picker dialog on click and loads it with the fragment's stored hours, minutes
 * and seconds.
 */
package com.taltelor.donow.app.fragment;

import android.view.View;

final class DurationClickListener implements View.OnClickListener {

    private TaskFragment taskFragment;

    DurationClickListener(TaskFragment taskFragment) {
        this.taskFragment = taskFragment;
    }

    @Override
    public void onClick(View v) {
        // Show is skipped while the dialog is already attached, and any exception from show is
        // swallowed.
        if (!taskFragment.mDurationPickerFragment.isAdded())
            try {
                taskFragment.mDurationPickerFragment.show(taskFragment.getFragmentManager(),
                        "com.taltelor.donow.app.fragment.TaskFragment.tag.DURATION_PICKER");
            } catch (Exception ignored) {
            }
        // This runs whether or not show ran, so the picker mirrors the stored duration.
        taskFragment.mDurationPickerFragment.setTime(taskFragment.mDurationHour,
                taskFragment.mDurationMinute, taskFragment.mDurationSeconds);
    }
}
