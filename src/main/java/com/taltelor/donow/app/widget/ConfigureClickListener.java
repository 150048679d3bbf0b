/*
 * Handles the confirm click on the widget configure screen. It saves the chosen bucket's id under
 * the widget id, redraws that widget right away, then returns RESULT_OK with the widget id and
 * closes the activity.
 */
package com.taltelor.donow.app.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taltelor.donow.app.model.Bucket;

/**
 * Saves the bucket picked for the widget, draws the widget with it and hands the widget id back
 * to the host.
 */
final class ConfigureClickListener implements View.OnClickListener {
    private final TaskListWidgetConfigureActivity activity;

    ConfigureClickListener(TaskListWidgetConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Context context = activity.getApplicationContext();
        // The spinner's selected item must be a Bucket; its id is what gets stored for this
        // widget.
        Bucket bucket = (Bucket) activity.mAppWidgetSpinner.getSelectedItem();
        TaskListWidgetConfigureActivity.saveIdPref(context, activity.mAppWidgetId, bucket.getId());
        TaskListWidgetProvider.updateAppWidget(context, AppWidgetManager.getInstance(context), activity.mAppWidgetId);

        // The result carries the same widget id under EXTRA_APPWIDGET_ID, with RESULT_OK, for the
        // widget host.
        Intent result = new Intent();
        result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.mAppWidgetId);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
