/*
 * Plain container for one task row's child views; it has no methods, so the code that fills it
 * decides which fields are set.
 */
package com.taltelor.donow.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for a task list row
 */
final class TaskViewHolder {
    public View rowView;
    public TextView nameView;
    public CheckBox checkBox;
    public TextView dueView;
    public TextView timeSpentView;
    public ImageView typeIcon;
}
