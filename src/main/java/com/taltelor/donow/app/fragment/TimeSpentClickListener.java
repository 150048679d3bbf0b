/*
 * Opens the time-spent picker dialog on click and loads it with the fragment's stored time-spent
 * hours, minutes and seconds.
 */
package com.taltelor.donow.app.fragment;

import android.view.View;

final class TimeSpentClickListener implements View.OnClickListener {

    private TaskFragment taskFragment;

    TimeSpentClickListener(TaskFragment taskFragment) {
        this.taskFragment = taskFragment;
    }

    @Override
    public void onClick(View v) {
        // Show is skipped while the dialog is already attached, and any exception from show is
        // swallowed.
        if (!taskFragment.mTimeSpentPickerFragment.isAdded())
            try {
                taskFragment.mTimeSpentPickerFragment.show(taskFragment.getFragmentManager(),
                        "com.taltelor.donow.app.fragment.TaskFragment.tag.TIME_SPENT_PICKER");
            } catch (Exception ignored) {
            }
        // This runs whether or not show ran, so the picker mirrors the stored time spent.
        taskFragment.mTimeSpentPickerFragment.setTime(taskFragment.mTimeSpentHour,
                taskFragment.mTimeSpentMinute, taskFragment.mTimeSpentSeconds);
    }
}
