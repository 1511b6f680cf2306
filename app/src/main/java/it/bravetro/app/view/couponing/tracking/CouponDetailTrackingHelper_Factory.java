/*
 * Supplies CouponDetailTrackingHelper instances to Dagger; the helper takes no constructor
 * arguments, so get builds a fresh one through newInstance.
 */
package it.bravetro.app.view.couponing.tracking;

import dagger.internal.Factory;

public final class CouponDetailTrackingHelper_Factory implements Factory<CouponDetailTrackingHelper> {
  @Override
  public CouponDetailTrackingHelper get() {
    return newInstance();
  }

  public static CouponDetailTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CouponDetailTrackingHelper newInstance() {
    return new CouponDetailTrackingHelper();
  }

  /**
   * The holder delays creating the single shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final CouponDetailTrackingHelper_Factory INSTANCE = new CouponDetailTrackingHelper_Factory();
  }
}
