package me.lorlato.internal.identifier;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * <p>
 * The connection that binds to the Google Play Services service responsible for returning the
 * Advertising Id and Limit Ad Tracking for the device.
 * </p>
 */
final class AdIdServiceConnection implements ServiceConnection {
  // -------------------------------------------------------------------------
  // VARIABLES
  // -------------------------------------------------------------------------

  private boolean connected = false;
  /**
   * Capacity one: it holds the single binder passed from the connection callback to the thread
   * waiting in takeBinder.
   */
  private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

  // -------------------------------------------------------------------------
  // GETTERS
  // -------------------------------------------------------------------------

  public final IBinder takeBinder() throws InterruptedException {
    // Each connection may be taken from only once; a second call throws IllegalStateException.
    if (connected) {
      throw new IllegalStateException();
    }
    connected = true;
    // Blocks with no timeout until onServiceConnected supplies the binder.
    return binderQueue.take();
  }

  // -------------------------------------------------------------------------
  // INTERFACES
  // -------------------------------------------------------------------------
  @Override
  public final void onServiceConnected(final ComponentName name, final IBinder service) {
    try {
      // Hands the binder to the thread waiting in takeBinder.
      binderQueue.put(service);
    } catch (InterruptedException e) {
      // Interruption is ignored.
    }
  }

  @Override
  public final void onServiceDisconnected(final ComponentName name) {
    // Nothing to do on disconnect.
  }
}
