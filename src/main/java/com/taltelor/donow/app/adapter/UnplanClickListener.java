/*
 * Reports an unplan click on a task row to the adapter's responder as onListItemUnplan, with the
 * task id given at construction.
 */
package com.taltelor.donow.app.adapter;

import android.view.View;

final class UnplanClickListener implements View.OnClickListener {

    private final long taskId;
    private TaskListAdapter adapter;

    UnplanClickListener(TaskListAdapter adapter, long taskId)
    {
        this.adapter = adapter;
        this.taskId = taskId;
    }

    @Override
    public final void onClick(View v) {
        // Ignored while the adapter has no responder.
        if(this.adapter.mResponder != null){
            this.adapter.mResponder.onListItemUnplan(this.taskId);
        }
    }
}
