package me.lorlato.internal.modal;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.HashMap;

import me.lorlato.internal.api.RequestManager;
import me.lorlato.internal.toolbox.BitmapRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * The ModalBridge is responsible for loading the ad reward notification and logging its events.
 * </p>
 */
public final class ModalBridge {
  // -------------------------------------------------------------------------
  // CONSTRUCTOR
  // -------------------------------------------------------------------------

  private final RequestManager api;
  /**
   * Exposed live through getParams, so changes made by callers show up here.
   */
  private final HashMap<String, String> params;
  
  /**
   * <p>
   * Construct a ModalBridge object using the RequestManager responsible for logging all ad related
   * events.
   * </p>
   * 
   * @param api The RequestManager to log the ad related events with.
   */
  public ModalBridge(RequestManager api) {
    this.api = api;
    this.params = new HashMap<>();
  }
  
  public final HashMap<String, String> getParams() {
    return params;
  }
  
  public final void putEmail(String email) {
      // A later call replaces the earlier email.
      params.put("email", email);
  }

  /**
   * <p>
   * The main logging method for the ModalBridge.
   * </p>
   * 
   * @param eventType The name of the event that will be logged.
   * @param startTime The start time of the event being logged.
   * @param endTime The end time of the event being logged.
   * @param viewId The view id to associate this event with.
   * 
   */
  public final void logEvent(String eventType, Long startTime, Long endTime, 
          String viewId, String errorCode, String description, String failingUrl) {
      Bundle data = new Bundle();
      
      if (viewId != null) {
          data.putString("view_id", viewId);
      }
      
      // The three error fields are sent together or not at all; if any one is null, none is sent.
      if (errorCode != null && description != null && failingUrl != null) {
          data.putString("error_code", errorCode);
          data.putString("error_description", description);
          data.putString("error_failing_url", failingUrl);
      }
	  
      // Start and end are boxed Longs passed through unchanged, so either may be null.
      api.logEvent(eventType, startTime, 
			endTime, data);
  }

  /**
   * <p>
   * Creates a {@link ModalTracker} from the given JSON, preloads its notification image if it has
   * one, and hands the result to the callback.
   * </p>
   * 
   * @param viewJson This is the JSONObject containing all data necessary for creating a reward
   *        popup including the JSON data and the image resource {@link android.graphics.Bitmap}
   *        that will be displayed in the popup.
   * @param callback An AdCallback object meant to handle and continue the actions of view
   *        generation.
   */
  public final void loadAd(JSONObject viewJson, final AdCallback callback) {
    try {
      // A parse failure reaches the callback as (null, exception); each path through this method
      // leads to one callback.
      final ModalTracker logger = ModalTracker.fromJson(this, viewJson);

      logger.getModal().setHost(null);

      // Timing starts after parsing, so the notification_preload duration covers only the image
      // fetch.
      final long loadFromJsonTime = System.currentTimeMillis();
      // With no notification there is no image to fetch, so the tracker goes to the callback at
      // once.
      if (logger.getNotification() == null) {
        callback.onResult(logger, null);
      } else {
        // If the image fails, the tracker still reaches the callback, paired with the error.
        api.getRequestQueue().add(
            new BitmapRequest(
                logger.getNotification().imageUrl, 
                new BitmapLoadCallback(this, loadFromJsonTime, logger, callback), 
                0, 0, Bitmap.Config.ARGB_8888, 
                new ModalErrorCallback(this, callback, logger)));
      }
    } catch (JSONException exception) {
      callback.onResult(null, exception);
    }
  }
}
