/*
 * Dagger Factory of Boolean for the key-set entry. get() returns provide(), which forwards to
 * KeyModule.provide() and so returns true; create() hands back one shared instance.
 */
package it.bravetro.app.view.menu.viewmodel;

import dagger.internal.Factory;

public final class BravetroServicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BravetroServicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BravetroServicesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on first access, giving a thread-safe single instance without locking.
   */
  private static final class InstanceHolder {
    private static final BravetroServicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BravetroServicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
