/*
 * Creates MenuAccessPointTrackingHelper objects through a no-argument constructor; get() and
 * newInstance both return a fresh helper on each call.
 */
package it.bravetro.app.view.menu.tracking;

import dagger.internal.Factory;

public final class MenuAccessPointTrackingHelper_Factory implements Factory<MenuAccessPointTrackingHelper> {
  @Override
  public MenuAccessPointTrackingHelper get() {
    return newInstance();
  }

  public static MenuAccessPointTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuAccessPointTrackingHelper newInstance() {
    return new MenuAccessPointTrackingHelper();
  }

  /**
   * Loaded only when create() first reads INSTANCE, and class initialization ensures one instance
   * across threads.
   */
  private static final class InstanceHolder {
    private static final MenuAccessPointTrackingHelper_Factory INSTANCE = new MenuAccessPointTrackingHelper_Factory();
  }
}
