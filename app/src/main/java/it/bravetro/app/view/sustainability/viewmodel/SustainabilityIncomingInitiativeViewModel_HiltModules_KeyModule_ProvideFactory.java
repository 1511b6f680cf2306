/*
 * Turns KeyModule.provide into a Dagger Factory that always yields true, and hands out one shared
 * factory instance.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import dagger.internal.Factory;

public final class SustainabilityIncomingInitiativeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SustainabilityIncomingInitiativeViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The instance lives in a nested holder class. The JVM initializes that class on first access,
    // so the object is built once and lazily.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SustainabilityIncomingInitiativeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SustainabilityIncomingInitiativeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SustainabilityIncomingInitiativeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
