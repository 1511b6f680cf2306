/*
 * Gives Dagger KeyModule's flag as a boxed Boolean through one shared stateless instance that
 * create() returns on every call.
 */
package it.bravetro.app.view.digitalstamp.viewmodel;

import dagger.internal.Factory;

public final class DigitalStampRewardDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DigitalStampRewardDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DigitalStampRewardDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is created once, when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final DigitalStampRewardDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalStampRewardDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
