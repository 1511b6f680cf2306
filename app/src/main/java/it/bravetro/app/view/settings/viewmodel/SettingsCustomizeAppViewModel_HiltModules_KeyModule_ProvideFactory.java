/*
 * Exposes KeyModule.provide as a Dagger factory: get() and provide() both yield the constant true,
 * and create() returns one shared instance.
 */
package it.bravetro.app.view.settings.viewmodel;

import dagger.internal.Factory;

public final class SettingsCustomizeAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingsCustomizeAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingsCustomizeAppViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder class once, on the first create() call, which creates INSTANCE
   * lazily.
   */
  private static final class InstanceHolder {
    private static final SettingsCustomizeAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsCustomizeAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
