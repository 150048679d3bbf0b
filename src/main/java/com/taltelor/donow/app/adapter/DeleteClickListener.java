/*
 * Reports a delete click on a task row to the list adapter's responder, passing the task id
 * captured when the listener was built.
 */
package com.taltelor.donow.app.adapter;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {

    private final long taskId;
    private TaskListAdapter adapter;

    DeleteClickListener(TaskListAdapter adapter, long taskId)
    {
        this.adapter = adapter;
        this.taskId = taskId;
    }

    @Override
    public final void onClick(View v) {
        // With no responder set, the click is ignored.
        if(this.adapter.mResponder != null){
            this.adapter.mResponder.onListItemDelete(this.taskId);
        }
    }
}
