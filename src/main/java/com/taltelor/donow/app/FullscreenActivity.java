/*
 * Full-screen view of the current task in the planned bucket, showing time spent, time left, end
 * time and the next task. updateTasks picks the active task, or the next active one from
 * TaskHandlerService. onCreate wires the ButterKnife views, a TimerController, a
 * TaskEditController and the toolbar menu. onResume registers a ContentObserver on Task rows,
 * reloads tasks and redraws through initViews; onPause undoes the fullscreen flag, the timer and
 * the observer. Completion and deletion are sent to TaskHandlerService rather than applied here.
 */
package com.taltelor.donow.app;

import android.app.Activity;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.analytics.Tracker;
import com.taltelor.donow.app.adapter.TaskListAdapter;
import com.taltelor.donow.app.content.SyncableContentProvider;
import com.taltelor.donow.app.controller.TimerController;
import com.taltelor.donow.app.dialog.ConfirmDeleteDialog;
import com.taltelor.donow.app.dialog.TimePickerFragment;
import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.model.Task;
import com.taltelor.donow.app.service.TaskHandlerService;
import com.taltelor.donow.app.utility.DateFormatter;
import com.taltelor.donow.app.utility.DurationFormatter;
import com.taltelor.donow.app.view.CircularProgress;
import com.taltelor.donow.app.view.ControlBar;
import com.taltelor.donow.app.view.TaskViewHolderItem;

import java.util.Date;

public class FullscreenActivity extends ThemeableActivity implements TimerController.OnStatusChangedListener, ConfirmDeleteDialog.OnDeleteConfirmed {
   private static final String LOG_TAG = "FullscreenActivity";
   public static final String TASK_ID = "FullscreenActivity.TASK_ID";
   public static final String NEXT_TASK_id = "FullscreenActivity.NEXT_TASK_id";
   ConfirmDeleteDialog confirmDelete;
   TaskEditController mEditController;
   FullscreenActivity.ViewHolderItem mViewHolder;
   @InjectView(R.id.fullscreen_control_bar)
   @Optional
   ControlBar mControlBar;
   Task mTask;

   /**
    * Created with the activity but registered only between onResume and onPause.
    */
   private ContentObserver contentObserver = new TaskChangeObserver(this, new Handler());
   private Task mLastTask;
   private Task mNextTask;
   private Tracker mTracker;
   private TimerController mTimerController;

   @InjectView(R.id.toolbar)
   Toolbar mToolbar;
   /**
    * Does nothing while mTask is null; otherwise redraws and keeps the ticking timer in step with
    * is_active.
    */
   final void initViews() {
      if(this.mTask != null) {
         this.updateViewValues();
         if(this.mTask.is_active) {
            this.mTimerController.startTaskTimer(this.mTask.getId(), this.mViewHolder);
         } else {
            this.mTimerController.stopTaskTimer();
         }

         if(this.mToolbar != null) {
            // The edit item reads action_done while editing and action_edit otherwise, including
            // before the edit controller exists.
            this.mToolbar.getMenu().findItem(R.id.action_edit).setTitle(this.mEditController != null && this.mEditController.isEditMode()?R.string.action_done:R.string.action_edit);
         }
      }

   }

   /**
    * Shows the no-tasks message and closes the screen.
    */
   private void onNoTask() {
      Toast.makeText(this, this.getString(R.string.txt_No_Tasks) + " " + this.getString(R.string.txt_Add_First_Task), Toast.LENGTH_LONG).show();
      this.finish();
   }

