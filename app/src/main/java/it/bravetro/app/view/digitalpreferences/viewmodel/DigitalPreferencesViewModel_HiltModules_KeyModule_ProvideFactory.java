/*
 * Exposes the key module's constant true as a Dagger Factory of Boolean. create always hands back
 * one shared instance, and get boxes the primitive that provide forwards from the module.
 */
package it.bravetro.app.view.digitalpreferences.viewmodel;

import dagger.internal.Factory;

public final class DigitalPreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DigitalPreferencesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DigitalPreferencesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DigitalPreferencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalPreferencesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
