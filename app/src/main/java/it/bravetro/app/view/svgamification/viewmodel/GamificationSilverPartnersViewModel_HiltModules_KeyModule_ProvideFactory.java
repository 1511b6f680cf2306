/*
 * Supplies the key-set entry for GamificationSilverPartnersViewModel: provide() forwards to
 * KeyModule.provide(), and get() returns that true boxed as a Boolean.
 */
package it.bravetro.app.view.svgamification.viewmodel;

import dagger.internal.Factory;

public final class GamificationSilverPartnersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GamificationSilverPartnersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GamificationSilverPartnersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared INSTANCE, created on first use of create() under the JVM's once-only class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final GamificationSilverPartnersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GamificationSilverPartnersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
