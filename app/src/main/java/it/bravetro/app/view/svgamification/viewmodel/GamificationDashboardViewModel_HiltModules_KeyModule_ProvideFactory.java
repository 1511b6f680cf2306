/*
 * Supplies the key-set entry for GamificationDashboardViewModel: get() and the static provide()
 * both delegate to KeyModule.provide(), so each returns true.
 */
package it.bravetro.app.view.svgamification.viewmodel;

import dagger.internal.Factory;

public final class GamificationDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GamificationDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GamificationDashboardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created when create() first touches this class, and JVM class
   * initialization makes that one instance shared.
   */
  private static final class InstanceHolder {
    private static final GamificationDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GamificationDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
