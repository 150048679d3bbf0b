/*
 * Filters the autocomplete adapter's full task list by a case-insensitive substring match on task
 * names. performFiltering builds the matching list off the UI thread from tasksOriginal.
 * publishResults then swaps that list into the adapter's shown tasks list and notifies its
 * observers.
 */
package com.taltelor.donow.app.adapter;

import android.widget.Filter;

import com.taltelor.donow.app.model.Task;

import java.util.ArrayList;

final class TaskFilter extends Filter {
    private TasksAutocompleteAdapter adapter;

    TaskFilter(TasksAutocompleteAdapter adapter){
        super();
        this.adapter = adapter;
    }

    @Override
    protected final Filter.FilterResults performFiltering(CharSequence constraint) {
        // NOTE: this function is *always* called from a background thread, and
        // not the UI thread.
        Filter.FilterResults result = new Filter.FilterResults();
        if (constraint != null) {
            String matchStr = constraint.toString().toLowerCase(); //lets match case insensitive

            int originalSize = this.adapter.tasksOriginal.size();
            // Sized to the full list, which is the most it can hold.
            ArrayList<Task> newSuggest = new ArrayList<Task>(originalSize);
            for (int i = 0; i < originalSize; i++)
            {
                String name = this.adapter.tasksOriginal.get(i).name.toLowerCase();

                // Matches anywhere in the name: the constraint "MIL" becomes "mil" and keeps "Buy
                // milk".
                if(name.contains(matchStr)){
                    newSuggest.add(this.adapter.tasksOriginal.get(i));
                }
            }

            result.values = newSuggest;
            result.count = newSuggest.size();
        }else{
            // no constraint: no suggestions
            result.values = new ArrayList<Task>(0); 
            result.count = 0;
        }

        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // Zero matches, including those from a null constraint, empty the shown list in place and
        // invalidate the adapter instead of adopting the empty result list.
        if (results != null && results.count > 0) {
            this.adapter.tasks = (ArrayList<Task>) results.values;
            this.adapter.notifyDataSetChanged();
        }
        else {
            this.adapter.tasks.clear();
            this.adapter.notifyDataSetInvalidated();
        }
    }
}
