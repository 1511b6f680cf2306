/*
 * Produces MenuServicesInsurancesTrackingHelper objects with no dependencies; get() forwards to
 * newInstance, which constructs a new helper on every call.
 */
package it.bravetro.app.view.menu.tracking;

import dagger.internal.Factory;

public final class MenuServicesInsurancesTrackingHelper_Factory implements Factory<MenuServicesInsurancesTrackingHelper> {
  @Override
  public MenuServicesInsurancesTrackingHelper get() {
    return newInstance();
  }

  public static MenuServicesInsurancesTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuServicesInsurancesTrackingHelper newInstance() {
    return new MenuServicesInsurancesTrackingHelper();
  }

  /**
   * Initialized on the first create() call, so the single factory instance is built lazily and
   * then shared.
   */
  private static final class InstanceHolder {
    private static final MenuServicesInsurancesTrackingHelper_Factory INSTANCE = new MenuServicesInsurancesTrackingHelper_Factory();
  }
}
