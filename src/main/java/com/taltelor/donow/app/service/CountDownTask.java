/*
 * A TimerTask that CountDownService runs every second. Each run before the deadline plays one tick
 * and adds a second to elapsedMs. The first run at or past remainingMs hands off to onTimeDone,
 * stops the timer and releases the tone generator.
 */
package com.taltelor.donow.app.service;

import android.content.Intent;
import android.media.Ringtone;
import android.media.ToneGenerator;

import java.util.TimerTask;

final class CountDownTask extends TimerTask {
    /**
     * elapsedMs counts the seconds of ticks already played; remainingMs is the wait computed in
     * onStartCommand.
     */
    private long elapsedMs = 0, remainingMs;
    Ringtone ringtone;
    ToneGenerator generator;
    private Intent intent;
    private CountDownService service;

    CountDownTask(CountDownService service, long remainingMs, Intent intent, Ringtone ringtone, ToneGenerator generator) {
        super();
        this.service = service;
        this.remainingMs = remainingMs;
        this.intent = intent;
        this.ringtone = ringtone;
        this.generator = generator;
    }


    @Override
    public final void run() {
        if (elapsedMs >= remainingMs) {
            service.onTimeDone(intent);
            // Cancelling from inside the task stops all further runs of this timer, so its tone
            // generator is no longer needed.
            service.mCountDownTimer.cancel();
            if (generator != null) {
                generator.release();
            }
        } else {
            service.playSound(ringtone, generator);
            elapsedMs += 1000;
        }
    }
}
