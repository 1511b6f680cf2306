/*
 * Supplies CouponingListFragmentTrackingHelper instances to Dagger; with no dependencies to
 * resolve, get simply calls newInstance for a new helper each time.
 */
package it.bravetro.app.view.couponing.tracking;

import dagger.internal.Factory;

public final class CouponingListFragmentTrackingHelper_Factory implements Factory<CouponingListFragmentTrackingHelper> {
  @Override
  public CouponingListFragmentTrackingHelper get() {
    return newInstance();
  }

  public static CouponingListFragmentTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CouponingListFragmentTrackingHelper newInstance() {
    return new CouponingListFragmentTrackingHelper();
  }

  /**
   * The holder builds the one shared factory lazily, the first time create reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final CouponingListFragmentTrackingHelper_Factory INSTANCE = new CouponingListFragmentTrackingHelper_Factory();
  }
}
