package me.lorlato.internal.identifier;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.io.IOException;

/**
 * <p>
 * This class performs the interfacing with Google Play to obtain a user's Advertising Id and
 * whether or not they have Limit Ad Tracking turned on.
 * </p>
 */
public class AdIdCache {
  /**
   * <p>
   * Create and return the AdIdInfo for a device.
   * </p>
   * 
   * @param context The activity context of the app.
   * @return Returns the Advertising Id and Limit Ad Tracking state of the device. Any failure,
   *         including a missing Google Play or a failed connection, is thrown to the caller.
   */
  public static AdIdInfo fetchInfo(final Context context) {
    // fetchInfo blocks in takeBinder until the service connects. The connection callback is
    // delivered on the main thread, so a call from there would never return; this check fails fast
    // instead.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException("Cannot be called from the main thread");
    }
    try {
      try {
        final PackageManager manager = context.getPackageManager();
        // Throws NameNotFoundException when the Play Store package is absent; the catch below
        // passes it to the caller unwrapped.
        manager.getPackageInfo("com.android.vending", 0);
      } catch (Exception e) {
        // Application does not have Google Play on their device.
        throw e;
      }
      final AdIdServiceConnection connection = new AdIdServiceConnection();
      final Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
      intent.setPackage("com.google.android.gms");
      // A false result still leaves the connection registered, so it is unbound before the
      // IOException below is thrown.
      final boolean bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
      if (bound) {
        try {
          final AdIdBinder binder = new AdIdBinder(connection.takeBinder());
          return new AdIdInfo(binder.getId(), binder.isLimitAdTrackingEnabled(true));
        } catch (Exception exception) {
          throw exception;
        } finally {
          // Runs whether the reads succeed or throw, so a binding made above is always released.
          context.unbindService(connection);
        }
      }

      context.unbindService(connection);
      throw new IOException("Google Play connection failed");
    } catch (Throwable thrown) {
      // Every failure, checked or not, leaves as the original throwable even though the signature
      // declares none.
      throw sneakyThrow(thrown);
    }
  }
  
  // Two values that can be swapped; explicitly set values take precedence over the defaults.
  private int primary = 0;
  private int secondary = 0;
  
  /**
   * MIN_VALUE marks "not given", so an explicit MIN_VALUE argument is treated as absent.
   */
  private int primaryInput = Integer.MIN_VALUE;
  private int secondaryInput = Integer.MIN_VALUE;
  
  private int primaryDefault = 0;
  private int secondaryDefault = 0;
  
  private boolean swapped = false;
  private boolean hasInput = false;
  
  public int getPrimary() {
    return primary;
  }
  
  public void setValues(int primary, int secondary) {
    primaryInput = primary;
    secondaryInput = secondary;
    hasInput = true;
    
    if (swapped) {
      if (secondary != Integer.MIN_VALUE) {
        this.primary = secondary;
      }
      if (primary != Integer.MIN_VALUE) {
        this.secondary = primary;
      }
    } else {
      if (primary != Integer.MIN_VALUE) {
        this.primary = primary;
      }
      if (secondary != Integer.MIN_VALUE) {
        this.secondary = secondary;
      }
    }
  }
  
  /**
   * Rebuilds both fields from the stored inputs, falling back per slot to the defaults; repeating
   * the current flag does nothing. Example: inputs (5, MIN_VALUE) and defaults (1, 2), swapping on
   * gives primary 1, secondary 5.
   */
  public void setSwapped(boolean swapped) {
    if (swapped != this.swapped) {
      this.swapped = swapped;
      if (hasInput) {
        if (swapped) {
          primary = (secondaryInput != Integer.MIN_VALUE) ? secondaryInput : primaryDefault;
          secondary = (primaryInput != Integer.MIN_VALUE) ? primaryInput : secondaryDefault;
        } else {
          primary = (primaryInput != Integer.MIN_VALUE) ? primaryInput : primaryDefault;
          secondary = (secondaryInput != Integer.MIN_VALUE) ? secondaryInput : secondaryDefault;
        }
      } else {
        primary = primaryDefault;
        secondary = secondaryDefault;
      }
    }
  }
  
  public int getSecondary() {
    return secondary;
  }
  
  /**
   * Clears hasInput, so a later swap ignores earlier setValues inputs and uses the defaults alone.
   */
  public void setDefaults(int primary, int secondary) {
    hasInput = false;
    if (primary != Integer.MIN_VALUE) {
      primaryDefault = primary;
      this.primary = primary;
    }
    if (secondary != Integer.MIN_VALUE) {
      secondaryDefault = secondary;
      this.secondary = secondary;
    }
  }

  public int getActivePrimary() {
    return swapped ? secondary : primary;
  }
  
  public int getActiveSecondary() {
    return swapped ? primary : secondary;
  }

  // Rethrows any throwable, checked or not, without wrapping it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so the throwable propagates as it is. The return type only lets
    // callers write "throw".
    throw (T) thrown;
  }
}
