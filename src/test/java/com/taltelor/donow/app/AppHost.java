package com.taltelor.donow.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.android.vending.billing.BillingStandIn;
import com.taltelor.donow.app.content.SyncableContentProvider;
import com.taltelor.donow.app.service.TaskTimerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The parts of the Android host that Robolectric leaves to the test: the provider that a real
 * process creates at start, the binding of the app's own timer service, and the Play Store's
 * billing service.
 */
public final class AppHost {
    public static final String AUTHORITY = "com.taltelor.donow.app.provider";

    private AppHost() {
    }

    /** Creates the app's content provider, as the system does when the process starts. */
    public static SyncableContentProvider startProvider() {
        return Robolectric.setupContentProvider(SyncableContentProvider.class, AUTHORITY);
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

    /** All of the above, with a billing service that answers unpaid. */
    public static void start() {
        startProvider();
        bindBilling(new BillingStandIn());
        bindTimerService();
    }
}
