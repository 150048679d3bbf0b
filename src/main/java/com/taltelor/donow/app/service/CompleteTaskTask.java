/*
 * A one-shot TimerTask that, on its timer thread, asks TaskHandlerService to complete the active
 * task with the service's context.
 */
package com.taltelor.donow.app.service;

import java.util.TimerTask;

final class CompleteTaskTask extends TimerTask {
    private CountDownService service;

    CompleteTaskTask(CountDownService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        TaskHandlerService.startActiveTaskComplete(service.mContext, true);
    }
}
