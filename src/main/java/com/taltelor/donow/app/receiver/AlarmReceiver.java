/*
 * Routes alarm broadcasts by their action. Done and reminder alarms open the main activity on the
 * planned tab, and countdown alarms start CountDownService. Routine-schedule alarms load the
 * routine bucket, ask TaskHandlerService to load its tasks, then call resetInterval. Any other
 * action is ignored, and each forwarded intent keeps the incoming action and extras.
 */
package com.taltelor.donow.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taltelor.donow.app.BaseActivity;
import com.taltelor.donow.app.MainActivity;
import com.taltelor.donow.app.fragment.TaskListRoutineFragment;
import com.taltelor.donow.app.fragment.TimeBucketFragment;
import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.service.CountDownService;
import com.taltelor.donow.app.service.TaskHandlerService;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(TaskHandlerService.DONE_ALARM) || intent.getAction().equals(TimeBucketFragment.REMINDER_ALARM)) {
            Intent activityIntent = new Intent(context, MainActivity.class);
            activityIntent.putExtra(BaseActivity.ARG_START_TAB, BaseActivity.PLANNED_INDEX);
            activityIntent.setAction(intent.getAction());
            // Extras are copied after the start tab is set, so an incoming extra under the same
            // key would replace the planned-tab choice.
            activityIntent.putExtras(intent);
            MainActivity.startActivityWithIntent(context, activityIntent);
        } else if (intent.getAction().equals(TaskHandlerService.COUNTDOWN_ALARM)) {
            Intent countDownIntent = new Intent(context, CountDownService.class);
            countDownIntent.setAction(intent.getAction());
            countDownIntent.putExtras(intent);
            context.startService(countDownIntent);
        } else if (intent.getAction().equals(TaskListRoutineFragment.SCHEDULE_ALARM)) {
            // -1 is the default when the extra is absent; the null check below is what skips the
            // work when no bucket is found.
            long routineBucketId = intent.getLongExtra(TaskListRoutineFragment.EXTRA_ROUTINE_ID, -1L);
            Bucket routineBucket = Bucket.load(Bucket.class, routineBucketId);
            // Only a loaded bucket gets its tasks loaded and its interval reset, so an unknown id
            // does nothing.
            if (routineBucket != null) {
                TaskHandlerService.startActionLoadFromRoutine(context, routineBucket.getId().longValue(), false);
                TaskListRoutineFragment.resetInterval(context, routineBucket);
            }
        }
    }
}
