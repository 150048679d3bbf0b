/*
 * Turns a click into a break task, titled from resources and timed by the stored break duration,
 * and hands it to the owning fragment.
 */
package com.taltelor.donow.app.fragment;

import android.view.View;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.model.Task;

final class BreakTaskClickListener implements View.OnClickListener {

    private TaskFragment taskFragment;

    BreakTaskClickListener(TaskFragment taskFragment) {
        this.taskFragment = taskFragment;
    }

    @Override
    public void onClick(View v) {
        // The duration comes from the "break_duration" preference parsed as an int, falling back
        // to the first break value.
        Task breakTask = new Task(taskFragment.getString(R.string.break_title),
                Integer.parseInt(taskFragment.mPrefs.getString("break_duration",
                        taskFragment.getResources().getStringArray(R.array.pref_break_values)[0])));
        breakTask.type = Task.TYPE_BREAK;
        taskFragment.notifyTaskValidated(breakTask);
    }
}
