package com.taltelor.donow.app.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.Optional;

import com.github.adnansm.timelytextview.TimelyView;
import com.taltelor.donow.app.R;

import java.util.List;

/**
 * Holds the views of one task row. Every field is optional, so one holder type serves layouts that
 * have only some of these views; callers must check for null.
 */
public class TaskViewHolderItem{
   @InjectView(R.id.notes) @Optional public TextView notes;
   @InjectView(R.id.notes_container) @Optional public View notesContainer;
   @InjectView(R.id.notes_scroller) @Optional public View notesScroller;
   @InjectView(R.id.title_edit) @Optional public EditText nameEdit;
   @InjectView(R.id.time_estimate_edit) @Optional public EditText durationEdit;
   @InjectView(R.id.time_spent_edit) @Optional public EditText timeSpentEdit;
   @InjectView(R.id.notes_edit) @Optional public EditText notesEdit;
   @InjectView(R.id.save_btn) @Optional public View saveBtn;
   @InjectView(R.id.title) @Optional public TextView name;
   @InjectView(R.id.time_estimate) @Optional public TextView duration;
   @InjectView(R.id.time_left) @Optional public View timeLeft;
   @InjectView(R.id.time_spent) @Optional public TextView timeSpent;
   @InjectView(R.id.time_left_hours_10) @Optional public TimelyView timeLeftHours10;
   @InjectView(R.id.time_left_minutes_10) @Optional public TimelyView timeLeftMinutes10;
   @InjectView(R.id.time_left_seconds_10) @Optional public TimelyView timeLeftSeconds10;
   @InjectView(R.id.started_at) @Optional public TextView startTime;
   @InjectView(R.id.end_time) @Optional public TextView endTime;
   @InjectView(R.id.time_progress) @Optional public ProgressBar timeProgress;
   @InjectView(R.id.time_left_hours_100) @Optional public TimelyView timeLeftHours100;
   @InjectView(R.id.time_left_minutes_100) @Optional public TimelyView timeLeftMinutes100;
   @InjectView(R.id.time_left_seconds_100) @Optional public TimelyView timeLeftSeconds100;
   /**
    * Title and notes scroller are reachable both through their own fields and through this list.
    * Setting the list's visibility changes them too.
    */
   @InjectViews({R.id.delta_spent, R.id.title, R.id.time_estimate, R.id.time_spent, R.id.notes, R.id.notes_scroller})
   @Optional public List<View> displayFields;
   /**
    * Edit-mode counterpart of displayFields, holding the inputs and the save button.
    */
   @InjectViews({R.id.title_edit, R.id.save_btn, R.id.time_estimate_edit, R.id.notes_edit, R.id.time_spent_edit})
   @Optional public List<View> editFields;

   /**
    * Lets ButterKnife.apply set the visibility of a whole group, such as displayFields or
    * editFields, in one call.
    */
   public static final ButterKnife.Setter<View, Integer> VISIBLILITY = new ButterKnife.Setter<View, Integer>() {
      @Override public void set(View view, Integer value, int index) {
         view.setVisibility(value);
      }
   };
}
