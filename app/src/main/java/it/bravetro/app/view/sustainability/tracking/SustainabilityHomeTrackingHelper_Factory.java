/*
 * Supplies SustainabilityHomeTrackingHelper objects to Dagger. get delegates to newInstance, so
 * each request yields a distinct helper. create returns the one factory built when the holder
 * class first loads.
 */
package it.bravetro.app.view.sustainability.tracking;

import dagger.internal.Factory;

public final class SustainabilityHomeTrackingHelper_Factory implements Factory<SustainabilityHomeTrackingHelper> {
  @Override
  public SustainabilityHomeTrackingHelper get() {
    return newInstance();
  }

  public static SustainabilityHomeTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SustainabilityHomeTrackingHelper newInstance() {
    return new SustainabilityHomeTrackingHelper();
  }

  /**
   * Lazy holder: INSTANCE is created on first access to create and reused by every later call.
   */
  private static final class InstanceHolder {
    private static final SustainabilityHomeTrackingHelper_Factory INSTANCE = new SustainabilityHomeTrackingHelper_Factory();
  }
}
