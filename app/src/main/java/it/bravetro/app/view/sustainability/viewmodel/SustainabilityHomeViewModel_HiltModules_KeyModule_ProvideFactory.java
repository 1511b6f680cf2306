/*
 * Exposes KeyModule.provide as a Dagger Factory that always returns true, and reuses a single
 * factory instance.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import dagger.internal.Factory;

public final class SustainabilityHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SustainabilityHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's instance. The JVM initializes InstanceHolder on first use, so the
    // object is created once and lazily.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SustainabilityHomeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SustainabilityHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SustainabilityHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
