/*
 * Factory for MenuOnlineShoppingTrackingHelper that needs no inputs: create() hands out a single
 * shared factory, and get() calls newInstance to build a new helper each time.
 */
package it.bravetro.app.view.menu.tracking;

import dagger.internal.Factory;

public final class MenuOnlineShoppingTrackingHelper_Factory implements Factory<MenuOnlineShoppingTrackingHelper> {
  @Override
  public MenuOnlineShoppingTrackingHelper get() {
    return newInstance();
  }

  public static MenuOnlineShoppingTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuOnlineShoppingTrackingHelper newInstance() {
    return new MenuOnlineShoppingTrackingHelper();
  }

  /**
   * Lazy holder for the shared factory.
   */
  private static final class InstanceHolder {
    private static final MenuOnlineShoppingTrackingHelper_Factory INSTANCE = new MenuOnlineShoppingTrackingHelper_Factory();
  }
}
