/*
 * Forwards a click on a task row's checkbox to the adapter's responder, with the task id captured
 * at creation and the box's new checked state.
 */
package com.taltelor.donow.app.adapter;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

final class CheckToggleListener implements View.OnClickListener {
    private TaskViewBinder owner;
    private long taskId;

    CheckToggleListener(TaskViewBinder owner, long taskId){
        this.owner = owner;
        this.taskId = taskId;
    }

    @Override
    public final void onClick(View view) {
        CheckBox checkBox = (CheckBox) view;
        // Read after the click has toggled the box, so this is its new state.
        boolean checked = checkBox.isChecked();
        Log.d("task_list_item", String.format("Task: %d check toggled: to %s", taskId, checked));
        owner.adapter.mResponder.onTaskChecked(taskId, checked);
    }
}
