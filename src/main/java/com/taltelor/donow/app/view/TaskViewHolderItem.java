/*
 * Keeps the views of one task layout in public fields so callers can reach them without repeated
 * lookups. TaskViewHolderItem$$ViewInjector fills every field and list, and each is @Optional, so
 * any of them may be null for a layout that lacks its id. VISIBILITY lets ButterKnife.apply set
 * the visibility of a whole group, such as displayFields or editFields, in one call.
 */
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

public class TaskViewHolderItem{
   @InjectView(R.id.taskNotes) @Optional public TextView notes;
   @InjectView(R.id.taskNotesContainer) @Optional public View notesContainer;
   @InjectView(R.id.taskNotesScoller) @Optional public View notesScroller;
   @InjectView(R.id.taskNameEdit) @Optional public EditText nameEdit;
   @InjectView(R.id.taskDurationEdit) @Optional public EditText durationEdit;
   @InjectView(R.id.taskTimeSpentEdit) @Optional public EditText timeSpentEdit;
   @InjectView(R.id.taskNotesEdit) @Optional public EditText notesEdit;
   @InjectView(R.id.taskSaveBtn) @Optional public View saveBtn;
   @InjectView(R.id.taskName) @Optional public TextView name;
   @InjectView(R.id.taskDuration) @Optional public TextView duration;
   @InjectView(R.id.taskListTimeLeft) @Optional public View timeLeft;
   @InjectView(R.id.taskTimeSpent) @Optional public TextView timeSpent;
   @InjectView(R.id.taskListTimeLeftHours10) @Optional public TimelyView timeLeftHours10;
   @InjectView(R.id.taskListTimeLeftMinutes10) @Optional public TimelyView timeLeftMinutes10;
   @InjectView(R.id.taskListTimeLeftSeconds10) @Optional public TimelyView timeLeftSeconds10;
   @InjectView(R.id.taskStartTime) @Optional public TextView startTime;
   @InjectView(R.id.taskEndTime) @Optional public TextView endTime;
   @InjectView(R.id.taskTimeProgress) @Optional public ProgressBar timeProgress;
   @InjectView(R.id.taskListTimeLeftHours100) @Optional public TimelyView timeLeftHours100;
   @InjectView(R.id.taskListTimeLeftMinutes100) @Optional public TimelyView timeLeftMinutes100;
   @InjectView(R.id.taskListTimeLeftSeconds100) @Optional public TimelyView timeLeftSeconds100;
   /**
    * R.id.taskDoneBtn has no single field, so its view is reached only through this list; list
    * indices follow the order of these ids.
    */
   @InjectViews({R.id.taskDoneBtn, R.id.taskName, R.id.taskDuration, R.id.taskTimeSpent, R.id.taskNotes, R.id.taskNotesScoller})
   @Optional public List<View> displayFields;
   @InjectViews({R.id.taskNameEdit, R.id.taskSaveBtn, R.id.taskDurationEdit, R.id.taskNotesEdit, R.id.taskTimeSpentEdit})
   @Optional public List<View> editFields;

   /**
    * Sets each view to the given View visibility constant, such as View.GONE; the index argument
    * is ignored.
    */
   public static final ButterKnife.Setter<View, Integer> VISIBILITY = new ButterKnife.Setter<View, Integer>() {
      @Override public void set(View view, Integer value, int index) {
         view.setVisibility(value);
      }
   };
}
