/*
 * Dagger factory for MipremioProductListTrackingHelper. The factory holds no state, so the one
 * shared instance from create() serves all callers, while get() builds a new helper each time.
 */
package it.bravetro.app.view.mipremio.trackings;

import dagger.internal.Factory;

public final class MipremioProductListTrackingHelper_Factory implements Factory<MipremioProductListTrackingHelper> {
  @Override
  public MipremioProductListTrackingHelper get() {
    return newInstance();
  }

  public static MipremioProductListTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static path that builds the helper without going through a factory instance.
   */
  public static MipremioProductListTrackingHelper newInstance() {
    return new MipremioProductListTrackingHelper();
  }

  private static final class InstanceHolder {
    private static final MipremioProductListTrackingHelper_Factory INSTANCE = new MipremioProductListTrackingHelper_Factory();
  }
}
