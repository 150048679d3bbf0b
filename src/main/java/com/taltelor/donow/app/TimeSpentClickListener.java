/*
 * Opens the time-spent duration picker for a TaskEditController. It reuses a fragment already
 * registered under the time-spent tag, or creates one wired to a DurationSetListener, and presets
 * it with the controller's stored hours, minutes and seconds. The chosen value comes back through
 * DurationSetListener, which matches the same tag.
 */
package com.taltelor.donow.app;

import android.view.View;

import com.taltelor.donow.app.dialog.DurationPickerFragment;

final class TimeSpentClickListener implements View.OnClickListener {
   private TaskEditController controller;

   TimeSpentClickListener(TaskEditController controller) {
      this.controller = controller;
   }

   @Override
   public final void onClick(View view) {
      // A picker the fragment manager still holds under this tag is reused rather than duplicated.
      this.controller.mTimeSpentPickerFragment = (DurationPickerFragment)this.controller.mActivity.getFragmentManager().findFragmentByTag("TaskEditController.tag.TIME_SPENT_PICKER");
      if(this.controller.mTimeSpentPickerFragment == null) {
         this.controller.mTimeSpentPickerFragment = DurationPickerFragment.newInstance(this.controller.mActivity.getResources().getString(R.string.duration_dialog_title), new DurationSetListener(this.controller));
      }

      this.controller.mTimeSpentPickerFragment.show(this.controller.mActivity.getFragmentManager(), "TaskEditController.tag.TIME_SPENT_PICKER");
      // The preset is applied after show and comes from the controller's cached fields, not from
      // mTask.
      this.controller.mTimeSpentPickerFragment.setTime(this.controller.mTimeSpentHour, this.controller.mTimeSpentMinute, this.controller.mTimeSpentSeconds);
   }
}
