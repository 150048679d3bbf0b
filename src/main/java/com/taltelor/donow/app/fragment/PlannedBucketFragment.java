/*
 * Shows the tasks of one planned bucket in a list, with a timer that runs on the active task's
 * row. onCreate builds the list adapter and the TimerController, then adds a TaskFragment on first
 * creation. onCreateView hands the controller its control bar, so onCreate must run first. The
 * controller is initialised in onResume and torn down in onPause and onDetach. onResume also
 * reloads the bucket, handles a pending due-alarm intent, and checks purchases either at once or
 * when the billing-loaded broadcast arrives. Each list row gets its status label and its timer
 * binding in onListItemViewCreated.
 */
package com.taltelor.donow.app.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.taltelor.donow.app.BaseActivity;
import com.taltelor.donow.app.R;
import com.taltelor.donow.app.adapter.TaskListAdapter;
import com.taltelor.donow.app.controller.TimerController;
import com.taltelor.donow.app.controller.TimerController.OnStatusChangedListener;
import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.model.Task;
import com.taltelor.donow.app.service.TaskHandlerService;
import com.taltelor.donow.app.view.ControlBar;

import java.util.ArrayList;

public class PlannedBucketFragment extends TimeBucketFragment implements OnStatusChangedListener {

    private static final String LOG_TAG = PlannedBucketFragment.class.getPackage().getName() + "." + PlannedBucketFragment.class.getName();
    /**
     * Built in onCreate and used by onCreateView, onResume and the row callbacks, so it exists
     * before any of them run.
     */
    private TimerController mTimerController;
    /**
     * Gets its buy_feature_id tag set to true once a "pro" purchase is seen, and nothing here
     * clears it.
     */
    private ImageButton mAutoRepeat;
    private ImageButton mContinuous;

    /**
     * The bucket id goes into the arguments bundle, which the framework keeps when it recreates
     * the fragment.
     */
    public static PlannedBucketFragment newInstance(long bucketId) {
        PlannedBucketFragment fragment = new PlannedBucketFragment();
        Bundle args = new Bundle();
        args.putLong(BucketFragment.ARG_BUCKET_ID, bucketId);
        fragment.setArguments(args);
        return fragment;
    }

    public PlannedBucketFragment() {
        super();
    }

    /**
     * Called directly from onResume when billing is ready, or later through
     * PlannedPurchaseReceiver. The null check sets the tag only the first time a purchase is
     * found.
     */
    final void processPurchaseEnabledItems(ArrayList<String> purchasedItems) {
        boolean purchased = mActivity.purchaseCheck("pro", purchasedItems);

        if (purchased && mAutoRepeat.getTag(R.id.buy_feature_id) == null) {
            mAutoRepeat.setTag(R.id.buy_feature_id, true);
        }
    }

    @Override
    public void onChangesPersisted() {
        // Passes this bucket's id to TaskHandlerService so it can handle the list change.
        TaskHandlerService.startActionListChanged(mContext, mBucket.getId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setAdapter();

        // The fragment goes into the constructor and is also set as the status listener, so
        // onStatusChanged receives timer status changes.
        mTimerController = new TimerController(getActivity(), mBucket, this);
        mTimerController.setOnStatusChangedListener(this);


        // The null check limits this to first creation. After recreation the FragmentManager
        // restores the TaskFragment itself, and adding it again would stack a duplicate on
        // top_layer.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putLong(TaskFragment.ARG_BUCKET, mBucket.getId());
            getFragmentManager().beginTransaction().add(R.id.top_layer, TaskFragment.newInstance(args)).commit();
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.planned, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_planned, container, false);

        mAutoRepeat = (ImageButton) view.findViewById(R.id.control_repeat);
        mContinuous = (ImageButton) view.findViewById(R.id.mContinuous);

        // Relies on mTimerController from onCreate, which always runs before onCreateView.
        mTimerController.setControlBar((ControlBar) view.findViewById(R.id.timer_control_bar));
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the deinit in onPause, so the controller is torn down even if the fragment is
        // detached.
        mTimerController.deinit();
    }

    @Override
    public void onListItemUnplan(long itemId) {
        // Wraps the single id in an array for the unplan action.
        TaskHandlerService.startActionUnplan(mContext, mBucket.getId(), new long[]{itemId});
    }

