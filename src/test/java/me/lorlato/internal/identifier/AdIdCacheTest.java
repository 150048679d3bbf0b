/*
 * Exercises AdIdCache under Robolectric. fetchInfo fails with NameNotFoundException until a
 * com.android.vending package exists, and then reads the id and the limit flag from a local Binder
 * bound for the advertising-id intent. On the main thread fetchInfo throws IllegalStateException.
 * A separate two-slot pair resolves defaults, missing inputs and swapping.
 */
package me.lorlato.internal.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AdIdCacheTest {
    /** Runs fetchInfo off the main thread, as it must, while the main thread delivers the bind. */
    private static Object fetch() throws Exception {
        // Holds either fetchInfo's result or the Throwable it raised, so callers tell success from
        // failure with instanceof.
        final AtomicReference<Object> result = new AtomicReference<Object>();
        Thread caller = new Thread(() -> {
            try {
                result.set(AdIdCache.fetchInfo(RuntimeEnvironment.getApplication()));
            } catch (Throwable thrown) {
                result.set(thrown);
            }
        });
        caller.start();
        // Idling the main looper and then joining for up to 20 ms, in turn, lets work queued on
        // the main looper, such as the service connection, run while the worker blocks; the loop
        // ends only once the worker thread has ended.
        while (caller.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            caller.join(20);
        }
        return result.get();
    }

    @Test
    public void withoutThePlayStoreTheFetchFailsAndWithItsServiceItReadsTheId() throws Exception {
        // No store package is installed yet, so the value returned is the exception itself.
        assertTrue(fetch() instanceof PackageManager.NameNotFoundException);

        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        // Google Play's advertising-id service, as the device would bind it.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                reply.writeNoException();
                // Code 1 replies with the id string; any other code reads an int and replies 0
                // when it is 1, else 1, so the assertFalse below holds only if fetchInfo sends 1
                // with that call.
                if (code == 1) {
                    reply.writeString("38400000-8cf0-11bd-b23e-10b96e40000d");
                } else {
                    reply.writeInt(data.readInt() == 1 ? 0 : 1);
                }
                return true;
            }
        };
        // Routes a bindService for this action and package to the Binder above, under the given
        // component.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "AdvertisingIdService"), service);
        AdIdInfo info = (AdIdInfo) fetch();
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", info.getId());
        assertFalse(info.isLimitAdTracking());
    }

    @Test(expected = IllegalStateException.class)
    public void theMainThreadMayNotFetch() {
        AdIdCache.fetchInfo(RuntimeEnvironment.getApplication());
    }

    @Test
    public void thePairKeepsItsDefaultsInputsAndSwap() {
        AdIdCache pair = new AdIdCache();
        pair.setDefaults(1, 2);
        assertEquals(1, pair.getActivePrimary());

        // Integer.MIN_VALUE counts as a missing input, so the secondary reads its default 2.
        pair.setValues(5, Integer.MIN_VALUE);
        assertEquals(5, pair.getPrimary());
        assertEquals(2, pair.getSecondary());

        // Swapped, a missing input falls back to the default of its own slot.
        pair.setSwapped(true);
        assertEquals(1, pair.getPrimary());
        assertEquals(5, pair.getSecondary());
        assertEquals(5, pair.getActivePrimary());
        assertEquals(1, pair.getActiveSecondary());

        // Inputs set while swapped are kept as given: 8 reads as primary now, and 7 and 8 come
        // back in order once swapping is off.
        pair.setValues(7, 8);
        assertEquals(8, pair.getPrimary());
        pair.setSwapped(false);
        assertEquals(7, pair.getPrimary());
        assertEquals(8, pair.getSecondary());
    }
}
