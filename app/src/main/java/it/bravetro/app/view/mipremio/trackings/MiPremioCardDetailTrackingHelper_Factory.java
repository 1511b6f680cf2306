/*
 * Dagger factory for MiPremioCardDetailTrackingHelper. The helper needs no dependencies, so each
 * get() or newInstance() call builds a new one.
 */
package it.bravetro.app.view.mipremio.trackings;

import dagger.internal.Factory;

public final class MiPremioCardDetailTrackingHelper_Factory implements Factory<MiPremioCardDetailTrackingHelper> {
  @Override
  public MiPremioCardDetailTrackingHelper get() {
    return newInstance();
  }

  public static MiPremioCardDetailTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MiPremioCardDetailTrackingHelper newInstance() {
    return new MiPremioCardDetailTrackingHelper();
  }

  /**
   * The JVM initialises this holder the first time create() reads it, so one shared factory is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final MiPremioCardDetailTrackingHelper_Factory INSTANCE = new MiPremioCardDetailTrackingHelper_Factory();
  }
}
