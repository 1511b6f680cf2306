/*
 * Dagger factory for this view model's key-set flag: get() boxes whatever KeyModule.provide()
 * returns, and create() hands out one shared instance.
 */
package it.bravetro.app.view.svgamification.viewmodel;

import dagger.internal.Factory;

public final class GamificationWebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GamificationWebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GamificationWebViewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE on first use of this holder, so every create() call returns the same
   * object without locking.
   */
  private static final class InstanceHolder {
    private static final GamificationWebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GamificationWebViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
