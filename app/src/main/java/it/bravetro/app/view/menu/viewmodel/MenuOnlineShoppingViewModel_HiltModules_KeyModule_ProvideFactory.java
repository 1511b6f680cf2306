/*
 * Exposes KeyModule.provide() as a Dagger Factory that always returns true, which marks
 * MenuOnlineShoppingViewModel's key in the key-set map. create() hands out a single shared
 * instance, which the InstanceHolder class builds lazily on first access.
 */
package it.bravetro.app.view.menu.viewmodel;

import dagger.internal.Factory;

public final class MenuOnlineShoppingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MenuOnlineShoppingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MenuOnlineShoppingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MenuOnlineShoppingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MenuOnlineShoppingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
