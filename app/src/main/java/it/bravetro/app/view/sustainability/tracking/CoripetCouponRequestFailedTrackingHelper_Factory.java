/*
 * Supplies CoripetCouponRequestFailedTrackingHelper objects to Dagger. Both get and newInstance
 * build a fresh helper with its no-argument constructor. create always returns one shared factory,
 * which is held in a nested class.
 */
package it.bravetro.app.view.sustainability.tracking;

import dagger.internal.Factory;

public final class CoripetCouponRequestFailedTrackingHelper_Factory implements Factory<CoripetCouponRequestFailedTrackingHelper> {
  @Override
  public CoripetCouponRequestFailedTrackingHelper get() {
    return newInstance();
  }

  public static CoripetCouponRequestFailedTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoripetCouponRequestFailedTrackingHelper newInstance() {
    return new CoripetCouponRequestFailedTrackingHelper();
  }

  /**
   * The JVM loads this holder only on the first create call, and class initialization runs once,
   * so the shared factory is built once without explicit locking.
   */
  private static final class InstanceHolder {
    private static final CoripetCouponRequestFailedTrackingHelper_Factory INSTANCE = new CoripetCouponRequestFailedTrackingHelper_Factory();
  }
}
