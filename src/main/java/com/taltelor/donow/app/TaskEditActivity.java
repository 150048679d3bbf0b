/*
 * Edits one stored task. onCreate loads the Task named by the ARG_TASK_ID extra, shows its name as
 * the action bar title, and passes its fields in mode 1 to a TaskFragment placed in the edit
 * container. The save action asks that fragment to validate. TaskSaveReceiver listens for
 * TaskHandlerService.ACTION_TASK_SAVE_DONE and is registered with the local broadcast manager only
 * between onResume and onPause. onStart and onStop report the activity to analytics.
 */
package com.taltelor.donow.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.taltelor.donow.app.fragment.TaskFragment;
import com.taltelor.donow.app.model.Task;
import com.taltelor.donow.app.service.TaskHandlerService;

public class TaskEditActivity extends ThemeableActivity {
    public static final String ARG_TASK_ID = "task_id";
    private static final String TAG = "TaskEditActivity";
    private TaskFragment mTaskFragment;
    private Context mContext;
    /**
     * Receives the save-done broadcast while the activity is resumed.
     */
    protected BroadcastReceiver localTaskHandler = new TaskSaveReceiver(this);
    private Intent mIntent;
    private ActionBar mActionBar;
    private Task mTask;

    /**
     * Uses mContext, which onCreate sets, so this must not run before onCreate.
     */
    private void registerReceivers() {
        IntentFilter intentFilter;
        intentFilter = new IntentFilter();

        intentFilter.addAction(TaskHandlerService.ACTION_TASK_SAVE_DONE);
        LocalBroadcastManager.getInstance(mContext).registerReceiver(localTaskHandler, intentFilter);

    }

    private void unregisterReceivers() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(localTaskHandler);
    }
    @Override
    public void onAttachFragment(Fragment fragment) {
    	super.onAttachFragment(fragment);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_task);
        mIntent = getIntent();
        // A missing extra yields id 0.
        final Long taskId = Long.valueOf(mIntent.getLongExtra(ARG_TASK_ID, 0));

        mTask = Task.load(Task.class, taskId);
        
        mContext = getApplicationContext();

		setSupportActionBar((Toolbar)findViewById(R.id.app_bar));
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);

        mActionBar.setTitle(mTask.name);
        mActionBar.setSubtitle(R.string.this_task);
        
        final android.os.Bundle taskArguments = new Bundle();

        // Mode 1 is the value this screen gives TaskFragment for editing an existing task.
        taskArguments.putInt(TaskFragment.ARG_MODE, 1);
        taskArguments.putString(TaskFragment.ARG_TASK_NAME, mTask.name);
        taskArguments.putLong(TaskFragment.ARG_TASK_DURATION, mTask.duration);
        taskArguments.putString(TaskFragment.ARG_TASK_NOTE, mTask.note);
        taskArguments.putLong(TaskFragment.ARG_TASK_ID, mTask.getId());
        taskArguments.putLong(TaskFragment.ARG_BUCKET, mTask.bucket.getId());
        taskArguments.putInt(TaskFragment.ARG_TASK_TYPE, mTask.type);

        mTaskFragment = TaskFragment.newInstance(taskArguments);
        // After a configuration change the restored fragment is already in the container.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.fragment_edit_task_content, mTaskFragment).commit();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        if (id == R.id.action_save) {
            // Looks the fragment up in the container instead of using mTaskFragment, so that after
            // a configuration change the restored instance, not the new unattached one, is
            // validated.
            final TaskFragment taskFrag = (TaskFragment) getFragmentManager().findFragmentById(
                    R.id.fragment_edit_task_content);

            taskFrag.validate();
        }
        else if (id == R.id.action_cancel) {
            // Cancel closes the screen without validating or saving.
            finish();
        }

        // Every selection also goes through the superclass, and its result is returned even for
        // items handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registerReceivers in onResume, so a save-done broadcast arriving while paused
        // is not delivered.
        unregisterReceivers();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceivers();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Analytics failures are logged and never stop the activity from starting.
        try {
            GoogleAnalytics.getInstance(this).reportActivityStart(this);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Any exception from analytics while stopping is discarded.
            GoogleAnalytics.getInstance(this).reportActivityStop(this);
        } catch (Exception e) {}

    }
}
// vim: set et sw=4 : //
