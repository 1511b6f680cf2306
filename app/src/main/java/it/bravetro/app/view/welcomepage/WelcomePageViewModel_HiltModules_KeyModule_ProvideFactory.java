/*
 * Supplies the Boolean entry that marks the welcome page view model's key, by delegating to
 * KeyModule.provide, which returns true. The factory holds no state, so create returns one shared
 * instance that is built lazily in a nested holder class.
 */
package it.bravetro.app.view.welcomepage;

import dagger.internal.Factory;

public final class WelcomePageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WelcomePageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WelcomePageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final WelcomePageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelcomePageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
