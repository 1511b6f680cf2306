/*
 * Supplies SnackbarManager objects through Dagger's Factory interface, needing no inputs.
 */
package it.bravetro.app.view.utils;

import dagger.internal.Factory;

public final class SnackbarManager_Factory implements Factory<SnackbarManager> {
  @Override
  public SnackbarManager get() {
    // Each get returns a new manager.
    return newInstance();
  }

  public static SnackbarManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SnackbarManager newInstance() {
    return new SnackbarManager();
  }

  /**
   * The single factory is created lazily, on first use of create.
   */
  private static final class InstanceHolder {
    private static final SnackbarManager_Factory INSTANCE = new SnackbarManager_Factory();
  }
}