    @Override
    public void onListItemViewCreated(View view, int position) {
        super.onListItemViewCreated(view, position);

        // The adapter's cursor is positioned on this row, so the column reads below come from this
        // task.
        CursorWrapper item = (CursorWrapper) mListView.getItemAtPosition(position);

        /*
        Set task status
         */
        TextView status = (TextView) view.findViewById(R.id.mStatus);
        int taskStatus = item.getInt(item.getColumnIndex("status"));

        // A stopped bucket hides the label unless the task is completed. A completed task prefixes
        // label_active to the text the view already holds. Otherwise, a paused bucket shows
        // label_paused.
        if (mBucket.status == Bucket.STATUS_STOPPED && taskStatus != Task.STATUS_COMPLETED)
            status.setVisibility(View.GONE);
        else {
            status.setVisibility(View.VISIBLE);
            if (taskStatus == Task.STATUS_COMPLETED) {
                // Example: if the view already shows "12:30", it becomes the label_active string,
                // a space, then "12:30".
                status.setText(getResources().getString(R.string.label_active) + " " + status.getText());
            }else if (mBucket.status == Bucket.STATUS_PAUSED){
                status.setText(R.string.label_paused);
            }
        }

        /*
         Process timer view
        */
        Log.d(LOG_TAG, item.toString());

        // List rows are recycled. An active task attaches the timer to this row's holder.
        // Otherwise, if the controller still points at this same holder object (compared by
        // identity), the holder now shows another task, so the timer is stopped.
        if (item.getInt(item.getColumnIndex("is_active")) == 1) {
            mTimerController.startTaskTimer(item.getLong(item.getColumnIndex("_id")), (TaskListAdapter.ViewHolderItem) view.getTag());
        } else if (mTimerController.getTimerView() == view.getTag()) {
            mTimerController.stopTaskTimer();
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Only delegates to the superclass.
        super.onLoadFinished(loader, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undone by init in onResume, so the controller is live only while the fragment is
        // resumed.
        mTimerController.deinit();
    }

    @Override
    public void onReminderDueConfirm() {
        cancelAndStopReminderAlarm();

        // The analytics event is sent only when a tracker exists, and the timer starts either way.
        if (mTracker != null){
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(getString(R.string.analytics_cat_dialog))
                    .setAction(getString(R.string.analytics_act_dialog_show))
                    .build());
        }

        mTimerController.startTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the bucket from storage, so the status checks here and in row binding see the
        // stored state rather than the copy held before the pause.
        mBucket = Bucket.load(Bucket.class, mBucket.getId());
        mTimerController.init();
        // Lets a DONE_ALARM intent that launched or resumed the activity reach the timer
        // controller.
        processIntent(mActivity.getIntent());

        // With no billing service yet, a receiver waits for INTENT_BILLING_LOADED. Otherwise the
        // purchased items are processed now.
        if (mActivity.getBillingService() == null) {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(new PlannedPurchaseReceiver(this),
                    new IntentFilter(BaseActivity.INTENT_BILLING_LOADED));
        } else {
            processPurchaseEnabledItems(mActivity.getPurchasedItems());
        }

    }

    @Override
    public void onSortConfirmed(int sortType) {
        super.onSortConfirmed(sortType);
    }

    @Override
    public void onStatusChanged(int newStatus) {
        // Only status 1 cancels the reminder alarm, and it shows a stop toast when the bucket has
        // no active task left.
        if (newStatus == 1) {
            cancelAndStopReminderAlarm();

            if (Task.getActive(mBucket.getId()) == null) {
                Toast.makeText(mContext, R.string.label_task_time_stop, Toast.LENGTH_LONG).show();
            }
        }

        // Runs for every status, and the override below decides showAll.
        onTaskCountUpdated(false);
    }

    @Override
    protected void onTaskCountUpdated(boolean showAll) {
        // A started bucket forces showAll to true, whatever the caller passed.
        if (mBucket.status == Bucket.STATUS_STARTED) {
            // Example: any call while the bucket is STATUS_STARTED passes true, and any other
            // status passes false.
            super.onTaskCountUpdated(true);
        } else {
            super.onTaskCountUpdated(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners
        PlannedBucketActionModeCallback modeCallback = new PlannedBucketActionModeCallback(this);
        // The action-mode callback gets this fragment so its actions can reach it.
        mListView.setMultiChoiceModeListener(modeCallback);
    }

    @Override
    protected void processIntent(Intent intent) {
        super.processIntent(intent);
        Log.d(LOG_TAG, String.format("Received intent action: %s", intent.getAction()));

        // The action is reset to MAIN and stored back on the activity, so the next onResume, which
        // processes the activity intent again, does not handle the same alarm twice.
        if (TaskHandlerService.DONE_ALARM.equals(intent.getAction())) {
            intent.setAction("android.intent.action.MAIN");
            mActivity.setIntent(intent);
            mTimerController.onTaskDue(intent.getExtras());
        }
    }

    protected void setAdapter() {
        // cols and to pair up by position for TaskListAdapter, and the cursor is null until one is
        // supplied.
        String[] cols = new String[]{"name", "status", "time_end", "time_spent", "duration", "time_started"};

        int[] to = new int[]{R.id.mTaskName, R.id.bucket_checkbox, R.id.mStatus, R.id.mTimeSpent, R.id.mTimeDue, R.id.timer_clock};

        mCursorAdapter = new TaskListAdapter(getActivity(), R.layout.task_list_item, null, cols, to, 0, this);
        setListAdapter(mCursorAdapter);
    }
}
