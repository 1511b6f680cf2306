/*
 * Supplies AppTudayTrackingHelper objects for Dagger with no dependencies: every get() constructs
 * a new helper, while the factory itself is one shared instance held in a nested class.
 */
package it.bravetro.app.view.menu.tracking;

import dagger.internal.Factory;

public final class AppTudayTrackingHelper_Factory implements Factory<AppTudayTrackingHelper> {
  @Override
  public AppTudayTrackingHelper get() {
    return newInstance();
  }

  public static AppTudayTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppTudayTrackingHelper newInstance() {
    return new AppTudayTrackingHelper();
  }

  private static final class InstanceHolder {
    private static final AppTudayTrackingHelper_Factory INSTANCE = new AppTudayTrackingHelper_Factory();
  }
}
