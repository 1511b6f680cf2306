/*
 * Gives Dagger DressingTrackingHelper objects: create always returns the one shared factory, and
 * each get builds a new helper with no arguments.
 */
package it.bravetro.app.view.settings.tracking;

import dagger.internal.Factory;

public final class DressingTrackingHelper_Factory implements Factory<DressingTrackingHelper> {
  @Override
  public DressingTrackingHelper get() {
    return newInstance();
  }

  public static DressingTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DressingTrackingHelper newInstance() {
    return new DressingTrackingHelper();
  }

  /**
   * Lazily built singleton, created on the first create call.
   */
  private static final class InstanceHolder {
    private static final DressingTrackingHelper_Factory INSTANCE = new DressingTrackingHelper_Factory();
  }
}
