/*
 * Configuration screen where the user picks which bucket an app widget shows. The choice is stored
 * in private shared preferences as one long per widget id. onCreate makes sure the planned and
 * unplanned buckets exist and fills a spinner with them. It then reads the widget id from the
 * launching intent and preselects any bucket already saved for that widget. The static load, save
 * and delete helpers form the shared store: the provider reads it on every rebuild and removes
 * entries when widgets are deleted.
 */
package com.taltelor.donow.app.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.model.Bucket;

import java.util.ArrayList;

/**
 * The configuration screen for the {@link TaskListWidgetProvider AppWidget} AppWidget.
 */
public class TaskListWidgetConfigureActivity extends Activity {

    private static final String PREFS_NAME = "com.taltelor.donow.app.TaskListWidgetConfigureActivity";
    /**
     * Keys are the prefix plus the widget id, so widget 7 uses appwidget_7 and each widget keeps
     * its own entry.
     */
    private static final String PREF_PREFIX_KEY = "appwidget_";

    /**
     * Stays INVALID_APPWIDGET_ID until onCreate reads the launching intent's extra; if it is still
     * invalid then, onCreate finishes.
     */
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    private ArrayList<Bucket> mBuckets;
    Spinner mAppWidgetSpinner;
    /**
     * Click handling for the add button lives in ConfigureClickListener, which receives this
     * activity.
     */
    View.OnClickListener mOnClickListener = new ConfigureClickListener(this);

    public TaskListWidgetConfigureActivity() {
        super();
    }

    // Remove the bucket id from the SharedPreferences object for this widget
    static void deleteIdPref(Context context, int appWidgetId) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        prefs.remove(PREF_PREFIX_KEY + appWidgetId);
        prefs.commit();
    }

    // Read the bucket id from the SharedPreferences object for this widget
    // If there is no preference saved, 0 is returned
    static long loadIdPref(Context context, int appWidgetId) {
        // A widget that was never configured, or whose entry was deleted, reads as 0, the value
        // the provider treats as no bucket.
        long prefBucketId = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getLong(PREF_PREFIX_KEY + appWidgetId, 0);
        return prefBucketId;
    }

    // Write the bucket id to the SharedPreferences object for this widget
    static void saveIdPref(Context context, int appWidgetId, long bucketId) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        prefs.putLong(PREF_PREFIX_KEY + appWidgetId, bucketId);
        prefs.commit();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Set before anything else, so backing out or the early finish below reports cancellation
        // to the widget host.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.task_list_widget_configure);
        mBuckets = new ArrayList<>();

        // Both buckets are created when missing, so the spinner always holds exactly two entries:
        // planned first, then unplanned.
        Bucket bucketPlan = Bucket.getByType(Bucket.TYPE_PLANNED);

        if (bucketPlan != null) {
            mBuckets.add(bucketPlan);
        } else {

            bucketPlan = new Bucket(getResources().getString(R.string.planned_title), Bucket.TYPE_PLANNED);
            bucketPlan.sort_order = 4;
            bucketPlan.saveModel();
            mBuckets.add(bucketPlan);
        }

        Bucket bucketTasks = Bucket.getByType(Bucket.TYPE_UNPLANNED);

        if (bucketTasks != null) {
            mBuckets.add(bucketTasks);
        } else {
            bucketTasks = new Bucket(getResources().getString(R.string.unplanned_title), Bucket.TYPE_UNPLANNED);
            bucketTasks.saveModel();

            mBuckets.add(bucketTasks);
        }

        mAppWidgetSpinner = (Spinner) findViewById(R.id.lv_buckets);

        // ArrayAdapter labels each spinner entry with the Bucket's toString.
        ArrayAdapter<Bucket> adapter = new ArrayAdapter<Bucket>(
                getApplicationContext(),
                android.R.layout.simple_spinner_item,
                mBuckets);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mAppWidgetSpinner.setAdapter(adapter);

        findViewById(R.id.add_button).setOnClickListener(mOnClickListener);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // Without a widget id there is nothing to configure, so the screen closes with the
        // cancelled result already set.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }

        long prefBucketId = loadIdPref(this, mAppWidgetId);

        // Zero means no saved choice, so the spinner keeps its default first position, the planned
        // bucket.
        if (prefBucketId > 0) {
            // We have a valid Bucket ID, set the selection
            for (int i = 0; i < mAppWidgetSpinner.getAdapter().getCount(); i++) {
                // Example: a saved id matching the unplanned bucket selects position 1, and the
                // loop returns at once; an id matching neither bucket leaves the default.
                if (((Bucket) mAppWidgetSpinner.getItemAtPosition(i)).getId() == prefBucketId) {
                    mAppWidgetSpinner.setSelection(i);
                    return;
                }
            }
        }


    }

}
