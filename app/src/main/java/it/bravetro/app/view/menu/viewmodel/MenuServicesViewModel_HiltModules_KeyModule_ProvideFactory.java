/*
 * Exposes KeyModule.provide() as a Dagger Factory that always returns true, which marks
 * MenuServicesViewModel's key in the key-set map. create() returns one shared instance, which
 * InstanceHolder builds on first use.
 */
package it.bravetro.app.view.menu.viewmodel;

import dagger.internal.Factory;

public final class MenuServicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MenuServicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MenuServicesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MenuServicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MenuServicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
