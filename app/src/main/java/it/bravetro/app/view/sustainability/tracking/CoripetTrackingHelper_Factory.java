/*
 * Supplies CoripetTrackingHelper objects to Dagger: each get builds a new helper, while create
 * hands back the single factory kept in the nested holder class.
 */
package it.bravetro.app.view.sustainability.tracking;

import dagger.internal.Factory;

public final class CoripetTrackingHelper_Factory implements Factory<CoripetTrackingHelper> {
  @Override
  public CoripetTrackingHelper get() {
    return newInstance();
  }

  public static CoripetTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Needs no dependencies, so it can be called directly, for example from tests, without any
   * provider.
   */
  public static CoripetTrackingHelper newInstance() {
    return new CoripetTrackingHelper();
  }

  private static final class InstanceHolder {
    private static final CoripetTrackingHelper_Factory INSTANCE = new CoripetTrackingHelper_Factory();
  }
}
