/*
 * Exposes the key-set entry as a Dagger Factory of Boolean. get() boxes the result of provide(),
 * which defers to KeyModule.provide() and so yields true.
 */
package it.bravetro.app.view.main.viewmodel;

import dagger.internal.Factory;

public final class HomeGamificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeGamificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance, created on first use by the holder's class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeGamificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final HomeGamificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeGamificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
