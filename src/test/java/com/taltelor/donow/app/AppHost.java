package com.taltelor.donow.app;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.content.LocalBroadcastManager;
import android.os.Looper;

import com.android.vending.billing.BillingStandIn;
import com.taltelor.donow.app.content.SyncableContentProvider;
import com.taltelor.donow.app.service.TaskSyncService;
import com.taltelor.donow.app.service.TaskTimerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The parts of the Android host that Robolectric leaves to the test: the provider that a real
 * process creates at start, the binding of the app's own timer service, and the Play Store's
 * billing service.
 */
public final class AppHost {
    public static final String AUTHORITY = "com.taltelor.donow.app.provider";

    private AppHost() {
    }

    /**
     * The app's provider as a process of the system serves it: the system hands a client each
     * query's cursor wrapped in a CursorWrapper, which Robolectric leaves out.
     */
    public static class HostedProvider extends SyncableContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return new CursorWrapper(super.query(uri, projection, selection, selectionArgs, sortOrder));
        }
    }

    /** Creates the app's content provider, as the system does when the process starts. */
    public static SyncableContentProvider startProvider() {
        return Robolectric.setupContentProvider(HostedProvider.class, AUTHORITY);
    }

    /** Serves the Play Store's billing bind intent with the given billing service. */
    public static void bindBilling(BillingStandIn billing) {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", BillingStandIn.class.getName()), billing);
    }

    /** Lets the timer bind to its local service, as the system binds an app's own service. */
    public static void bindTimerService() {
        TaskTimerService service = Robolectric.setupService(TaskTimerService.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskTimerService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, intent.getComponent(), service.onBind(intent));
    }

    /**
     * Runs every service of the app that it was started with, as the system would, and lets the
     * main thread handle what they posted. Returns how many commands ran.
     */
    @SuppressWarnings("unchecked")
    public static int runServices() {
        int commands = 0;
        for (int round = 0; round < 20; round++) {
            settle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (intent == null) {
                return commands;
            }
            if (intent.getComponent() != null
                    && intent.getComponent().getClassName().startsWith("com.taltelor.donow.app.")) {
                try {
                    Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                    Robolectric.buildService(type, intent).create().startCommand(0, ++commands);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return commands;
    }

    /**
     * Plays the sync manager: binds the app's sync service and runs one sync of the account with
     * the given extras through the adapter it hands out, then returns the result.
     */
    public static SyncResult runSync(Account account, Bundle extras) throws Exception {
        ContentResolver.setIsSyncable(account, AUTHORITY, 1);
        TaskSyncService service = Robolectric.setupService(TaskSyncService.class);
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(service.onBind(new Intent("android.content.SyncAdapter")));
        final SyncResult[] result = new SyncResult[1];
        final CountDownLatch finished = new CountDownLatch(1);
        // The adapter takes sync requests from the system only.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        adapter.startSync(new ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(SyncResult syncResult) {
                result[0] = syncResult;
                finished.countDown();
            }
        }, AUTHORITY, account, extras);
        ShadowBinder.reset();
        if (!finished.await(30, TimeUnit.SECONDS)) {
            throw new AssertionError("the sync did not finish");
        }
        return result[0];
    }

    /** Lets the main thread run what is posted to it, loader results included. */
    public static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the host as below, then the app's main screen, and lets it load. */
    public static ActivityController<MainActivity> launchMain() {
        start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller;
    }

    /** All of the above, with a billing service that answers unpaid. */
    public static void start() {
        // A debounced click re-enables clicks from the main thread; a click at the end of an
        // earlier test never got that far, as its process (the sandbox) ended first.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Likewise the sync adapter and the local broadcast receivers that an earlier process kept.
        ReflectionHelpers.setStaticField(TaskSyncService.class, "sSyncAdapter", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        startProvider();
        bindBilling(new BillingStandIn());
        bindTimerService();
    }
}
