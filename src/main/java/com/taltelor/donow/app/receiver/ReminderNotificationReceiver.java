/*
 * Handles the two reminder notification actions. Cancel just clears the reminder alarm and
 * notification. Start clears them too, asks TaskHandlerService to start timing and opens the main
 * activity on the planned tab; other actions are ignored.
 */
package com.taltelor.donow.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taltelor.donow.app.BaseActivity;
import com.taltelor.donow.app.MainActivity;
import com.taltelor.donow.app.fragment.PlannedBucketFragment;
import com.taltelor.donow.app.fragment.TimeBucketFragment;
import com.taltelor.donow.app.service.TaskHandlerService;

public class ReminderNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(TimeBucketFragment.REMINDER_ALARM_CANCEL)) {
            PlannedBucketFragment.cancelReminderAlarmAndNotification(context);
        } else if (intent.getAction().equals(TimeBucketFragment.REMINDER_ALARM_START)) {
            // Clearing first means that starting from the reminder also dismisses it, as a cancel
            // would.
            PlannedBucketFragment.cancelReminderAlarmAndNotification(context);

            TaskHandlerService.startActionStartTime(context);
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra(BaseActivity.ARG_START_TAB, BaseActivity.PLANNED_INDEX);
            MainActivity.startActivityWithIntent(context, mainIntent);
        }
    }
}
