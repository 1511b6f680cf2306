/*
 * Dagger factory for MiPremioEntryTrackingHelper, which has no dependencies. create() returns one
 * shared factory, yet every get() still returns a new helper.
 */
package it.bravetro.app.view.mipremio.trackings;

import dagger.internal.Factory;

public final class MiPremioEntryTrackingHelper_Factory implements Factory<MiPremioEntryTrackingHelper> {
  @Override
  public MiPremioEntryTrackingHelper get() {
    return newInstance();
  }

  public static MiPremioEntryTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MiPremioEntryTrackingHelper newInstance() {
    return new MiPremioEntryTrackingHelper();
  }

  /**
   * The JVM initialises this holder on first access, so INSTANCE is created lazily and exactly
   * once.
   */
  private static final class InstanceHolder {
    private static final MiPremioEntryTrackingHelper_Factory INSTANCE = new MiPremioEntryTrackingHelper_Factory();
  }
}
