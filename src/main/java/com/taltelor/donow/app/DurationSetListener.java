/*
 * Receives duration picker results for a TaskEditController and routes them by fragment tag. The
 * duration picker's tag sets mTask.duration and the time-spent tag sets mTask.time_spent, each
 * converted by DurationFormatter.toMS and followed by a refresh of the matching fields. Any other
 * tag is ignored.
 */
package com.taltelor.donow.app;

import com.taltelor.donow.app.dialog.DurationPickerFragment;
import com.taltelor.donow.app.utility.DurationFormatter;

final class DurationSetListener implements DurationPickerFragment.OnDurationSet {
   private TaskEditController controller;

   DurationSetListener(TaskEditController controller) {
      this.controller = controller;
   }

   @Override
   public final void onDurationSet(String tag, int hours, int mins, int secs) {
      // The tags must equal the strings the pickers were shown with, as in TimeSpentClickListener.
      if(tag.equals("TaskEditController.tag.DURATION_PICKER")) {
         this.controller.mTask.duration = DurationFormatter.toMS(hours, mins, secs);
         this.controller.updateDurationFields(true);
      } else if(tag.equals("TaskEditController.tag.TIME_SPENT_PICKER")) {
         this.controller.mTask.time_spent = DurationFormatter.toMS(hours, mins, secs);
         this.controller.updateTimespentFields(true);
      }

   }
}
