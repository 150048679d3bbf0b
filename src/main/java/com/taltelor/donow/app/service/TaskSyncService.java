package com.taltelor.donow.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.taltelor.donow.app.adapter.TaskSyncAdapter;

/**
 * Hands the system's sync manager the Google Tasks sync adapter. One adapter serves every sync.
 */
public class TaskSyncService extends Service {
    private static final Object sLock = new Object();
    private static TaskSyncAdapter sSyncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (sLock) {
            if (sSyncAdapter == null) {
                sSyncAdapter = new TaskSyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return sSyncAdapter.getSyncAdapterBinder();
    }
}
