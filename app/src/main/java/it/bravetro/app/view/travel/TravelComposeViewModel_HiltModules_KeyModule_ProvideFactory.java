/*
 * Dagger factory for the key-set flag. KeyModule.provide() returns true, so get() always yields
 * Boolean.TRUE.
 */
package it.bravetro.app.view.travel;

import dagger.internal.Factory;

public final class TravelComposeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TravelComposeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TravelComposeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built by the JVM on first use of this holder, so create() always returns one
   * shared object.
   */
  private static final class InstanceHolder {
    private static final TravelComposeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TravelComposeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
