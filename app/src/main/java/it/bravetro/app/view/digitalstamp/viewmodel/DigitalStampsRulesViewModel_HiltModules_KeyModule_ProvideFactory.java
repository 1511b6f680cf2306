/*
 * Hands KeyModule's boolean to Dagger through a single shared factory. create() returns the
 * instance held in the holder class, and get() boxes provide(), which delegates to
 * KeyModule.provide().
 */
package it.bravetro.app.view.digitalstamp.viewmodel;

import dagger.internal.Factory;

public final class DigitalStampsRulesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DigitalStampsRulesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DigitalStampsRulesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized once, when create() first touches it, so all callers share one
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final DigitalStampsRulesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalStampsRulesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
