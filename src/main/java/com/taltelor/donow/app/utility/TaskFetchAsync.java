/*
 * Runs Task.groupByName() off the main thread and passes the resulting list to an OnTasksLoaded
 * callback, which AsyncTask invokes on the UI thread in onPostExecute.
 */
package com.taltelor.donow.app.utility;

import android.os.AsyncTask;
import android.util.Log;

import com.taltelor.donow.app.model.Task;

import java.util.List;

public class TaskFetchAsync extends AsyncTask<Object, Void, List<Task>> {

    private static final String LOG_TAG = TaskFetchAsync.class.getCanonicalName();

    private OnTasksLoaded mListener;

    @Override
    protected List<Task> doInBackground(Object... args) {

        // The caller must pass the listener as the first execute argument. Any other type throws
        // ClassCastException, while null is accepted and only gets logged.
        mListener = (OnTasksLoaded)args[0];

        Log.d(LOG_TAG, "Querying task list.");
        return Task.groupByName();
    }

    @Override
    protected void onPostExecute(List<Task> tasks) {
        Log.d(LOG_TAG, "Calling listener's task loaded method.");
        if(mListener != null) {
            mListener.onTasksLoaded(tasks);
        } else {
            Log.d(LOG_TAG, "Listener was null.");
        }
    }

    public interface OnTasksLoaded {
        void onTasksLoaded(List<Task> tasks);
    }

}
