/*
 * Supplies SplashActivityTrackingHelper objects to Dagger; the factory itself is one shared
 * instance, yet every get call builds a fresh helper.
 */
package it.bravetro.app.view.splash.tracking;

import dagger.internal.Factory;

public final class SplashActivityTrackingHelper_Factory implements Factory<SplashActivityTrackingHelper> {
  @Override
  public SplashActivityTrackingHelper get() {
    return newInstance();
  }

  public static SplashActivityTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplashActivityTrackingHelper newInstance() {
    return new SplashActivityTrackingHelper();
  }

  /**
   * Lazy holder: INSTANCE is built only when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final SplashActivityTrackingHelper_Factory INSTANCE = new SplashActivityTrackingHelper_Factory();
  }
}
