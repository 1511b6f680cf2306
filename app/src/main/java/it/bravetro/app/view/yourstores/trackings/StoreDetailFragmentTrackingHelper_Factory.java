/*
 * Hands out StoreDetailFragmentTrackingHelper objects, built with no dependencies, through one
 * shared factory instance.
 */
package it.bravetro.app.view.yourstores.trackings;

import dagger.internal.Factory;

public final class StoreDetailFragmentTrackingHelper_Factory implements Factory<StoreDetailFragmentTrackingHelper> {
  @Override
  public StoreDetailFragmentTrackingHelper get() {
    // The factory is shared, but the helper is not: each get() builds a new one through
    // newInstance().
    return newInstance();
  }

  public static StoreDetailFragmentTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreDetailFragmentTrackingHelper newInstance() {
    return new StoreDetailFragmentTrackingHelper();
  }

  private static final class InstanceHolder {
    private static final StoreDetailFragmentTrackingHelper_Factory INSTANCE = new StoreDetailFragmentTrackingHelper_Factory();
  }
}
