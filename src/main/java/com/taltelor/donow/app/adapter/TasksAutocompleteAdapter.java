/*
 * Feeds an autocomplete dropdown from its own `tasks` list. `getCount`, `getItem` and `getItemId`
 * read that list rather than the `ArrayAdapter`'s internal one. `setTasks` copies a new list into
 * both `tasks` and `tasksOriginal`, and the filter returned by `getFilter` is given this adapter.
 * Each row shows a task's name, time spent and duration.
 */
package com.taltelor.donow.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.model.Task;
import com.taltelor.donow.app.utility.DurationFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter is used to populate an autocomplete dropdown with tasks,
 * only retaining the newest values set
 */
public class TasksAutocompleteAdapter extends ArrayAdapter<Task> implements Filterable {

    private Context context;

    private int layoutResourceId;

    /**
     * `tasks` is what the dropdown shows; `tasksOriginal` keeps the full set last passed to
     * `setTasks`.
     */
    List<Task> tasks;
    List<Task> tasksOriginal;

    public TasksAutocompleteAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);

        this.context = context;
        this.layoutResourceId = textViewResourceId;

        // Starting with an empty list lets `getCount` return 0 before any tasks are set.
        setTasks(new ArrayList<Task>());
    }

    public TasksAutocompleteAdapter(Context context, int textViewResourceId, List<Task> tasks) {
        super(context, textViewResourceId, tasks);

        this.context = context;
        this.layoutResourceId = textViewResourceId;

        setTasks(tasks);
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Filter getFilter() {
        // A new filter is built on every call, each bound to this adapter.
        return new TaskFilter(this);
    }

    @Override
    public Task getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return tasks.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Task task = getItem(position);

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // A new row is inflated without a parent only when there is no recycled view; a
            // recycled row has its three texts overwritten below.
            convertView = inflater.inflate(layoutResourceId, null);
        }

        TextView nameText = (TextView) convertView.findViewById(R.id.task_list_item_name);
        nameText.setText(task.name);

        TextView timeSpentText = (TextView) convertView.findViewById(R.id.task_list_item_time_spent);
        timeSpentText.setText(DurationFormatter.format(task.time_spent));

        TextView durationText = (TextView) convertView.findViewById(R.id.task_list_item_duration);
        durationText.setText(DurationFormatter.format(task.duration));

        return convertView;
    }

    public void setTasks(List<Task> tasks) {
        // A null list is ignored, so both lists and the dropdown stay unchanged.
        if (tasks != null) {

            // The existing lists are cleared and refilled rather than replaced, so any object
            // holding a reference to them sees the new contents.
            if (tasksOriginal == null) {
                tasksOriginal = new ArrayList<>();
            } else {
                tasksOriginal.clear();
            }
            tasksOriginal.addAll(tasks);

            if (this.tasks == null) {
                this.tasks = new ArrayList<>();
            } else {
                this.tasks.clear();
            }
            this.tasks.addAll(tasks);

            notifyDataSetChanged();
        }
    }
}
