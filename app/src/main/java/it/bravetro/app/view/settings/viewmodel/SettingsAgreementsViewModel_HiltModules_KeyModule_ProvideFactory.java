/*
 * Exposes KeyModule's constant true as a Boolean factory. Here create returns one lazily built
 * shared instance, and get boxes whatever provide returns.
 */
package it.bravetro.app.view.settings.viewmodel;

import dagger.internal.Factory;

public final class SettingsAgreementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingsAgreementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Forwards to KeyModule, so the key set value is always true.
   */
  public static boolean provide() {
    return SettingsAgreementsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SettingsAgreementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsAgreementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
