/*
 * Supplies TravelTrackingManager objects through Dagger's Factory interface, with no inputs
 * needed.
 */
package it.bravetro.app.view.travel.trackings;

import dagger.internal.Factory;

public final class TravelTrackingManager_Factory implements Factory<TravelTrackingManager> {
  @Override
  public TravelTrackingManager get() {
    // Each get builds a new manager rather than caching one.
    return newInstance();
  }

  public static TravelTrackingManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TravelTrackingManager newInstance() {
    return new TravelTrackingManager();
  }

  /**
   * The holder class creates the single shared factory only when create is first called.
   */
  private static final class InstanceHolder {
    private static final TravelTrackingManager_Factory INSTANCE = new TravelTrackingManager_Factory();
  }
}