   /**
    * Refreshes mLastTask, mTask and mNextTask for the planned bucket, in that order, since each
    * lookup depends on the previous one.
    */
   final void updateTasks() {
      long bucketId = Bucket.getByType(Bucket.TYPE_PLANNED).getId().longValue();
      if(this.mTask != null) {
         // The previous task is reloaded by id so that a status written elsewhere, such as
         // completion, is seen by the auto_repeat check below.
         this.mLastTask = Task.load(Task.class, this.mTask.getId().longValue());
      }

      this.mTask = Task.getActive(bucketId);
      this.mNextTask = null;
      if(this.mTask == null) {
         this.mTask = TaskHandlerService.findNextActive(this.getApplicationContext(), bucketId, (Task)null);
      }

      if(this.mTask == null) {
         // With no task the screen closes, unless auto_repeat is on and the last task was
         // completed.
         if(!PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).getBoolean("auto_repeat", false) || PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).getBoolean("auto_repeat", false) && (this.mLastTask == null || this.mLastTask.status != Task.STATUS_COMPLETED)) {
            this.finish();
         }
      } else {
         // The next task is searched after mTask; when there is no task mNextTask stays null.
         this.mNextTask = TaskHandlerService.findNextActive(this.getApplicationContext(), bucketId, this.mTask);
      }

   }

   private void updateViewValues() {
      int timeSpentInt = TaskListAdapter.safeLongToInt(this.mTask.time_spent);
      if(this.mNextTask != null) {
         this.mViewHolder.taskNext.setText(this.getString(R.string.txt_Next) + " " + this.mNextTask.name);
      } else {
         this.mViewHolder.taskNext.setText(R.string.txt_Next_None);
      }

      TaskListAdapter.setTimeSpentText(this, this.mViewHolder.timeSpent, timeSpentInt, this.mTask.duration);
      long timeLeft;
      // While time spent is within duration, an active task counts down from now to time_end and a
      // paused one uses getTimeLeft(duration, time_spent). An overrun, such as spent 650000
      // against duration 600000, shows 0.
      if(timeSpentInt <= this.mTask.duration) {
         if(this.mTask.is_active) {
            timeLeft = this.mTask.time_end.getTime() - (new Date()).getTime();
            TaskListAdapter.setTimeLeft(this, this.mViewHolder, timeLeft);
         } else {
            timeLeft = TaskHandlerService.getTimeLeft(this.mTask.duration, this.mTask.time_spent);
            TaskListAdapter.setTimeLeft(this, this.mViewHolder, timeLeft);
         }
      } else {
         TaskListAdapter.setTimeLeft(this, this.mViewHolder, 0L);
      }

      ((CircularProgress)this.mViewHolder.timeLeft).setMax(TaskListAdapter.safeLongToInt(this.mTask.duration));
      ((CircularProgress)this.mViewHolder.timeLeft).setPlaying(this.mTask.status == Task.STATUS_STARTED);
      ((CircularProgress)this.mViewHolder.timeLeft).setProgress(TaskListAdapter.safeLongToInt(this.mTask.time_spent));
      // A started task with a known time_end shows the clock time it ends; any other state shows
      // the remaining duration as a countdown.
      String endTimeText;
      if(this.mTask.status == Task.STATUS_STARTED && this.mTask.time_end != null) {
         // timeLeft is reused here to hold the absolute end timestamp, not a remaining span.
         timeLeft = this.mTask.time_end.getTime();
         endTimeText = this.getString(R.string.txt_End) + " " + DateFormatter.formatTime(timeLeft);
      } else {
         timeLeft = TaskHandlerService.getTimeLeft(this.mTask.duration, this.mTask.time_spent);
         endTimeText = this.getString(R.string.txt_LeftLabel) + ": " + DurationFormatter.format_countdown(timeLeft);
      }

      this.mViewHolder.endTime.setText(endTimeText);
   }

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_fullscreen);
      // Tasks load before any view work, so with no task no view holder or controllers are built
      // and the screen closes.
      this.updateTasks();
      // Must follow setContentView so mToolbar and the optional mControlBar can be found.
      ButterKnife.inject(this);

      if(this.mTask == null) {
         this.onNoTask();
      } else {
         this.mViewHolder = new FullscreenActivity.ViewHolderItem(this);
         // No time-set callback is given; status changes come back through onStatusChanged.
         this.mTimerController = new TimerController(this, this.mTask.bucket, (TimePickerFragment.OnTimeSet)null);
         this.mTimerController.setOnStatusChangedListener(this);
         this.mTimerController.setControlBar(this.mControlBar);
         this.mViewHolder.timeLeft.setOnClickListener(new TimeLeftClickListener(this));
         this.mEditController = new TaskEditController(this, this.mViewHolder);
         // init runs before setTask on the new edit controller.
         this.mEditController.init();
         this.mEditController.setTask(this.mTask);
         this.mToolbar.inflateMenu(R.menu.menu_fs_task);
         this.mToolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));
         // A tracker is fetched only when the application is DoNow; otherwise mTracker stays null.
         if(this.getApplication() instanceof DoNow) {
            DoNow app = (DoNow)this.getApplication();
            this.mTracker = app.getTracker();
         }
      }

   }

   @Override
   public void onDeleteConfirmed(long taskId) {
      Log.d(LOG_TAG, "Task deletion confirmed.");
      // Deletes the confirmed id as a one-element array, using the bucket of the task currently
      // shown.
      TaskHandlerService.taskDelete(this.getApplicationContext(), new long[]{taskId}, this.mTask.bucket.getId().longValue());
   }

   //OnClick handler for doneView
   @OnClick(R.id.fullscreen_done)
   public void onDone() {
      // Bound by ButterKnife to fullscreen_done; the completion itself is done by
      // TaskHandlerService.
      TaskHandlerService.taskCompleteToggle(this.getApplicationContext(), this.mTask.getId().longValue(), true, this.mTask.bucket.getId().longValue());
   }

   @Override
   protected void onPause() {
      super.onPause();
      // Mirrors onResume, so no timer ticks or observer callbacks arrive while paused.
      this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      this.mTimerController.deinit();
      this.getContentResolver().unregisterContentObserver(this.contentObserver);
   }

   @Override
   protected void onResume() {
      super.onResume();
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      // A null id with notifyForDescendants true watches every Task row.
      this.getContentResolver().registerContentObserver(SyncableContentProvider.createUri(Task.class, (Long)null), true, this.contentObserver);
      // Tasks may have changed while paused, so they are reloaded and the fresh mTask is handed to
      // the edit controller before redrawing.
      this.updateTasks();
      this.mTimerController.init();
      if(this.mEditController != null) {
         this.mEditController.setTask(this.mTask);
      }

      this.initViews();
   }

   @Override
   public void onStatusChanged(int playButtonState) {
      // Play state 1 with no current task closes the screen with a message; initViews then does
      // nothing because mTask is null.
      if(playButtonState == 1 && this.mTask == null) {
         Toast.makeText(this, R.string.no_active_task, Toast.LENGTH_LONG).show();
         this.finish();
      }

      this.initViews();
   }

    /**
     * Adds the next-task label to the shared TaskViewHolderItem fields. inject binds from the
     * activity's content view, so it must be built after setContentView.
     */
    public static class ViewHolderItem extends TaskViewHolderItem {
        @InjectView(R.id.fullscreen_nextTask)
        public TextView taskNext;

        public ViewHolderItem(Activity activity) {
            ButterKnife.inject(this, activity);
        }
    }
}
