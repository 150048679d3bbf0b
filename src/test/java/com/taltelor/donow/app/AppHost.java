package com.taltelor.donow.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.os.Looper;

import com.android.vending.billing.BillingStandIn;
import com.taltelor.donow.app.content.SyncableContentProvider;
import com.taltelor.donow.app.service.TaskTimerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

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

    /** Lets the main thread run what is posted to it, loader results included. */
    public static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** All of the above, with a billing service that answers unpaid. */
    public static void start() {
        // A debounced click re-enables clicks from the main thread; a click at the end of an
        // earlier test never got that far, as its process (the sandbox) ended first.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        startProvider();
        bindBilling(new BillingStandIn());
        bindTimerService();
    }
}
