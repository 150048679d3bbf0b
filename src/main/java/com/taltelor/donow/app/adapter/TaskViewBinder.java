/*
 * Decides, for each view of a task row, whether the drag-sort cursor adapter skips its default
 * binding. A true return marks the view as handled: the checkbox gets its state and a
 * CheckToggleListener, and an active task's time-spent view is left untouched.
 */
package com.taltelor.donow.app.adapter;

import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;

import com.mobeta.android.dslv.SimpleDragSortCursorAdapter;
import com.taltelor.donow.app.R;

/**
 * Binds the status column to the row checkbox. Handling of the other views is decided by the
 * return value of setViewValue.
 */
final class TaskViewBinder implements SimpleDragSortCursorAdapter.ViewBinder {
    final TaskListAdapter adapter;

    TaskViewBinder(TaskListAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public final boolean setViewValue(View view, Cursor cursor, int columnIndex) {
        boolean success = false;
        switch(view.getId()){
            case R.id.bucket_checkbox:
                long taskId = cursor.getLong(cursor.getColumnIndex("_id"));
                CheckBox checkBox = (CheckBox) view;

                // status 3 marks a completed task
                if(cursor.getInt(columnIndex) == 3) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }

                // A new listener on every bind keeps the click tied to the task now shown in this
                // row.
                checkBox.setOnClickListener( new CheckToggleListener(this, taskId) );
                success = true;
            break;

            default:
                // Only time_spent with is_active equal to 1 returns true; an inactive task's
                // time_spent and every other view get default binding.
                if(columnIndex == cursor.getColumnIndex("time_spent"))
                    if(cursor.getInt(cursor.getColumnIndex("is_active")) == 1) success = true;

                break;
        }

        return success;
    }
}
