/*
 * Shows message as a short toast through the service's application context. It must run on a
 * thread with a Looper, such as the main thread.
 */
package com.taltelor.donow.app.service;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
    private TaskHandlerService service;
    private String message;

    ToastRunnable(TaskHandlerService service, String message) {
        this.service = service;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(service.getApplicationContext(),
                message, Toast.LENGTH_SHORT).show();
    }

}
