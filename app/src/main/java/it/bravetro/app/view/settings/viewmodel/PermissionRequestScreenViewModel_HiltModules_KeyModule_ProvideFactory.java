/*
 * Wraps KeyModule's constant true as a Boolean factory. Here create returns one lazily built
 * shared instance, and get boxes the value from provide.
 */
package it.bravetro.app.view.settings.viewmodel;

import dagger.internal.Factory;

public final class PermissionRequestScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PermissionRequestScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule, so the key set entry always holds true.
   */
  public static boolean provide() {
    return PermissionRequestScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PermissionRequestScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PermissionRequestScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
