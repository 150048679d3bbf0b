/*
 * Statistics screen. The TASKS_LOADER_ID loader feeds dated rows to a StatsAdapter list. The
 * totals loader returns one aggregate row per bucket, and onLoadFinished sums these into four text
 * fields. onResume starts or restarts both loaders and sends a screen-view hit. onAttach stores
 * the activity and context, and onDetach clears them, which stops loaders from being started after
 * detach.
 */
package com.taltelor.donow.app.fragment;

import android.app.Activity;
import android.app.ListFragment;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.taltelor.donow.app.BaseActivity;
import com.taltelor.donow.app.DoNow;
import com.taltelor.donow.app.R;
import com.taltelor.donow.app.adapter.StatsAdapter;
import com.taltelor.donow.app.content.SyncableContentProvider;
import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.model.Task;
import com.taltelor.donow.app.utility.DurationFormatter;

public class StatsFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String LOG_TAG = "StatsFragment";
    /**
     * Loader ids that onLoadFinished and onLoaderReset use to tell the list query from the totals
     * query.
     */
    private static final int TASKS_LOADER_ID = 0;
    private static final int TASKS_TOTALS_LOADER_ID = 1;
    private ActionBarActivity mActivity;
    private Context mContext;
    private StatsAdapter mAdapter;
    private AbsListView mListView;
    private View mView;
    private ActionBar mActionBar;
    private Tracker mTracker;

    public static StatsFragment newInstance() {
        StatsFragment fragment = new StatsFragment();

        return fragment;
    }

    public StatsFragment() {
    }

    /**
     * Restarts an existing loader so the query runs again and fresh data arrives. Otherwise it
     * creates the loader. Does nothing while detached.
     */
    private void calculateTotals() {
        if (mActivity != null) {
            Loader<Bucket> loader = getLoaderManager().getLoader(TASKS_TOTALS_LOADER_ID);

            if (loader != null)
                getLoaderManager().restartLoader(TASKS_TOTALS_LOADER_ID, null, this);
            else
                getLoaderManager().initLoader(TASKS_TOTALS_LOADER_ID, null, this);
        }
    }

    /**
     * Same restart-or-init pattern as calculateTotals, for the list query.
     */
    private void loadTasks() {
        if (mActivity != null) {
            Loader<Bucket> loader = getLoaderManager().getLoader(TASKS_LOADER_ID);

            if (loader != null)
                getLoaderManager().restartLoader(TASKS_LOADER_ID, null, this);
            else
                getLoaderManager().initLoader(TASKS_LOADER_ID, null, this);
        }
    }

    private void setupAdapter() {
        // The task_count column appears twice, feeding both mCompleteDay and mSumDay.
        String[] cols = new String[]{
                 "day",
                 "task_count",
                 "task_count",
                 "duration",
                 "time_spent",
        };

        int[] to = new int[]{
                R.id.mDay,
                R.id.mCompleteDay,
                R.id.mSumDay,
                R.id.mTimeDue,
                R.id.mTimeSpent,
        };

        // Starts with a null cursor and gets one from the tasks loader.
        mAdapter = new StatsAdapter(mActivity, R.layout.task_stats_item, null, cols, to, 0);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Assumes an ActionBarActivity host that is also a BaseActivity, since both casts fail
        // otherwise.
        mActivity = (ActionBarActivity) activity;
        mContext = activity.getApplicationContext();
        ((BaseActivity) mActivity).setActionBarTitle(getString(R.string.label_stats));

        // The tracker is set only when the application is DoNow.
        if (mActivity.getApplication() instanceof DoNow) {
            mTracker = ((DoNow) mActivity.getApplication()).getTracker();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed for onPrepareOptionsMenu to be called.
        setHasOptionsMenu(true);

        setupAdapter();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Log.d(LOG_TAG, "Loading stats: ");
        CursorLoader loader;
        // List query: tasks whose status equals "3", with time_end aliased as day, summed duration
        // and time_spent, and a count, fetched through the provider's "TIME_END" custom URI,
        // newest end time first.
        if (id == TASKS_LOADER_ID) {
            String selection = "status = ?";
            String[] selectionArgs = new String[]{"3"};

            String[] projection = new String[]{
                    "_id",
                    "time_end as day", "SUM(duration) as duration", "Count(_id) as task_count",
                    "SUM(time_spent) as time_spent"
            };


            Uri queryUri = SyncableContentProvider.createCustomUri(Task.class, "TIME_END");
            String sortOrder = "time_end DESC";
            loader = new CursorLoader(mContext, queryUri, projection, selection, selectionArgs, sortOrder);
        } else {
            // Totals query: one row per bucket whose bucket_type is not "3". Each row has
            // subqueries over Tasks for that bucket: summed duration, task count, count of status
            // 3 tasks, and summed time_spent.
            String[] projection = new String[]{
                    "(SELECT SUM(Tasks.duration) FROM Tasks WHERE Tasks.bucket=Buckets._id) as duration ",
                    "(SELECT COUNT(Tasks._id) from Tasks WHERE Tasks.bucket = Buckets._id) as task_count",
                    "(SELECT COUNT(Tasks._id) from Tasks WHERE status = 3 AND Tasks.bucket=Buckets._id) as complete_count",
                    "(SELECT SUM(Tasks.time_spent) FROM Tasks WHERE Tasks.bucket=Buckets._id) as time_spent"
            };

            String selection = "Buckets.bucket_type != ?";
            String[] selectionArgs = new String[]{"3"};
            Uri queryUri = SyncableContentProvider.createUri(Bucket.class, null);
            loader = new CursorLoader(mContext, queryUri, projection, selection, selectionArgs, null);
        }
        return loader;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stats, container, false);
        mListView = (AbsListView) view.findViewById(android.R.id.list);
        // mAdapter already exists here because onCreate runs before onCreateView.
        mListView.setAdapter(mAdapter);

        mView = view;
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();

        // Clearing these makes loadTasks and calculateTotals no-ops after detach.
        mActivity = null;
        mContext = null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == TASKS_LOADER_ID) {
            // changeCursor closes the previous cursor as it swaps in the new one.
            mAdapter.changeCursor(data);
        } else {
            // Sums across the bucket rows. Example: two buckets with durations 30 and 45 and task
            // counts 2 and 3 give 75 and 5. A bucket with no tasks has NULL sums, which the cursor
            // reads as 0.
            long duration = 0;
            int taskCount = 0;
            int completeCount = 0;
            long timeSpent = 0;

            if (data.getCount() > 0) {
                while (data.moveToNext()) {
                    // Columns are matched by name, so the projection order does not matter.
                    for (String col : data.getColumnNames()) {

                        if (col.equals("duration")) {
                            duration += data.getLong(data.getColumnIndex(col));
                        } else if (col.equals("task_count")) {
                            taskCount += data.getInt(data.getColumnIndex(col));
                        } else if (col.equals("complete_count")) {
                            completeCount += data.getInt(data.getColumnIndex(col));
                        }else if (col.equals("time_spent")) {
                            timeSpent += data.getLong(data.getColumnIndex(col));
                        }
                    }
                }
            }

            ((TextView) mView.findViewById(R.id.mAll)).setText(DurationFormatter.format(duration, "%02dhrs %2dmins"));
            ((TextView) mView.findViewById(R.id.mTotals)).setText(String.valueOf(taskCount));
            ((TextView) mView.findViewById(R.id.mCompletes)).setText(String.valueOf(completeCount));
            ((TextView) mView.findViewById(R.id.mTotalTimeSpentTasks)).setText(DurationFormatter.format(timeSpent, "%02dhrs %2dmins"));
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (loader.getId() == TASKS_LOADER_ID)
            mAdapter.changeCursor(null);
        else {
            // On reset every total goes back to zero, in the same formats as a real result.
            String defaultTimeText = DurationFormatter.format(0L, "%02dhrs %2dmins");
            ((TextView) mView.findViewById(R.id.mAll)).setText(defaultTimeText);
            ((TextView) mView.findViewById(R.id.mTotals)).setText("0");
            ((TextView) mView.findViewById(R.id.mCompletes)).setText("0");
            ((TextView) mView.findViewById(R.id.mTotalTimeSpentTasks)).setText(DurationFormatter.format(0L, "%02dhrs %2dmins"));
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Expects the menu to contain action_show_all, and hides it on this screen.
        menu.findItem(R.id.action_show_all).setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both queries run again on each resume, so the figures reflect changes made elsewhere.
        loadTasks();
        calculateTotals();

        // Sends a screen-view hit named "Stats" on each resume.
        mTracker.setScreenName("Stats");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

}
