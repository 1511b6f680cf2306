/*
 * Provides YourStoresFragmentTrackingHelper objects from a dependency-free factory that create()
 * always returns as the same instance.
 */
package it.bravetro.app.view.yourstores.trackings;

import dagger.internal.Factory;

public final class YourStoresFragmentTrackingHelper_Factory implements Factory<YourStoresFragmentTrackingHelper> {
  @Override
  public YourStoresFragmentTrackingHelper get() {
    // Each call constructs a fresh helper; only the factory object is shared.
    return newInstance();
  }

  public static YourStoresFragmentTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YourStoresFragmentTrackingHelper newInstance() {
    return new YourStoresFragmentTrackingHelper();
  }

  private static final class InstanceHolder {
    private static final YourStoresFragmentTrackingHelper_Factory INSTANCE = new YourStoresFragmentTrackingHelper_Factory();
  }
}
