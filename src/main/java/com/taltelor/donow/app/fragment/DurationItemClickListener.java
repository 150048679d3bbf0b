/*
 * Lets a tapped list task seed the duration: its millisecond duration is split into hours, minutes
 * and seconds, pushed into the picker and reported to the fragment through onDurationSet.
 */
package com.taltelor.donow.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.taltelor.donow.app.adapter.TaskListAdapter;
import com.taltelor.donow.app.model.Task;

final class DurationItemClickListener implements AdapterView.OnItemClickListener {

    private TaskFragment taskFragment;

    DurationItemClickListener(TaskFragment taskFragment) {
        this.taskFragment = taskFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Task selectedTask = (Task) parent.getItemAtPosition(position);
        // The millisecond duration goes through TaskListAdapter.safeLongToInt and is divided by
        // 1000. For example, 5,430,000 ms gives 5430 s, which splits into 1 h, 30 min and 30 s.
        int duration = TaskListAdapter.safeLongToInt(selectedTask.duration) / 1000;
        int hours = duration / 3600;
        int minutes = (duration / 60) % 60;
        int seconds = duration % 60;
        taskFragment.mDurationPickerFragment.setTime(hours, minutes, seconds);
        taskFragment.onDurationSet("com.taltelor.donow.app.fragment.TaskFragment.tag.DURATION_PICKER",
                hours, minutes, seconds);
    }
}
