/*
 * Wraps KeyModule.provide() as a Dagger Factory that always yields true, which marks
 * MenuOffersViewModel's key in the key-set map. create() returns one shared instance, which
 * InstanceHolder builds on first use.
 */
package it.bravetro.app.view.menu.viewmodel;

import dagger.internal.Factory;

public final class MenuOffersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MenuOffersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MenuOffersViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MenuOffersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MenuOffersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
