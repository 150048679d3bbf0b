/*
 * Runs the per-second countdown for an alarm. onStartCommand reads the end time from the intent,
 * and if more than a second remains it schedules a CountDownTask that ticks each second with a
 * ringtone or a generated beep before calling onTimeDone. onTimeDone plays the due sound and
 * vibration, then either schedules CompleteTaskTask a second later when the continuous preference
 * is on, or broadcasts DONE_ALARM with the original extras. mContext, mPrefs and mCountDownTimer
 * are set in onStartCommand and read by the timer tasks, so a start must come first.
 */
package com.taltelor.donow.app.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.IBinder;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Date;
import java.util.Timer;

public class CountDownService extends Service {
    private static final String TAG = "CountDownService";
    /**
     * Package-private so CompleteTaskTask can read it directly and CountDownTask can reach it
     * through playSound from the timer thread.
     */
    Context mContext;
    /**
     * A new start cancels the previous timer, and CountDownTask cancels it from inside once time
     * is up, so only one countdown ticks at a time.
     */
    Timer mCountDownTimer;

    private Ringtone mTaskDueAlarm;
    private SharedPreferences mPrefs;

    /**
     * Called on the timer thread by CountDownTask, or directly from onStartCommand when the end
     * time is absent, past or less than a second away.
     */
    final void onTimeDone(Intent intent) {
        playDueSound();

        if (mPrefs.getBoolean("continuous", false)) {
            Timer t = new Timer ();
            t.schedule(new CompleteTaskTask(this), 1000);
        } else {
            Intent doneIntent = new Intent(TaskHandlerService.DONE_ALARM);
            doneIntent.putExtras(intent);
            mContext.sendBroadcast(doneIntent);
        }
    }

    /**
     * Chooses the continuous or the normal due sound by the same preference that onTimeDone
     * checks; an empty preference plays no sound but still reaches the vibration.
     */
    private void playDueSound() {
        Uri uri;
        if (mPrefs.getBoolean("continuous", false)) {
            uri = Uri.parse(mPrefs.getString("alarms_task_due_continuous_sound", ""));
        } else {
            uri = Uri.parse(mPrefs.getString("alarms_task_due_ringtone", ""));
        }
        if (!uri.toString().equals("")) {
            if (mTaskDueAlarm != null && mTaskDueAlarm.isPlaying()) {
                // Stop any ongoing play of alarm
                mTaskDueAlarm.stop();
            }
            mTaskDueAlarm = RingtoneManager
                    .getRingtone(mContext, uri);
            // null when the ringtone cannot be found
            if (mTaskDueAlarm != null) {
                mTaskDueAlarm.play();
            }
        }
        playTaskVibrate();
    }

    final void playSound(Ringtone ringtone, ToneGenerator tonegen) {
        boolean playRingtone = true;
        // A ringtone whose title contains "Unknown ringtone" counts as missing, so the tick falls
        // back to the tone generator; with neither, the tick is silent.
        if (ringtone == null || ringtone.getTitle(mContext).contains("Unknown ringtone")) {
            playRingtone = false;
        }

        if (!playRingtone) {
            if (tonegen != null) {
                tonegen.startTone(ToneGenerator.TONE_PROP_BEEP);
            }
        } else {
            // Stopping first makes each tick play the sound from its beginning.
            if (ringtone.isPlaying()) {
                ringtone.stop();
            }
            ringtone.play();
        }
    }

    private void playTaskVibrate() {
        // Vibration is on when the preference has never been set, and each buzz lasts one second.
        if (mPrefs.getBoolean("alarms_task_due_vibrate", true)) {
            Vibrator v = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            // Some devices have no vibrator
            if (v.hasVibrator()) {
                v.vibrate(1000);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Destroying the service stops any pending countdown and silences a due sound that is
        // still playing.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mTaskDueAlarm != null && mTaskDueAlarm.isPlaying()) {
            mTaskDueAlarm.stop();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("LocalService", "Received start id " + startId + ": "
                + intent);

        // This is 0 when the extra is absent, which sends control straight to onTimeDone.
        long time = (long) intent.getLongExtra(
                TaskHandlerService.EXTRA_ALARM_ACTUAL_TIME_END,0);

        // Set on every start before the branches below, because onTimeDone and the tick tasks read
        // both fields.
        mContext = getApplicationContext();
        mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        if (time > 0) {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            // -1000 takes off the last second bleep
            long timeToWait = time - (new Date()).getTime() - 1000;

            // Example: an end time 5000 ms away gives timeToWait 4000. CountDownTask then ticks at
            // 0, 1, 2 and 3 s and calls onTimeDone on its run at 4 s.
            if (timeToWait > 0) {
                Ringtone tick = null;
                ToneGenerator tonegen = null;
                // "tone" or no sound set falls back to a generated beep
                Uri uri = Uri.parse(mPrefs.getString("alarms_task_due_countdown_sound", ""));
                if (uri.toString().equals("tone") || uri.toString().isEmpty()) {
                    tonegen = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 200);
                } else {
                    tick = RingtoneManager.getRingtone(mContext, uri);
                }

                mCountDownTimer = new Timer();
                // With fixed-rate scheduling and no initial delay, the first tick is immediate and
                // later ticks stay spaced from the start even if one runs late.
                mCountDownTimer.scheduleAtFixedRate(
                        new CountDownTask(this, timeToWait, intent, tick, tonegen), 0, 1000);
            } else {
                onTimeDone(intent);
            }
        } else {
            onTimeDone(intent);
        }

        // If we get killed, after returning from here, restart
        return START_REDELIVER_INTENT;
    }
}
