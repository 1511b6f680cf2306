/*
 * Wraps KeyModule.provide as a Dagger Factory that always yields true, and shares one factory
 * instance.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import dagger.internal.Factory;

public final class CoripetTutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoripetTutorialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder is initialized by the JVM on first access, so INSTANCE is created once, lazily,
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoripetTutorialViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CoripetTutorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoripetTutorialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
