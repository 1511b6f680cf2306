/*
 * Supplies the constant true for KeyModule's key-set entry by delegating to KeyModule.provide.
 */
package it.bravetro.app.view.notifications.viewmodel;

import dagger.internal.Factory;

public final class NotificationsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns a single shared instance, which the holder class creates lazily and thread-safely when
   * first touched.
   */
  public static NotificationsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationsListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NotificationsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
