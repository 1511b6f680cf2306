/*
 * Supplies the key-set entry for GamificationPartnerViewModel; get() boxes the boolean from
 * provide(), which forwards to KeyModule.provide() and so yields true.
 */
package it.bravetro.app.view.svgamification.viewmodel;

import dagger.internal.Factory;

public final class GamificationPartnerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GamificationPartnerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GamificationPartnerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * A lazily built shared instance; JVM class initialization runs once, so create() hands out the
   * same object every time.
   */
  private static final class InstanceHolder {
    private static final GamificationPartnerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GamificationPartnerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
