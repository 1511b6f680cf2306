/*
 * Supplies the constant true for KeyModule's key-set entry by delegating to KeyModule.provide.
 */
package it.bravetro.app.view.notifications.viewmodel;

import dagger.internal.Factory;

public final class NotificationC3ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance, which the holder class creates lazily and thread-safely on first
   * access.
   */
  public static NotificationC3ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationC3ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NotificationC3ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationC3ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
