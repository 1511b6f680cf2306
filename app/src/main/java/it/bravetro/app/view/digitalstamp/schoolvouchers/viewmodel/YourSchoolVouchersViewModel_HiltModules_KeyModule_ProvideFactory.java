/*
 * Dagger factory for KeyModule's key-set entry: get and provide both delegate to
 * KeyModule.provide, so every call yields true, and create always returns one shared instance.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel;

import dagger.internal.Factory;

public final class YourSchoolVouchersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YourSchoolVouchersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YourSchoolVouchersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built on the first create call, and class initialisation makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final YourSchoolVouchersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YourSchoolVouchersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
