/*
 * Receives the bound TaskTimerService for a TimerController and stores it in the controller's
 * package-private fields. If a timer was requested before binding finished, it starts that timer
 * now.
 */
package com.taltelor.donow.app.controller;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.taltelor.donow.app.service.TaskTimerService;

//////// The connection for the local task timer service ////////
final class TaskTimerServiceConnection implements ServiceConnection {
    
    private TimerController controller;
    
    TaskTimerServiceConnection(TimerController controller) {
        this.controller = controller;
    }
    
    // Hook up to our service 
    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        // The cast assumes the service returns its LocalBinder, which requires it to run in this
        // process.
        TaskTimerService.LocalBinder binder = (TaskTimerService.LocalBinder)service;
        controller.mTaskTimerService = binder.getService();
        // startTaskTimer sets this flag when it had to bind first. Calling it again with the saved
        // task id and view holder now finds the service set, clears the flag and starts the timer.
        if (controller.mNeedToStartTaskTimer) {
            controller.startTaskTimer(controller.mActiveTaskId,controller.mViewHolder);
        }
    }

    // Disconnect from our service
    @Override
    public final void onServiceDisconnected(ComponentName className) {
        controller.mTaskTimerService = null;
    }
};
