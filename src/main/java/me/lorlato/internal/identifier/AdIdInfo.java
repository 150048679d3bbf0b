package me.lorlato.internal.identifier;

/**
 * <p>
 * An object to store the application-specific Google Play Advertising Id and Limit Ad Tracking
 * state for a device.
 * </p>
 */
public final class AdIdInfo {
  // -------------------------------------------------------------------------
  // CONSTRUCTOR
  // -------------------------------------------------------------------------

  /**
   * @param id The Advertising Id for this application.
   * @param limitAdTracking Whether or not this application should have limit ad tracking enabled.
   */
  AdIdInfo(final String id, final boolean limitAdTracking) {
    // Package-private, so only this package builds instances; both fields are final and set once
    // here.
    this.id = id;
    this.limitAdTracking = limitAdTracking;
  }

  // -------------------------------------------------------------------------
  // VARIABLES
  // -------------------------------------------------------------------------

  private final String id;
  private final boolean limitAdTracking;

  // -------------------------------------------------------------------------
  // GETTERS
  // -------------------------------------------------------------------------

  public final String getId() {
    return id;
  }

  public final boolean isLimitAdTracking() {
    return limitAdTracking;
  }
}
